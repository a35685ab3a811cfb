/*
 * Card holds one record's fields in three forms: a SQLite row built by contentValues through
 * CardMapper, an Android Parcel written and read by CardParcelablePlease, and a Firebase object,
 * with @Exclude marking the id, temp photo, bitmap and related objects. Identity rests solely on
 * the String id: equals, hashCode and compareTo all read it, so it must be set before a Card goes
 * into a hashed collection or a sort. getDetailMap and getAge derive display values from the
 * stored fields.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormatter;

/**
 * IgnoreExtraProperties makes Firebase skip incoming properties that have no matching field
 * instead of warning about them.
 */
@IgnoreExtraProperties
public class Card extends DbEntity implements Parcelable, Comparable<Card> {

  public static final String TAG = Card.class.getName();

  public static final String COL_NAME = "name";
  public static final String COL_ID = "_id";
  public static final String COL_PHOTO = "photo";
  public static final String COL_NATIONALITY = "nationality";
  public static final String COL_GENDER = "gender";
  public static final String COL_TYPE = "type";
  public static final String COL_PHONE = "phone";
  public static final String COL_EMAIL = "email";
  public static final String COL_NOTIFY_EMAIL = "notify_email";
  public static final String COL_NOTIFY_SMS = "notify_sms";
  public static final String COL_NOTIFY_ENABLED = "notify_enabled";
  public static final String COL_BIRTH_DATE = "birth_date";
  public static final String COL_HEIGHT = "height";
  public static final String COL_WEIGHT = "weight";
  public static final String COL_BLOOD_GROUP = "blood_group";
  public static final String COL_INSURANCE = "insurance";
  public static final String COL_INSURANCE_IMAGE = "insurance_image";

  /**
   * Parcelable requires this CREATOR; it starts from an empty Card and lets CardParcelablePlease
   * fill it, so the read order there must mirror writeToParcel.
   */
  public static final Creator<Card> CREATOR = new Creator<Card>() {
    public Card createFromParcel(Parcel source) {
      Card target = new Card();
      CardParcelablePlease.readFromParcel(target, source);
      return target;
    }

    public Card[] newArray(int size) {
      return new Card[size];
    }
  };
  @Exclude
  String id;
  @Exclude
  File tempPhoto;
  String email;
  String name;
  int nationality;
  double weight;
  int type;
  String phone;
  boolean notifyEmail;
  boolean notifySms;
  /**
   * Defaults to true, so a Card made with new Card() starts with notifications enabled until
   * something sets otherwise.
   */
  boolean notifyEnabled = true;
  int height;
  Date birthDate;
  String gender;
  String photo;
  String bloodGroup;
  int insurance;
  String insuranceImage;

  @Exclude
  Bitmap placeholder;

  /**
   * Related lists filled only by callers through the setters; nothing in this class loads them.
   */
  @Exclude
  List<Doctor> contacts;
  @Exclude
  List<DoctorVisit> visits;
  @Exclude
  List<HealthNotification> showingNotifications;
  @Exclude
  List<Treatment> treatments;
  @Exclude
  List<Record> records;
  @Exclude
  DoctorInCard holdingContact;
  @Exclude
  Insurance insuranceEntity;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Delegates to CardParcelablePlease, which decides which fields go into the parcel and in what
    // order.
    CardParcelablePlease.writeToParcel(this, dest, flags);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Card controlModel = (Card) o;
    // Compares ids only, so two Cards with the same id but different names are equal; a null id
    // here throws NullPointerException.
    return id.equals(controlModel.id);
  }

  @Override
  public int hashCode() {
    // Hashes the id alone to stay consistent with equals; throws NullPointerException if id is
    // null.
    return id.hashCode();
  }

  @Override
  public String toString() {
    // Returns the bare name, which is null until a name is set.
    return this.name;
  }

  @Override
  public ContentValues contentValues() {
    // The bitmap, temp photo, related lists, holding contact and insurance entity are left out of
    // the row; the id is written with the plain fields.
    CardMapper.ContentValuesBuilder builder = CardMapper.contentValues()
        .id(id)
        .email(email)
        .name(name)
        .nationality(nationality)
        .weight(weight)
        .height(height);
    // A missing birth date is written explicitly as NULL rather than handed to birthDate.
    if (birthDate != null) {
      builder.birthDate(birthDate);
    } else {
      builder.birthDateAsNull();
    }
    builder.type(type)
        .gender(gender)
        .phone(phone)
        .notifyEmail(notifyEmail)
        .notifySms(notifySms)
        .notifyEnabled(notifyEnabled)
        .insurance(insurance)
        .bloodGroup(bloodGroup)
        .createdAt(createdAt)
        .insuranceImage(insuranceImage)
        .updatedAt(updatedAt)
        .deleted(deleted)
        .photo(photo);

    return builder.build();
  }

  @Override
  public int compareTo(Card autoInjectParent) {
    // Orders by String comparison of ids, so an id of "10" sorts before "9"; either id being null
    // throws NullPointerException.
    return this.id.compareTo(autoInjectParent.getId());
  }

  /**
   * Builds a Map of display-ready values keyed by camelCase names; updatedAt and createdAt must be
   * non-null because their getTime() is called, while a null birthDate just omits the birthDate
   * key.
   */
  @Exclude
  public Map<String, Object> getDetailMap(DateTimeFormatter birthFormat, DateTimeFormatter dateFormat) {
    Map<String, Object> map = new HashMap<>();
    // The map leaves out id, email, phone, insurance and the email and SMS flags.
    map.put("name", name);
    // DateTimeFormatter.print(long) formats the epoch milliseconds with the formatter's own
    // pattern and zone.
    map.put("updatedAt", dateFormat.print(updatedAt.getTime()));
    map.put("createdAt", dateFormat.print(createdAt.getTime()));
    if (birthDate != null) {
      map.put("birthDate", birthFormat.print(birthDate.getTime()));
    }
    map.put("nationality", nationality);
    map.put("height", height);
    map.put("weight", weight);
    map.put("gender", gender);
    map.put("photo", photo);
    map.put("bloodGroup", bloodGroup);
    map.put("gender", gender);
    map.put("notifyEnabled", notifyEnabled);
    map.put("insuranceImage", insuranceImage);
    map.put("type", type);
    return map;
  }

  /**
   * Returns whole years from birth date to today, at least 1, or -1 when there is no birth date or
   * it lies in the future; a baby born five months ago reads as 1, and someone born thirty years
   * and two days ago reads as 30.
   */
  @Exclude
  public int getAge() {
    if (birthDate != null) {
      // The millisecond difference only screens out future dates; the age itself comes from
      // calendar dates in the default time zone.
      long age = System.currentTimeMillis() - birthDate.getTime();
      if (age >= 0) {
        return Math.max(Years.yearsBetween(LocalDate.fromDateFields(birthDate), LocalDate.now()).getYears(), 1);
      }
    }
    return -1;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public File getTempPhoto() {
    return tempPhoto;
  }

  public void setTempPhoto(File tempPhoto) {
    this.tempPhoto = tempPhoto;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getNationality() {
    return nationality;
  }

  public void setNationality(int nationality) {
    this.nationality = nationality;
  }

  public double getWeight() {
    return weight;
  }

  public void setWeight(double weight) {
    this.weight = weight;
  }

  public int getType() {
    return this.type;
  }

  public void setType(int type) {
    this.type = type;
  }

  /**
   * Returns the list itself, not a copy, so changes made by the caller show up in the Card.
   */
  public List<Doctor> getContacts() {
    return contacts;
  }

  public void setContacts(List<Doctor> contacts) {
    this.contacts = contacts;
  }

  public List<DoctorVisit> getVisits() {
    return visits;
  }

  public void setVisits(List<DoctorVisit> visits) {
    this.visits = visits;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public boolean isNotifyEmail() {
    return notifyEmail;
  }

  public void setNotifyEmail(boolean notifyEmail) {
    this.notifyEmail = notifyEmail;
  }

  public boolean isNotifySms() {
    return notifySms;
  }

  public void setNotifySms(boolean notifySms) {
    this.notifySms = notifySms;
  }

  public boolean isNotifyEnabled() {
    return notifyEnabled;
  }

  public void setNotifyEnabled(boolean notifyEnabled) {
    this.notifyEnabled = notifyEnabled;
  }

  public List<HealthNotification> getShowingNotifications() {
    return showingNotifications;
  }

  public void setShowingNotifications(List<HealthNotification> showingNotifications) {
    this.showingNotifications = showingNotifications;
  }

  public int getHeight() {
    return height;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public Date getBirthDate() {
    return birthDate;
  }

  public void setBirthDate(Date birthDate) {
    this.birthDate = birthDate;
  }

  public List<Treatment> getTreatments() {
    return treatments;
  }

  public void setTreatments(List<Treatment> treatments) {
    this.treatments = treatments;
  }

  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public String getPhoto() {
    return photo;
  }

  public void setPhoto(String photo) {
    this.photo = photo;
  }

  public String getBloodGroup() {
    return bloodGroup;
  }

  public void setBloodGroup(String bloodGroup) {
    this.bloodGroup = bloodGroup;
  }

  public DoctorInCard getHoldingContact() {
    return holdingContact;
  }

  public void setHoldingContact(DoctorInCard holdingContact) {
    this.holdingContact = holdingContact;
  }

  public List<Record> getRecords() {
    return records;
  }

  public void setRecords(List<Record> records) {
    this.records = records;
  }

  public int getInsurance() {
    return insurance;
  }

  public void setInsurance(int insurance) {
    this.insurance = insurance;
  }

  public Insurance getInsuranceEntity() {
    return insuranceEntity;
  }

  public void setInsuranceEntity(Insurance insuranceEntity) {
    this.insuranceEntity = insuranceEntity;
  }

  public String getInsuranceImage() {
    return insuranceImage;
  }

  public void setInsuranceImage(String insuranceImage) {
    this.insuranceImage = insuranceImage;
  }

  public Bitmap getPlaceholder() {
    return placeholder;
  }

  public void setPlaceholder(Bitmap placeholder) {
    this.placeholder = placeholder;
  }
}
