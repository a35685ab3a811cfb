/*
 * Shows one health notification for a card on a full screen. onViewCreated reads the card,
 * notification and amount from the arguments, stores card and notification on the presenter,
 * cancels and updates the notification, then zips the card with its rendered avatar and hands the
 * first result to LoadTreatmentAction. The TreatmentView callbacks addTreatment, addVisit and
 * addRecord fill the shared views, each through showCard, showTypeIcon and showDateTime. On first
 * creation it may also open an email or SMS compose screen addressed from the card. Close leaves
 * through goBack, and detail first restarts the dashboard as a new task.
 */
package cz.alrenex.androidskeleton.ui.fragment.notify;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nucleus.factory.RequiresPresenter;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.domain.model.TreatmentType;
import cz.alrenex.androidskeleton.files.AvatarUtils;
import cz.alrenex.androidskeleton.mvp.presenter.AttachBitmapFunc;
import cz.alrenex.androidskeleton.mvp.presenter.HealthNotificationPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.LoadTreatmentAction;
import cz.alrenex.androidskeleton.mvp.presenter.RecordErrorAction;
import cz.alrenex.androidskeleton.mvp.presenter.RenderNotificationAvatarAction;
import cz.alrenex.androidskeleton.mvp.presenter.ResetTreatmentAction;
import cz.alrenex.androidskeleton.mvp.presenter.TreatmentPrintErrorAction;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.TreatmentView;
import cz.alrenex.androidskeleton.ui.activity.DashboardActivity;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.utils.DensityUtils;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;
import cz.alrenex.androidskeleton.utils.ImageFileUtils;

import nhvisions.familycare.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RequiresPresenter(HealthNotificationPresenter.class)
public class NotifyFragment extends PresenterFragment<HealthNotificationPresenter> implements TreatmentView {

    public static final String TAG = NotifyFragment.class.getName();

    @Bind(R.id.txt_user_name)
    TextView userName;

    @Bind(R.id.txt_name)
    TextView name;

    @Bind(R.id.txt_type)
    TextView type;

    @Bind(R.id.txt_date)
    TextView date;

    @Bind(R.id.txt_time)
    TextView time;

    @Bind(R.id.txt_amount)
    TextView amount;

    @Bind(R.id.txt_food)
    TextView food;

    @Bind(R.id.img_image)
    ImageView typeImage;

    @Bind(R.id.img_avatar)
    ImageView avatar;

    @Bind(R.id.txt_alt_label)
    TextView altLabel;

    @Bind(R.id.ll_dosage)
    LinearLayout dosageLayout;

    /**
     * Uses a 24-hour clock, so a notification at 2:05 pm shows as 14:05.
     */
    private DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * This is the locale's medium date style. It is shown next to timeFormat's hour and minute,
     * both taken from the same Date.
     */
    private DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM);

    /**
     * Kept only in memory. Together with the savedInstanceState check, it stops the email and SMS
     * screens from reopening when this instance's view is created again.
     */
    private boolean contactScreensShown;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notify, container, false);
    }

    @Override
    protected final void setupActionBar(ActionBar supportActionBar) {
        // A null bar is skipped, so hosts without an action bar still work.
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HealthNotificationPresenter presenter = presenterHolder.getPresenter();
        // getArguments must be non-null here. The card is read without a null check, and the
        // contact-screen checks below dereference it through the presenter.
        Card card = (Card) getArguments().getParcelable("arg_card");
        HealthNotification notification = (HealthNotification) getArguments().getParcelable("arg_notify");
        presenter.card = card;
        presenter.notification = notification;
        // Without a notification argument, the cancel and edit steps are skipped and only the
        // card-based display runs.
        if (notification != null) {
            // The integer passed to cancel is the hash code of the notification id string.
            presenter.cardRepository.cancel(notification.getId().hashCode());
            // Editing runs through SubscribeOnMainFunc, and the outcome goes to
            // ResetTreatmentAction or RecordErrorAction. Nothing here waits for it before the
            // display load below starts.
            presenter.interactor.editHealthNotification(notification)
                    .compose(SubscribeOnMainFunc.getInstance())
                    .subscribe(ResetTreatmentAction.getInstance(), RecordErrorAction.getInstance());
        }

        // zip pairs the card with the single result of the avatar render and combines them through
        // AttachBitmapFunc. first() then takes only the earliest combined item, so
        // LoadTreatmentAction runs at most once per view creation.
        Observable
                .zip(
                        Observable.just(card),
                        Observable.create(new RenderNotificationAvatarAction(presenter, card)),
                        AttachBitmapFunc.getInstance()
                )
                .compose(SubscribeOnMainFunc.getInstance())
                .first()
                .subscribe(
                        new LoadTreatmentAction(presenter),
                        TreatmentPrintErrorAction.getInstance()
                );

        // A missing amount hides the dosage row. setText(null) then leaves the amount empty, while
        // addTreatment can show the row again and overwrite the text.
        String amountString = getArguments().getString("arg_amount");
        if (amountString == null) {
            dosageLayout.setVisibility(View.GONE);
        }

        amount.setText(amountString);

        // Each presenterHolder.getPresenter() call here is read as the presenter that received card and
        // notification above. The email and SMS checks depend on that.
        HealthNotificationPresenter mailPresenter = presenterHolder.getPresenter();
        // The compose screens open once, not again when the view is rebuilt.
        boolean openContactScreens = savedInstanceState == null && !contactScreensShown;
        // When email notification is enabled, a compose intent is opened straight away, before the
        // user interacts. The subject is the notification name, left empty without a
        // notification.
        if (openContactScreens && mailPresenter.card.isNotifyEmail() && mailPresenter.card.isNotifyEnabled()) {
            // The card and notification are read from the presenter that received them above.
            HealthNotificationPresenter contactPresenter = presenterHolder.getPresenter();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{contactPresenter.card.getEmail()});
            intent.putExtra(Intent.EXTRA_SUBJECT, contactPresenter.notification != null ? contactPresenter.notification.getName() : null);
            startActivity(intent);
        }

        HealthNotificationPresenter smsPresenter = presenterHolder.getPresenter();
        if (openContactScreens && smsPresenter.card.isNotifySms() && smsPresenter.card.isNotifyEnabled()) {
            HealthNotificationPresenter contactPresenter = presenterHolder.getPresenter();
            // The sms: URI has no number. The recipient goes in the "address" extra, taken from
            // the card's phone.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("sms:"));
            intent.putExtra("address", contactPresenter.card.getPhone());
            startActivity(intent);
        }
        // Set even when neither screen was opened, so the check happens once per fragment
        // instance.
        contactScreensShown = true;
    }

    @Override
    protected final String getTitle2() {
        return null;
    }

    @Override
    public final void addTreatment(Treatment treatment, Card card) {
        // Treatment screens always show the dosage row and never the alternate label, unlike
        // addVisit and addRecord.
        altLabel.setVisibility(View.GONE);
        dosageLayout.setVisibility(View.VISIBLE);
        type.setText(R.string.treatment);
        showCard(card);
        name.setText(treatment.getName());

        // Date and time come from the presenter's notification, not the treatment, so
        // onViewCreated must have set a notification before this runs.
        Date huh_date_notification = presenterHolder.getPresenter().notification.getDate();
        showDateTime(huh_date_notification);
        String[] takingFoodOptions = getResources().getStringArray(R.array.food_taking);
        // getFoodType is used directly as an index into the food_taking string array, so it must
        // be within that array's bounds.
        food.setText(takingFoodOptions[treatment.getFoodType()]);
        // getTreatmentType likewise indexes the array returned by TreatmentType.getTypes.
        showTypeIcon(TreatmentType.getTypes(getActivity())[treatment.getTreatmentType()].getIcon());

        Calendar day_in_week_from_notification = Calendar.getInstance();
        day_in_week_from_notification.setTime(huh_date_notification);

        // A dosage is shown when it falls on the notification's weekday, or on any day for daily
        // treatments, and its minute-of-day equals the notification's. For example, 08:30 gives
        // 8*60+30 = 510. If several dosages match, the last one in the list sets the amount.
        for (Dosage dosage : treatment.getDosages()) {
            if (treatment.isRepeatEveryDay() || (this.huh_is_same_day(dosage.getDay(), day_in_week_from_notification))) {
                if (dosage.getTimeInMinutes() == day_in_week_from_notification.get(Calendar.MINUTE) + (day_in_week_from_notification.get(Calendar.HOUR_OF_DAY) * 60))
                    amount.setText(dosage.getAmount());
            }
        }
    }

    // Dosage days start at Monday = 0, Calendar.DAY_OF_WEEK starts at Sunday = 1
    private boolean huh_is_same_day(int dosage_day, Calendar day_in_week_from_notification) {
        // Example: dosage_day 6 gives 0 and then 1, which is Calendar.SUNDAY, while 0 gives 2,
        // which is MONDAY. The negative branch keeps results from values below -1 inside 0..6.
        int shifted = (dosage_day + 1) % 7;
        if (shifted < 0) {
            shifted += 7;
        }
        return (shifted + 1) == day_in_week_from_notification.get(Calendar.DAY_OF_WEEK);
    }

    @Override
    public final void addVisit(DoctorVisit visit, Card card) {
        // Visits have no dosage, and the alternate label appears only when the visit's label is
        // non-empty.
        dosageLayout.setVisibility(View.GONE);
        showCard(card);
        showTypeIcon(R.drawable.ic_doctor_visit);
        type.setText(R.string.doctor_visit);
        name.setText(visit.getName());
        if (!TextUtils.isEmpty(visit.getLabel())) {
            altLabel.setVisibility(View.VISIBLE);
            altLabel.setText(visit.getLabel());
        } else {
            altLabel.setVisibility(View.GONE);
        }

        showDateTime(visit.getDate());
    }

    @Override
    public final void addRecord(Record record, Card card) {
        // Records have no dosage either. The icon and the type name both come from the record's
        // type through HealthFormatUtils.
        dosageLayout.setVisibility(View.GONE);
        showCard(card);
        showTypeIcon(HealthFormatUtils.getTypeIcon(record.getType()));
        name.setText(record.getName());
        type.setText(HealthFormatUtils.getTypeName(record.getType()));
        if (!TextUtils.isEmpty(record.getAltLabel())) {
            altLabel.setVisibility(View.VISIBLE);
            altLabel.setText(record.getAltLabel());
        } else {
            altLabel.setVisibility(View.GONE);
        }

        showDateTime(record.getDate());
    }

    @OnClick(R.id.btn_close)
    public void closeButtonClicked() {
        goBack();
    }

    @OnClick(R.id.btn_detail)
    public void detailButtonClicked() {
        // NEW_TASK with CLEAR_TASK replaces the whole existing task with a fresh
        // DashboardActivity. goBack then closes this fragment as well.
        startActivity(new Intent(getActivity(), DashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        goBack();
    }

    private void showDateTime(Date date) {
        time.setText(timeFormat.format(date));
        this.date.setText(dateFormat.format(date));
    }

    private void showTypeIcon(int resId) {
        // The icon is tinted with the accent color and built on the computation scheduler. It is
        // applied to typeImage on the main thread, and failures are only printed by
        // StackTraceLogger.
        AvatarUtils.createAvatar(
                getActivity(),
                resId,
                ContextCompat.getColor(getActivity(), R.color.color_accent)
        )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(typeImage::setImageBitmap, StackTraceLogger.getInstance());
    }

    private void showCard(Card card) {
        userName.setText(card.getName());
        // The card's placeholder bitmap, if it has one, is shown until Picasso finishes loading.
        // Without one, no placeholder is set.
        BitmapDrawable placeholder = card.getPlaceholder() != null ? new BitmapDrawable(getResources(), card.getPlaceholder()) : null;
        // Local photos are resized to notify_avatar_size in both dimensions. Remote photos are
        // loaded from the URL built by DensityUtils without resizing. Neither load uses a
        // callback.
        if (ImageFileUtils.isLocalPhoto(card.getPhoto())) {
            Picasso.with(getActivity())
                    .load(ImageFileUtils.getLocalPhoto(card.getPhoto()))
                    .resizeDimen(R.dimen.notify_avatar_size, R.dimen.notify_avatar_size)
                    .placeholder(placeholder)
                    .into(avatar, null);
        } else {
            Picasso.with(getActivity())
                    .load(DensityUtils.getPhotoUrl(card.getPhoto()))
                    .placeholder(placeholder)
                    .into(avatar, null);
        }
    }

}
