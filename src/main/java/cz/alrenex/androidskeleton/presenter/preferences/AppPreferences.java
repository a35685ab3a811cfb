package cz.alrenex.androidskeleton.presenter.preferences;

import android.net.Uri;

import e.e_2;

import java.util.Date;

/**
 * App settings; the observe methods emit the current value and then every later change made
 * through the matching setter.
 */
public interface AppPreferences {
    e_2<Boolean> observeNotifyBirthday();

    void setCards(int count);

    void setSosNumber(String number);

    void setLastAdvertId(String placement, Integer advertId);

    void setDefaultsDate(Date date);

    void setNotifyBirthday(boolean notify);

    Uri getNotificationSound();

    void setPin(String pin);

    void setMedicamentsDate(Date date);

    void setAds(boolean ads);

    e_2<Boolean> observeAds();

    void setNotificationSound(String sound);

    e_2<Integer> observeCards();

    void setLastLocale(String locale);

    Integer getLastAdvertId(String placement);

    String getDefaultsDate();

    String getMedicamentsDate();

    e_2<String> observeSosNumber();

    e_2<String> observePin();

    e_2<String> observeNotificationSound();

    boolean hasPin();

    boolean shouldShowRateDialog();

    void resetRateCounter();

    String getLastLocale();
}
