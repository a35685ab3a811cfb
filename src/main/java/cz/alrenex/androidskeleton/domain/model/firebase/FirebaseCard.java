/*
 * Converts a Card to and from a flat object with public fields and string dates. fromCard fills
 * the shared timestamps and the deleted flag through copyDefault, then copies each card property.
 * toCard reverses this through parseDefaults and the card setters. The timestamps use the
 * converter's Alt format while birthDate uses its formatter, so each field must be read back with
 * the format that wrote it.
 */
package cz.alrenex.androidskeleton.domain.model.firebase;

import android.text.TextUtils;

import cz.alrenex.androidskeleton.files.CardDateConverter;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.DbEntity;

import java.util.Date;

public class FirebaseCard {

    public static final String TAG = FirebaseCard.class.getName();

    public String name;

    public String email;

    public String gender;

    public int nationality;

    public double weight;

    public int height;

    public String phone;

    public String birthDate;

    public int type;

    public int insurance;

    public boolean notifyEmail;

    public boolean notifySms;

    /**
     * Defaults to true, so an instance created with the no-arg constructor and never assigned
     * keeps notifications enabled.
     */
    public  boolean notifyEnabled = true;

    public String bloodGroup;

    public String photo;

    public String insuranceImage;

    public String createdAt;

    public String updatedAt;

    public boolean deleted;

    /**
     * Both the card and the converter are dereferenced, so neither may be null.
     */
    public static FirebaseCard fromCard(Card card, CardDateConverter dateConverter) {
        FirebaseCard firebaseCard = new FirebaseCard();
        copyDefault(firebaseCard, card, dateConverter);
        firebaseCard.email = card.getEmail();
        firebaseCard.name = card.getName();
        firebaseCard.nationality = card.getNationality();
        firebaseCard.weight = card.getWeight();
        firebaseCard.height = card.getHeight();
        // A missing birth date and one equal to the epoch (getTime() of 0) both become null; any
        // other value is printed with the converter's formatter.
        firebaseCard.birthDate = (card.getBirthDate() != null && card.getBirthDate()
                .getTime() != 0L) ? dateConverter.formatter.print(card.getBirthDate().getTime()) : null;
        firebaseCard.type = card.getType();
        firebaseCard.gender = card.getGender();
        firebaseCard.phone = card.getPhone();
        firebaseCard.notifyEmail = card.isNotifyEmail();
        firebaseCard.notifySms = card.isNotifySms();
        firebaseCard.notifyEnabled = card.isNotifyEnabled();
        firebaseCard.insurance = card.getInsurance();
        firebaseCard.insuranceImage = card.getInsuranceImage();
        firebaseCard.bloodGroup = card.getBloodGroup();
        firebaseCard.photo = card.getPhoto();
        return firebaseCard;
    }

    public Card toCard(CardDateConverter dateConverter) {
        Card card = new Card();
        // Passes this as the source, so the shared fields come from this object.
        parseDefaults(this,card, dateConverter);
        card.setEmail(email);
        card.setName(name);
        card.setNationality(nationality);
        card.setWeight(weight);
        card.setHeight(height);
        // A null or empty birthDate gives a null date. Otherwise the string is parsed with the
        // same formatter fromCard used and turned into milliseconds, so it must match that
        // formatter's pattern.
        card.setBirthDate(TextUtils.isEmpty(birthDate)?null:new Date(dateConverter.formatter.parseDateTime(birthDate).getMillis()));
        card.setType(type);
        card.setGender(gender);
        card.setPhone(phone);
        card.setNotifyEmail(notifyEmail);
        card.setNotifySms(notifySms);
        card.setNotifyEnabled(notifyEnabled);
        card.setInsurance(insurance);
        card.setInsuranceImage(insuranceImage);
        card.setBloodGroup(bloodGroup);
        card.setPhoto(photo);
        return card;
    }

    /**
     * Copies the fields shared by every stored entity: both timestamps through formatDateAlt, plus
     * the deleted flag.
     */
    static <R extends DbEntity> void copyDefault(FirebaseCard firebaseCard, R entity, CardDateConverter dateConverter) {
        firebaseCard.createdAt = dateConverter.formatDateAlt(entity.getCreatedAt());
        firebaseCard.updatedAt = dateConverter.formatDateAlt(entity.getUpdatedAt());
        firebaseCard.deleted = entity.isDeleted();
    }



    <R extends DbEntity> void parseDefaults(FirebaseCard firebaseCard, R entity, CardDateConverter dateConverter) {
        // Mirror of copyDefault, parsing the timestamps back with parseDateAlt.
        entity.setUpdatedAt(dateConverter.parseDateAlt(firebaseCard.updatedAt));
        entity.setCreatedAt(dateConverter.parseDateAlt(firebaseCard.createdAt));
        entity.setDeleted(firebaseCard.deleted);
    }
}
