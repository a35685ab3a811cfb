/*
 * Carries a message for the name, the date, the second date and the notification date of the form.
 * All four start null, so a fresh instance reports no problem, and callers must check each getter
 * themselves because no summary of failed fields exists.
 */
package cz.alrenex.androidskeleton.domain.error;

/**
 * Validation messages of the record and menstruation forms, one per field; null means the field is fine.
 */
public class RecordError {

  public static final String TAG = RecordError.class.getName();

  private String name;
  private String date;
  private String secondDate;
  private String notificationDate;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public String getSecondDate() {
    return secondDate;
  }

  public void setSecondDate(String secondDate) {
    this.secondDate = secondDate;
  }

  public String getNotificationDate() {
    return notificationDate;
  }

  public void setNotificationDate(String notificationDate) {
    this.notificationDate = notificationDate;
  }
}
