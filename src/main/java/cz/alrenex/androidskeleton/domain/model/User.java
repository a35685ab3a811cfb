/*
 * Models a user record that is stored to SQLite through UserMapper's builder and sent through
 * Parcels by UserParcelablePlease, with Gson annotations shaping its JSON form. contentValues()
 * chooses which fields become columns, and createdAt and updatedAt come from the DbEntity
 * superclass. The fields are package-private so the parcel helper can read and write them
 * directly. The rest is getters and setters plus one derived check, isSocial.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User extends DbEntity implements Parcelable {

  public static final String TAG = User.class.getName();

  /**
   * Column names for the user table; note that the id column is user_id rather than _id.
   */
  public static final String COL_ID = "user_id";
  public static final String COL_EMAIL = "email";
  public static final String COL_NAME = "name";
  public static final String COL_SECRET_ID = "secret_id";
  public static final String COL_FIREBASE_ID = "firebase_id";
  public static final String COL_GOOGLE_ID = "google_id";
  public static final String COL_FACEBOOK_ID = "facebook_id";
  public static final String COL_NOTIFY_BIRTHDAY = "notify_birthday";
  public static final String COL_SOS_PHONE = "sos_phone";
  public static final String COL_HUMAN_CARDS = "human_cards";
  public static final String COL_ANIMAL_CARDS = "animal_cards";
  public static final String COL_HIDE_ADS = "hide_ads";

  int id;
  String email;
  String password;
  /**
   * Gson maps this field to the JSON key username instead of name.
   */
  @SerializedName("username")
  String name;
  /**
   * Starts at 1, and contentValues() writes the literal 1 for secret_id whatever this field holds.
   */
  @Expose int secretId = 1;
  String firebaseId;
  String googleId;
  String fbId;
  String notifyBirthday;
  String sosPhone;
  int membersHumanAllowed;
  int membersAnimalAllowed;
  boolean hideAds;

  /**
   * Builds an empty User and lets UserParcelablePlease fill it, so that helper's read order must
   * match its write order.
   */
  public static final Creator<User> CREATOR = new Creator<User>() {
    @Override
    public final User createFromParcel(Parcel source) {
      User target = new User();
      UserParcelablePlease.readFromParcel(target, source);
      return target;
    }

    @Override
    public final User[] newArray(int size) {
      return new User[size];
    }
  };

  List<Payment> payments;

  /**
   * Password and payments are not among the stored columns, and secretId is always written as 1;
   * createdAt and updatedAt are the inherited DbEntity values.
   */
  @Override
  public ContentValues contentValues() {
    return UserMapper.contentValues()
        .id(id).email(email).name(name)
        .firebaseId(firebaseId)
        .googleId(googleId).fbId(fbId)
        .notifyBirthday(notifyBirthday)
        .sosPhone(sosPhone)
        .membersAnimalAllowed(membersAnimalAllowed)
        .membersHumanAllowed(membersHumanAllowed)
        .hideAds(hideAds)
        .createdAt(createdAt).updatedAt(updatedAt).secretId(1)
        .build();
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    UserParcelablePlease.writeToParcel(this, dest, flags);
  }

  /**
   * TextUtils.isEmpty treats null and empty strings alike, so a user with fbId null and googleId
   * "" is not social, while any non-empty Facebook or Google id makes this true.
   */
  public boolean isSocial() {
    return !TextUtils.isEmpty(fbId) || !TextUtils.isEmpty(googleId);
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getFirebaseId() {
    return firebaseId;
  }

  public void setFirebaseId(String firebaseId) {
    this.firebaseId = firebaseId;
  }

  public String getGoogleId() {
    return googleId;
  }

  public void setGoogleId(String googleId) {
    this.googleId = googleId;
  }

  public String getFbId() {
    return fbId;
  }

  public void setFbId(String fbId) {
    this.fbId = fbId;
  }

  public String getNotifyBirthday() {
    return notifyBirthday;
  }

  public void setNotifyBirthday(String notifyBirthday) {
    this.notifyBirthday = notifyBirthday;
  }

  public String getSosPhone() {
    return sosPhone;
  }

  public void setSosPhone(String sosPhone) {
    this.sosPhone = sosPhone;
  }

  public int getMembersHumanAllowed() {
    return membersHumanAllowed;
  }

  public void setMembersHumanAllowed(int membersHumanAllowed) {
    this.membersHumanAllowed = membersHumanAllowed;
  }

  public int getMembersAnimalAllowed() {
    return membersAnimalAllowed;
  }

  public void setMembersAnimalAllowed(int membersAnimalAllowed) {
    this.membersAnimalAllowed = membersAnimalAllowed;
  }

  public boolean isHideAds() {
    return hideAds;
  }

  public void setHideAds(boolean hideAds) {
    this.hideAds = hideAds;
  }

  public List<Payment> getPayments() {
    return payments;
  }

  public void setPayments(List<Payment> payments) {
    this.payments = payments;
  }
}
