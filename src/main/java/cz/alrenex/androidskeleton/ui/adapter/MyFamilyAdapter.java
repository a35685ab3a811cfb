/*
 * Binds each family Card to a row that shows its name, its placeholder avatar, its number of
 * treatments and its nearest notifications. Each bind first cancels the row's earlier
 * subscriptions, then starts two repository queries on the io scheduler. Their results come back
 * on the main thread: the treatment count goes to MyFamilyHealingAction and each notification list
 * goes to showNotifications. The holder keeps both subscriptions, so a recycled row stops
 * listening for its previous card. The repository is injected in the constructor, so the app
 * component must exist before an adapter is created.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.support.v7.widget.RecyclerView;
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
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nhvisions.familycare.R;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Family member cards: avatar, name, the number of current treatments and the two nearest
 * notifications of the member.
 */
public class MyFamilyAdapter extends RecyclerView.Adapter<MyFamilyAdapter.MyFamilyViewHolder> {

    public static final String TAG = MyFamilyAdapter.class.getName();

    /**
     * Gets the Card of the row the user tapped.
     */
    public interface OnCardClickListener {
        void onCardClick(Card card);
    }

    /**
     * Rows map one to one to this list: getItemCount returns its size, and onBindViewHolder reads
     * it by position.
     */
    public List<Card> cards = new ArrayList<>();
    public OnCardClickListener cardClickListener;
    /**
     * Filled by the injection in the constructor; the tests also create an adapter just to reach
     * this repository.
     */
    public HealthRepository2 repository;

    public MyFamilyAdapter() {
        App.getAppComponent().inject(this);
    }

    @Override
    public MyFamilyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyFamilyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_family, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyFamilyViewHolder holder, int position) {
        final Card card = cards.get(position);
        holder.name.setText(card.getName());
        holder.avatar.setImageBitmap(card.getPlaceholder());
        // The lambda captures this bind's card, so a recycled row reports the card it shows now;
        // the listener is read at click time, so it may be set after binding.
        holder.itemView.setOnClickListener(v -> {
            if (cardClickListener != null) {
                cardClickListener.onCardClick(card);
            }
        });
        // Both healing texts are hidden until the new count arrives, so a recycled row never shows
        // the previous card's state.
        holder.actualHealing.setVisibility(View.GONE);
        holder.noHealing.setVisibility(View.GONE);
        // Without these unsubscribes, a late result for the earlier card could still write into
        // this reused row.
        if (holder.treatmentsSubscription != null) {
            holder.treatmentsSubscription.unsubscribe();
        }
        if (holder.notificationsSubscription != null) {
            holder.notificationsSubscription.unsubscribe();
        }
        // The treatment list is reduced to its size off the main thread; the views are touched
        // only after observeOn moves the result to the main thread.
        holder.treatmentsSubscription = repository.getTreatmentsFor(card.getId())
                .map(List::size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyFamilyHealingAction(holder), MyFamilyErrorPrinter.getInstance());
        for (TextView view : holder.notificationViews) {
            view.setVisibility(View.GONE);
        }
        // This subscription lasts until the next bind, so each later list the repository emits
        // redraws the row.
        holder.notificationsSubscription = repository.getNotificationsForCard(card.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notifications -> showNotifications(holder, notifications), MyFamilyErrorPrinter.getInstance());
    }

    /**
     * The nearest notifications fill the notification views in order; unused views are hidden, also
     * when a later list is shorter.
     */
    static void showNotifications(MyFamilyViewHolder holder, List<HealthNotification> notifications) {
        // Sorts a copy, so the list the repository emitted keeps its order; ascending dates put
        // the soonest first.
        List<HealthNotification> sorted = new ArrayList<>(notifications);
        Collections.sort(sorted, (first, second) -> first.getDate().compareTo(second.getDate()));
        // Example with two views and one notification: view 0 is shown with its text and view 1 is
        // hidden; any notifications beyond the number of views are not shown.
        for (int i = 0; i < holder.notificationViews.length; i++) {
            holder.notificationViews[i].setVisibility(i < sorted.size() ? View.VISIBLE : View.GONE);
            if (i < sorted.size()) {
                HealthFormatUtils.setNotificationText(holder.itemView.getContext(), holder.notificationViews[i], sorted.get(i));
            }
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Holds the row's views plus its two live subscriptions, which follow the holder through
     * recycling.
     */
    public static class MyFamilyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_avatar) ImageView avatar;
        @Bind(R.id.txt_name) TextView name;
        @Bind(R.id.txt_actual_healing) TextView actualHealing;
        @Bind(R.id.txt_no_healing) TextView noHealing;
        TextView[] notificationViews;
        Subscription treatmentsSubscription;
        Subscription notificationsSubscription;

        public MyFamilyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
