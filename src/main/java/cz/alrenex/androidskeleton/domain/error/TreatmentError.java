/*
 * Plain holder of five text values set and read through getters and setters; nothing is parsed or
 * checked, so the start and expiry dates and the entry amount keep whatever string format the
 * caller supplies, and each field stays null until set.
 */
package cz.alrenex.androidskeleton.domain.error;

public class TreatmentError {

  public static final String TAG = TreatmentError.class.getName();

  private String name;
  private String cause;
  private String dateStart;
  private String dateExpire;
  private String timeAmountEntries;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCause() {
    return cause;
  }

  public void setCause(String cause) {
    this.cause = cause;
  }

  public String getDateStart() {
    return dateStart;
  }

  public void setDateStart(String dateStart) {
    this.dateStart = dateStart;
  }

  public String getDateExpire() {
    return dateExpire;
  }

  public void setDateExpire(String dateExpire) {
    this.dateExpire = dateExpire;
  }

  public String getTimeAmountEntries() {
    return timeAmountEntries;
  }

  public void setTimeAmountEntries(String timeAmountEntries) {
    this.timeAmountEntries = timeAmountEntries;
  }
}
