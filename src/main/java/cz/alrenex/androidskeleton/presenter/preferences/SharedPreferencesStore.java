/*
 * Implements AppPreferences over one SharedPreferences instance. Plain getters read the stored
 * value, with a fallback default, on every call. Observe methods lazily create a BehaviorSubject
 * seeded from the stored value and return that same subject on later calls. Setters first push the
 * new value into the subject if it already exists, then write it with apply(), so a subject
 * created later still starts from the latest value. Dates are stored as epoch milliseconds and
 * read back as text through the injected formatter.
 */
package cz.alrenex.androidskeleton.presenter.preferences;

import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import org.joda.time.format.DateTimeFormatter;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import java.util.Date;
import java.util.Locale;

public class SharedPreferencesStore implements AppPreferences {
    public static final String TAG = SharedPreferencesStore.class.getName();
    /**
     * Each subject stays null until its observe method is first called; setters check for null, so
     * they never create one.
     */
    private BehaviorSubject<Boolean> adsSubject;
    private BehaviorSubject<Integer> cardsSubject;
    private final DateTimeFormatter dateFormatter;
    private BehaviorSubject<Boolean> notifyBirthdaySubject;
    private BehaviorSubject<String> notificationSoundSubject;
    private BehaviorSubject<String> pinSubject;
    final SharedPreferences preferences;
    private BehaviorSubject<String> sosNumberSubject;

    public SharedPreferencesStore(SharedPreferences sharedPreferences, DateTimeFormatter dateFormatter) {
        this.preferences = sharedPreferences;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public final Observable<Boolean> observeNotifyBirthday() {
        if (this.notifyBirthdaySubject == null) {
            // Seeded with the stored value, or false when the key is absent. After creation,
            // subscribers only see changes written through setNotifyBirthday, since that is the
            // one place the subject is fed.
            this.notifyBirthdaySubject = BehaviorSubject.create(Boolean.valueOf(this.preferences.getBoolean("notify_birthday", false)));
        }
        return this.notifyBirthdaySubject;
    }

    @Override
    public final Uri getNotificationSound() {
        // Falls back to the RingtoneManager default URI when no sound has been saved; the string
        // is parsed back into a Uri on every call.
        return Uri.parse(this.preferences.getString("notification_sound", RingtoneManager.getDefaultUri(2).toString()));
    }

    @Override
    public final Observable<Boolean> observeAds() {
        if (this.adsSubject == null) {
            this.adsSubject = BehaviorSubject.create(Boolean.valueOf(this.preferences.getBoolean("ads", false)));
        }
        return this.adsSubject;
    }

    @Override
    public final Observable<Integer> observeCards() {
        if (this.cardsSubject == null) {
            this.cardsSubject = BehaviorSubject.create(Integer.valueOf(this.preferences.getInt("cards", 0)));
        }
        return this.cardsSubject;
    }

    @Override
    public final String getDefaultsDate() {
        // When no date has been saved, the stored 0 is formatted, so callers get the formatter's
        // text for the epoch start instead of null.
        return this.dateFormatter.print(new Date(this.preferences.getLong("defaults_date", 0)).getTime());
    }

    @Override
    public final void setDefaultsDate(Date date) {
        this.preferences.edit().putLong("defaults_date", date.getTime()).apply();
    }

    @Override
    public final String getMedicamentsDate() {
        return this.dateFormatter.print(new Date(this.preferences.getLong("medicaments_date", 0)).getTime());
    }

    @Override
    public final void setMedicamentsDate(Date date) {
        this.preferences.edit().putLong("medicaments_date", date.getTime()).apply();
    }

    @Override
    public final Observable<String> observeSosNumber() {
        if (this.sosNumberSubject == null) {
            // Falls back to 112 when nothing has been saved.
            this.sosNumberSubject = BehaviorSubject.create(this.preferences.getString("sos_number", "112"));
        }
        return this.sosNumberSubject;
    }

    @Override
    public final void setSosNumber(String number) {
        // Pushing to the live subject first lets current subscribers see the number at once;
        // apply() then writes it to disk asynchronously, while later reads of the preferences
        // already return it.
        if (this.sosNumberSubject != null) {
            this.sosNumberSubject.onNext(number);
        }
        this.preferences.edit().putString("sos_number", number).apply();
    }

    @Override
    public final Observable<String> observePin() {
        if (this.pinSubject == null) {
            // Seeded with null when no PIN is stored, so subscribers get null as their first value
            // in that case.
            this.pinSubject = BehaviorSubject.create(this.preferences.getString("pin", null));
        }
        return this.pinSubject;
    }

    @Override
    public final Observable<String> getPins() {
        return observePin();
    }

    @Override
    public final void savePin(String pin) {
        if (this.pinSubject != null) {
            this.pinSubject.onNext(pin);
        }
        this.preferences.edit().putString("pin", pin).apply();
    }

    @Override
    public final Observable<String> observeNotificationSound() {
        if (this.notificationSoundSubject == null) {
            // Seeded through getNotificationSound, so the ringtone fallback applies here too, and
            // the subject holds text rather than a Uri.
            this.notificationSoundSubject = BehaviorSubject.create(getNotificationSound().toString());
        }
        return this.notificationSoundSubject;
    }

    @Override
    public final void setNotificationSound(String sound) {
        if (this.notificationSoundSubject != null) {
            this.notificationSoundSubject.onNext(sound);
        }
        this.preferences.edit().putString("notification_sound", sound).apply();
    }

    @Override
    public final boolean hasPin() {
        // Returns false both for a missing key and for an empty stored PIN.
        return !TextUtils.isEmpty(this.preferences.getString("pin", null));
    }

    @Override
    public final void setNotifyBirthday(boolean notify) {
        if (this.notifyBirthdaySubject != null) {
            this.notifyBirthdaySubject.onNext(Boolean.valueOf(notify));
        }
        this.preferences.edit().putBoolean("notify_birthday", notify).apply();
    }

    @Override
    public final void setAds(boolean ads) {
        if (this.adsSubject != null) {
            this.adsSubject.onNext(Boolean.valueOf(ads));
        }
        this.preferences.edit().putBoolean("ads", ads).apply();
    }

    @Override
    public final void setCards(int count) {
        if (this.cardsSubject != null) {
            this.cardsSubject.onNext(Integer.valueOf(count));
        }
        this.preferences.edit().putInt("cards", count).apply();
    }

    @Override
    public final boolean shouldShowRateDialog() {
        // The countdown lives in preferences. A fresh install starts at 6, and each call lowers it
        // by one and returns false. The call that finds 0 returns true and restarts the count at
        // 6, so the first six calls give false and the seventh gives true. A negative count skips
        // both branches and is never changed.
        boolean show = false;
        int runsLeft = this.preferences.getInt("runs_before_show_rate", 6);
        if (runsLeft >= 0) {
            if (runsLeft == 0) {
                this.preferences.edit().putInt("runs_before_show_rate", 6).apply();
                show = true;
            } else {
                this.preferences.edit().putInt("runs_before_show_rate", runsLeft - 1).apply();
            }
        }
        return show;
    }

    @Override
    public final void resetRateCounter() {
        // A negative counter turns the rate dialog off for good.
        this.preferences.edit().putInt("runs_before_show_rate", -1).apply();
    }

    @Override
    public final void setLastLocale(String locale) {
        this.preferences.edit().putString("last_locale", locale).apply();
    }

    @Override
    public final String getLastLocale() {
        // Falls back to the device language in upper case; for example, en becomes EN.
        return this.preferences.getString("last_locale", Locale.getDefault().getLanguage().toUpperCase());
    }

    @Override
    public final void setLastAdvertId(String placement, Integer advertId) {
        // The key joins a fixed prefix and the placement, so placement home gives
        // last_advert_id_home; a null advertId throws on intValue.
        this.preferences.edit().putInt(String.format(Locale.getDefault(), "%1$s_%2$s", "last_advert_id", placement), advertId.intValue()).apply();
    }

    @Override
    public final Integer getLastAdvertId(String unitId) {
        int advertId = this.preferences.getInt(String.format(Locale.getDefault(), "%1$s_%2$s", "last_advert_id", unitId), -1);
        // -1 marks a missing entry, so a stored -1 also reads back as null.
        return advertId == -1 ? null : Integer.valueOf(advertId);
    }
}
