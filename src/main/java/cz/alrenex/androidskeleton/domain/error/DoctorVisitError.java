/*
 * A new instance has all three messages null, so it reports no problem until a setter stores a
 * message. Nothing here tells whether any field is set; callers check each getter.
 */
package cz.alrenex.androidskeleton.domain.error;

/**
 * Validation messages of the doctor visit form, one per field; null means the field is fine.
 */
public class DoctorVisitError {

  public static final String TAG = DoctorVisitError.class.getName();

  private String name;
  private String label;
  private String date;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }
}
