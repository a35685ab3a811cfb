/*
 * Declares the app's stored settings: getters and setters for the SOS number, PIN, ads flag, cards
 * count, dates, sound, locale and advert ids, plus observe methods that return rx Observables.
 * SharedPreferencesStore implements it over SharedPreferences.
 */
package cz.alrenex.androidskeleton.presenter.preferences;

import android.net.Uri;

import rx.Observable;

import java.util.Date;

public interface AppPreferences {
    Observable<Boolean> observeNotifyBirthday();

    void setCards(int count);

    void setSosNumber(String number);

    void setLastAdvertId(String placement, Integer advertId);

    void setDefaultsDate(Date date);

    void setNotifyBirthday(boolean notify);

    Uri getNotificationSound();

    void savePin(String pin);

    void setMedicamentsDate(Date date);

    void setAds(boolean ads);

    Observable<Boolean> observeAds();

    void setNotificationSound(String sound);

    Observable<Integer> observeCards();

    void setLastLocale(String locale);

    /**
     * The return type is boxed so a missing id can be reported as null, which is what
     * SharedPreferencesStore does.
     */
    Integer getLastAdvertId(String placement);

    String getDefaultsDate();

    String getMedicamentsDate();

    Observable<String> observeSosNumber();

    Observable<String> observePin();

    /**
     * The stored PIN, as observePin gives it.
     */
    Observable<String> getPins();

    Observable<String> observeNotificationSound();

    boolean hasPin();

    boolean shouldShowRateDialog();

    void resetRateCounter();

    String getLastLocale();
}
