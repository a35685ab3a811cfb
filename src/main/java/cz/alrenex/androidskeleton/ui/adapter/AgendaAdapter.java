/*
 * Feeds an agenda RecyclerView from items, a flat list in which each Date starts a day header and
 * each HealthNotification is a data row; the empty flag replaces everything with one empty-view
 * row. Binding a data row starts up to two RxJava subscriptions, both delivering on the main
 * thread. One builds the icon on the computation scheduler, the other loads the member's card
 * through dataSource on the io scheduler. The subscriptions live on the holder, so a recycled row
 * cancels its old ones before new ones start. hasDivider lets an item decoration ask which rows
 * get a divider.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.files.AgendaDataSource;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import nhvisions.familycare.R;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Agenda rows: a header for each day (a Date in items) followed by that day's notifications. With
 * showCards the row also shows the member the notification belongs to, as a link to the member.
 */
public class AgendaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = AgendaAdapter.class.getName();

    static final int TYPE_HEADER = 0;
    static final int TYPE_DATA = 1;
    static final int TYPE_EMPTY = 2;

    /**
     * Row types come from the class of each element; any element that is not a Date is taken as a
     * data row and must be a HealthNotification, or the cast in onBindViewHolder fails.
     */
    public final List<Object> items = new ArrayList<>();
    /**
     * When true, getItemCount reports one row and items is ignored.
     */
    public boolean empty;
    public boolean showCards;
    public AgendaDataSource.CardClickListener cardClickListener;
    /**
     * Needed only when showCards is set and a notification has a card.
     */
    public AgendaDataSource dataSource;

    public AgendaAdapter() {
        App.getAppComponent().inject(this);
    }

    /**
     * Orders notifications by date, earliest first.
     */
    public static class NotificationComparator extends AgendaAdapter$2 {
        public NotificationComparator(AgendaAdapter adapter) {
            super(adapter);
        }
    }

    /**
     * A divider is drawn under data rows only: not under a header, nor under the last row of a day.
     */
    public static boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (!(adapter instanceof AgendaAdapter)) {
            return false;
        }
        AgendaAdapter agendaAdapter = (AgendaAdapter) adapter;
        // The position + 1 check also makes the last row return false. Example: items [Date, N1,
        // N2, Date, N3] give true only at position 1, since position 2 is followed by a Date and
        // position 4 is last.
        if (agendaAdapter.empty || position < 0 || position + 1 >= agendaAdapter.items.size()) {
            return false;
        }
        return agendaAdapter.items.get(position) instanceof HealthNotification
                && agendaAdapter.items.get(position + 1) instanceof HealthNotification;
    }

    @Override
    public int getItemViewType(int position) {
        if (empty) {
            return TYPE_EMPTY;
        }
        return items.get(position) instanceof Date ? TYPE_HEADER : TYPE_DATA;
    }

    @Override
    public int getItemCount() {
        return empty ? 1 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_EMPTY:
                return new EmptyViewHolder(inflater.inflate(R.layout.view_empty_agenda, parent, false));
            case TYPE_HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.item_agenda_header, parent, false));
            default:
                return new DataViewHolder(inflater.inflate(R.layout.item_agenda, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty row has nothing to bind.
        if (holder instanceof HeaderViewHolder) {
            Date date = (Date) items.get(position);
            HeaderViewHolder header = (HeaderViewHolder) holder;
            // Day name, day number and month name in the default locale; the year goes to its own
            // view.
            header.day.setText(new SimpleDateFormat("EEEE d. MMMM", Locale.getDefault()).format(date));
            header.year.setText(new SimpleDateFormat("yyyy", Locale.getDefault()).format(date));
        } else if (holder instanceof DataViewHolder) {
            bindData((DataViewHolder) holder, (HealthNotification) items.get(position));
        }
    }

    private void bindData(final DataViewHolder holder, final HealthNotification notification) {
        Context context = holder.itemView.getContext();
        holder.time.setText(DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(notification.getDate()));
        holder.name.setText(notification.getName());
        holder.item.setText(HealthFormatUtils.notificationMessage(context, notification));
        // Due within a day: red icon, later: blue.
        boolean dueSoon = notification.getDate().getTime() - System.currentTimeMillis() <= TimeUnit.DAYS.toMillis(1);
        // Holders are recycled, so a load still running for the previous notification is cancelled
        // before it can overwrite this row's icon.
        if (holder.logoSubscription != null) {
            holder.logoSubscription.unsubscribe();
        }
        // Cleared so the old icon is not shown while the new one loads.
        holder.logo.setImageDrawable(null);
        holder.logoSubscription = Observable.just(dueSoon)
                .flatMap(new NotificationIconMapper(holder, context, notification))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogoBitmapSetter(holder), ErrorLogger.getInstance());
        if (holder.chipSubscription != null) {
            holder.chipSubscription.unsubscribe();
        }
        holder.chip.setText(null);
        // The chip is shown whenever showCards is set, and stays empty when the notification has
        // no card.
        holder.chip.setVisibility(showCards ? View.VISIBLE : View.GONE);
        if (showCards && notification.getCard() != null) {
            // The lookup is subscribed on the io scheduler and the link text is set on the main
            // thread.
            holder.chipSubscription = dataSource.getCard(notification.getCard())
                    .map(this::cardLink)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChipTextSetter(holder), ErrorLogger.getInstance());
        }
    }

    /**
     * The member's name as a link that opens the member.
     */
    final CharSequence cardLink(final Card card) {
        SpannableString text = new SpannableString(card.getName());
        // The span covers the whole name. cardClickListener is read at click time, so it may be
        // set after binding, and a null listener makes the click do nothing.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (cardClickListener != null) {
                    cardClickListener.onCardClick(card);
                }
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_image) ImageView logo;
        @Bind(R.id.txt_time) TextView time;
        @Bind(R.id.txt_name) TextView name;
        @Bind(R.id.txt_item) TextView item;
        @Bind(R.id.layout_chip) TextView chip;
        /**
         * Kept per holder so the next bind of this holder can cancel them.
         */
        Subscription logoSubscription;
        Subscription chipSubscription;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txt_day) TextView day;
        @Bind(R.id.txt_year) TextView year;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
