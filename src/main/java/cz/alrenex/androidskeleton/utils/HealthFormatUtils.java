/*
 * Formats health data for display. It builds spanned text for healing counts, notifications and
 * due dates, draws round initial avatars, maps numeric record types to title and icon resources,
 * and styles alert dialog buttons. Due texts share isDueSoon, which treats anything less than one
 * day ahead, past dates included, as urgent; colorByDueDate then colors that text red. Dialog
 * styling happens in two steps: styleDialogWithCallback installs a show listener, and
 * styleDialogButtons runs from that listener once the buttons exist. Fonts come from the app's
 * assets through the Calligraphy typeface helper.
 */
package cz.alrenex.androidskeleton.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

import cz.alrenex.androidskeleton.domain.dao.NotificationDao;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.domain.model.TreatmentItem;
import cz.alrenex.androidskeleton.domain.model.TreatmentType;
import cz.alrenex.androidskeleton.utils.callback.DialogCallback;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import nhvisions.familycare.R;

public class HealthFormatUtils {

   public static final String TAG = HealthFormatUtils.class.getName();

   /**
    * Builds the label, a space and then the count, with a text appearance span over the digits
    * only. For count 12, the span starts just after the space and covers two characters.
    */
   public static CharSequence healingCountText(Context context, int count) {
      CharSequence text = new SpannableStringBuilder(context.getString(R.string.actual_healing_with_delimiter));
      ((SpannableStringBuilder) text).append(" ");
      // The start index is taken after the space is appended, so the space stays outside the
      // styled range.
      int start = text.length();
      String counts = String.valueOf(count);
      ((SpannableStringBuilder) text).append(counts);
      ((SpannableStringBuilder) text).setSpan(new TextAppearanceSpan(context, R.style.FamilyMemberHealingNumber), start, start + counts.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return text;
   }

   /**
    * Draws a filled circle of the given color on a square ARGB bitmap and centers the uppercased
    * initial on it in white thin Roboto. initial must not be null.
    */
   public static Bitmap createInitialAvatar(Context context, String initial, int color, int imageSize, int textSize) {
      Bitmap bm = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bm);

      Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
      p.setColor(color);
      RectF rect = new RectF(0, 0, imageSize, imageSize);
      canvas.drawOval(rect, p);

      String upperCaseInitial = initial.toUpperCase();

      Rect bounds = new Rect(0, 0, imageSize, imageSize);
      final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      textPaint.setTextAlign(Paint.Align.CENTER);
      textPaint.setColor(Color.WHITE);
      Typeface typeface = TypefaceUtils.load(context.getAssets(), "fonts/Roboto-Thin.ttf");
      textPaint.setTypeface(typeface);
      textPaint.setTextSize(textSize);
      // The measured glyph bounds, not the font's line height, drive the vertical centering below.
      textPaint.getTextBounds(upperCaseInitial, 0, upperCaseInitial.length(), bounds);

      // The paint is center aligned, so x is simply the horizontal midpoint.
      int xPos = (bm.getWidth() / 2);
      // drawText takes a baseline, so half the glyph height is added to the center. A 100 px image
      // with 40 px tall text gets baseline 70, which puts the glyph between about 30 and 70.
      int yPos = (bm.getHeight() + bounds.height()) / 2;

      canvas.drawText(upperCaseInitial, xPos, yPos, textPaint);

      return bm;
   }

   /**
    * Fills the text view with the notification's name, followed by its medium date and short time,
    * and puts a tinted icon at the start whose longer side is 15 dp. Notifications due within a
    * day get the red tint and the today style, including ones already past. Later ones get the
    * blue tint and the regular text style. In the red case, an empty name leaves the view blank.
    */
   public static void setNotificationText(Context context, TextView memberBirthday, HealthNotification notification) {
      // The icon resource is chosen from the notification's type before any text is built.
      Drawable notifDrawable = ContextCompat.getDrawable(context, getNotificationIcon(context, notification));
      CharSequence notifText;
      int compoundDrawableColor;
      // The difference is negative for past dates, so those take this branch too. For example, a
      // notification 20 hours ahead is red and one 30 hours ahead is blue.
      if (notification.getDate().getTime() - System.currentTimeMillis() <= TimeUnit.DAYS.toMillis(1)) {
         compoundDrawableColor = ContextCompat.getColor(context, R.color.base_red_color);

         if (notification != null && !TextUtils.isEmpty(notification.getName())) {
            Date date = notification.getDate();

            SpannableStringBuilder ssb = new SpannableStringBuilder(notification.getName());
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(" ");
            // The date and time are formatted separately in the default locale and joined with a
            // comma, e.g. name followed by " <date>, <time>".
            stringBuilder.append(SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date));
            stringBuilder.append(", ");
            stringBuilder.append(SimpleDateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(date));
            ssb.append(stringBuilder.toString());
            // The span starts at the name's length, so only the appended date part, including its
            // leading space, gets the today style.
            ssb.setSpan(new TextAppearanceSpan(context, R.style.FamilyMemberTodayText),
                  notification.getName().length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Typeface typeface = TypefaceUtils.load(context.getAssets(), "fonts/Roboto-Regular.ttf");
            // A regular Roboto typeface span is layered over the same date range, so the name
            // keeps the view's own font.
            ssb.setSpan(new CustomTypefaceSpan("", typeface),
                  notification.getName().length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            notifText = ssb;

         } else {
            notifText = "";
         }

      } else {
         compoundDrawableColor = ContextCompat.getColor(context, R.color.base_blue_color);
         // string.length() marks where the appended date part starts, which is where both spans
         // below begin.
         CharSequence string = notification.getName();
         Date date = notification.getDate();
         SpannableStringBuilder ssb = new SpannableStringBuilder(string);
         //show date when it is set
         if (date != null) {
            ssb.append(" ");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date));
            stringBuilder.append(", ");
            stringBuilder.append(DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(date));
            ssb.append(stringBuilder.toString());
            // Same two-span layering as the red case, but with the ordinary member text style.
            ssb.setSpan(new TextAppearanceSpan(context, R.style.FamilyMemberText), string.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Typeface typeface = TypefaceUtils.load(context.getAssets(), "fonts/Roboto-Regular.ttf");
            ssb.setSpan(new CustomTypefaceSpan("", typeface), string.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         }

         notifText = ssb;
      }

      memberBirthday.setText(notifText);

      if (notifDrawable != null) {
         // Wrapping and mutating gives this view its own drawable state, so the tint does not
         // spread to other users of the same icon resource.
         notifDrawable = DrawableCompat.wrap(notifDrawable).mutate();
         DrawableCompat.setTint(notifDrawable, compoundDrawableColor);
         // Scales the icon so its longer side is 15 dp. A 48x24 px icon on a screen where 15 dp is
         // 45 px gets factor 0.9375 and bounds 45x22, which keeps the aspect ratio.
         float factor = (float) DensityUtils.dpToPx(context, 15) /
               Math.max(notifDrawable.getIntrinsicWidth(), notifDrawable.getIntrinsicHeight());
         notifDrawable.setBounds(0, 0, (int) (factor * notifDrawable.getIntrinsicWidth()),
               (int) (factor * notifDrawable.getIntrinsicHeight()));

         // setCompoundDrawables draws with the bounds set above, which is why they have to be set
         // first.
         memberBirthday.setCompoundDrawables(notifDrawable, null, null, null);
      }
   }

   /**
    * Treatment notifications take their icon from the treatment type list, indexed by the detailed
    * type. Every other type goes through the numeric health type table, which yields 0 for unknown
    * types.
    */
   public static int getNotificationIcon(Context context, HealthNotification notification) {
      return notification.getType() == NotificationDao.TYPE_TREATMENT ?
            getTreatmentTypeIcon(context, notification.getDetailedType()) :
            getHealthTypeIcon(notification.getType());
   }

   /**
    * Picks the card color by card type and gender.
    */
   public static int getCardColor(Context context, Card card) {
      // Type 0 chooses by gender: only the exact string "male" gives the male color, and anything
      // else, null included, gives the female color. Any nonzero type gets the animal color.
      return card.getType() == 0 ? "male".equals(card.getGender()) ?
            ContextCompat.getColor(context, R.color.color_male) : ContextCompat.getColor(
            context, R.color.color_female) : ContextCompat.getColor(context, R.color.color_animal);
   }

   /**
    * Colors the whole text and sets it in medium Roboto; the dialog button styling uses it for
    * each button label.
    */
   private static CharSequence applyColorMediumFont(Context context, CharSequence text, int color) {
      Spannable spannable = new SpannableString(text);
      spannable.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      Typeface medium = TypefaceUtils.load(context.getAssets(), "fonts/Roboto-Medium.ttf");
      spannable.setSpan(new CustomTypefaceSpan("", medium), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return spannable;
   }

   /**
    * Like applyColorMediumFont, but the color is always the primary text color resource.
    */
   public static CharSequence applyPrimaryMediumFont(Context context, CharSequence text) {
      Spannable spannable = new SpannableString(text);
      spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_primary)), 0, text.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      Typeface medium = TypefaceUtils.load(context.getAssets(), "fonts/Roboto-Medium.ttf");
      spannable.setSpan(new CustomTypefaceSpan("", medium), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return spannable;
   }

   public static Dialog styleDialog(Context context, AlertDialog dialog) {
      // With no callback, styleDialogButtons installs no click listener, so the positive button
      // keeps its default behavior.
      return styleDialogWithCallback(context, dialog, null);
   }

   /**
    * Only installs the show listener and returns the same dialog; the styling happens when the
    * dialog is shown. It must therefore be called before show, or the listener will not fire for
    * that showing.
    */
   public static Dialog styleDialogWithCallback(Context context, AlertDialog dialog,
                                                DialogCallback<Dialog> cb) {
      DialogInterface.OnShowListener listener = DialogShowListener.create(dialog, context, cb);
      dialog.setOnShowListener(listener);
      return dialog;
   }

   /**
    * Gives each existing button 14 sp medium-font text. The string itself is uppercased and the
    * all-caps transform is turned off, so the color and font spans stay in effect. Negative and
    * neutral buttons get text_color_primary_70_alpha and the positive button gets the accent
    * color. Buttons the dialog lacks come back null and are skipped.
    */
   static void styleDialogButtons(AlertDialog dialog, Context context, boolean skipClick, DialogCallback<Dialog> callback) {
      Button b = dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE);
      if (b != null) {
         b.setAllCaps(false);
         b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
         b.setText(applyColorMediumFont(context, String.valueOf(b.getText()).toUpperCase(),
               ContextCompat.getColor(context, R.color.text_color_primary_70_alpha)));
      }

      b = dialog.getButton(android.app.AlertDialog.BUTTON_NEUTRAL);
      if (b != null) {
         b.setAllCaps(false);
         b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
         b.setText(applyColorMediumFont(context, String.valueOf(b.getText()).toUpperCase(),
               ContextCompat.getColor(context, R.color.text_color_primary_70_alpha)));
      }

      b = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
      if (b != null) {
         b.setAllCaps(false);
         b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
         b.setText(applyColorMediumFont(context, String.valueOf(b.getText()).toUpperCase(),
               ContextCompat.getColor(context, R.color.color_accent)));
         // Replacing the positive button's listener takes over its click, so the dialog's built-in
         // dismiss on that button no longer runs and the callback has to close the dialog itself.
         if (!skipClick && callback != null) b.setOnClickListener(DialogClickListener.create(callback, dialog));
      }
   }

   /**
    * Zero-pads the hour and minute of an "h:m" string: "9:5" becomes "09:05" and "12:30" stays the
    * same. Strings without exactly one colon, such as "12:30:00", come back unchanged. Non-numeric
    * parts throw NumberFormatException.
    */
   public static String padTime(String time) {
      String returnTime = time;

      String[] newTime = time.split(":");
      if (newTime.length == 2) {
         int h = Integer.parseInt(newTime[0]);
         int m = Integer.parseInt(newTime[1]);
         String h_s = (h < 10) ? "0" : "";
         String m_s = (m < 10) ? "0" : "";

         // The pad prefix is "0" or empty, so a value of 10 or more is printed as is.
         returnTime = String.format(Locale.getDefault(), "%s%d:%s%d", h_s, h, m_s, m);
      }

      return returnTime;
   }

   /**
    * Returns relative due text for a treatment item and uses isDue as a one-element out parameter.
    * isDue[0] is set true when the due time is a day or more ahead, and false otherwise.
    */
   public static CharSequence treatmentDueText(Context context, TreatmentItem item, boolean[] isDue) {
      int redColor = ContextCompat.getColor(context, R.color.base_red_color);
      int grayColor = ContextCompat.getColor(context, R.color.text_color_primary_70_alpha);

      // The due date prefers the next date of the active dosage and falls back to the treatment's
      // expiry date when there is no active dosage or it gives no next date.
      Date due = null;
      Dosage activeDosage = item.getActiveDosage();
      if (activeDosage != null) {
         due = activeDosage.nextDate(item.getTreatment());
      }
      if (due == null) {
         due = item.getTreatment().getDateExpire();
      }

      // isDue must have at least one element, since only index 0 is written.
      isDue[0] = !isDueSoon(due);

      // Produces a relative span with minute resolution against the current time, e.g. "in 3
      // hours". It is red when less than a day ahead and gray otherwise.
      return colorByDueDate(due, DateUtils.getRelativeTimeSpanString(due.getTime(), System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS, 0), grayColor, redColor);
   }

   public static int getTreatmentIcon(Context context, Treatment treatment) {
      return getTreatmentTypeIcon(context, treatment.getTreatmentType());
   }

   /**
    * treatmentType is used as an index into the list from TreatmentType.getTypes and must be
    * within its bounds.
    */
   private static int getTreatmentTypeIcon(Context context, int treatmentType) {
      TreatmentType t = TreatmentType.getTypes(context)[treatmentType];
      return t.getIcon();
   }

   /**
    * Produces the same due text and out flag as treatmentDueText, taken straight from the visit
    * date.
    */
   public static CharSequence doctorVisitDueText(Context context, DoctorVisit item, boolean[] isDue) {
      int redColor = ContextCompat.getColor(context, R.color.base_red_color);
      int grayColor = ContextCompat.getColor(context, R.color.text_color_primary_70_alpha);

      Date due = item.getDate();
      isDue[0] = !isDueSoon(due);

      return colorByDueDate(due, DateUtils.getRelativeTimeSpanString(due.getTime(), System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS, 0), grayColor, redColor);
   }

   /**
    * Produces the same due text and out flag as treatmentDueText, taken straight from the record
    * date.
    */
   public static CharSequence recordDueText(Context context, Record item, boolean[] isDue) {
      int redColor = ContextCompat.getColor(context, R.color.base_red_color);
      int grayColor = ContextCompat.getColor(context, R.color.text_color_primary_70_alpha);

      Date due = item.getDate();
      isDue[0] = !isDueSoon(due);

      return colorByDueDate(due, DateUtils.getRelativeTimeSpanString(due.getTime(), System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS, 0), grayColor, redColor);
   }

   /**
    * Maps record types 1 to 10 to title strings. Any other value, 0 included, falls back to the
    * actual healing title.
    */
   public static int getHealthTypeTitle(int type) {
      switch (type) {
         case 1:
            return R.string.doctor_visit;
         case 2:
            return R.string.inspections;
         case 3:
            return R.string.allergy;
         case 4:
            return R.string.vaccine;
         case 5:
            return R.string.birth_defects;
         case 6:
            return R.string.diseases;
         case 7:
            return R.string.operations;
         case 8:
            return R.string.past_diseases;
         case 9:
            return R.string.others;
         case 10:
            return R.string.menstruation;
         default:
            return R.string.actual_healing;
      }
   }

   /**
    * Title of a record type, as getHealthTypeTitle.
    */
   public static int getTypeName(int type) {
      return getHealthTypeTitle(type);
   }

   /**
    * Icon of a record type, as getHealthTypeIcon.
    */
   public static int getTypeIcon(int type) {
      return getHealthTypeIcon(type);
   }

   /**
    * Notifications dated today show only a short time; others show a short date and time. Types 1,
    * 4 and 0 fill a format string with the name and that text, and all other types show the bare
    * name.
    */
   public static CharSequence notificationMessage(Context context, HealthNotification notification) {
      final DateFormat DATE_FORMAT = DateUtils.isToday(notification.getDate().getTime()) ?
            SimpleDateFormat.getTimeInstance(DateFormat.SHORT) :
            SimpleDateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

      String message;
      switch (notification.getType()) {
         case 1:
            message = context.getString(R.string.planned_visit, notification.getName(),
                  DATE_FORMAT.format(notification.getDate()));
            break;
         case 4:
            message = context.getString(R.string.vaccine_close, notification.getName(),
                  DATE_FORMAT.format(notification.getDate()));
            break;
         case 0:
            message = context.getString(R.string.take_medicine, notification.getName(),
                  DATE_FORMAT.format(notification.getDate()));
            break;
         default:
            message = notification.getName();
      }

      return message;
   }

   /**
    * Uses the same 1 to 10 numbering as getHealthTypeTitle, but unmatched types return 0 instead
    * of a fallback resource.
    */
   public static int getHealthTypeIcon(int type) {
      int icon = 0;

      switch (type) {
         case 2:
            icon = R.drawable.ic_prevent;
            break;
         case 1:
            icon = R.drawable.ic_doctor_visit;
            break;
         case 3:
            icon = R.drawable.ic_allergy;
            break;
         case 4:
            icon = R.drawable.ic_vaccination;
            break;
         case 5:
            icon = R.drawable.ic_birth_defects_white;
            break;
         case 6:
            icon = R.drawable.ic_diseases;
            break;
         case 7:
            icon = R.drawable.ic_operation;
            break;
         case 8:
            icon = R.drawable.ic_past_diseases_white;
            break;
         case 9:
            icon = R.drawable.ic_other;
            break;
         case 10:
            icon = R.drawable.ic_menstruation;
            break;
      }
      return icon;
   }

   /**
    * One foreground span covers the whole text, so its color alone depends on isDueSoon.
    */
   private static CharSequence colorByDueDate(Date due, CharSequence text, int normalColor, int dueColor) {
      Spannable spannable = new SpannableString(text);
      spannable.setSpan(isDueSoon(due) ? new ForegroundColorSpan(dueColor) : new ForegroundColorSpan(normalColor),
            0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return spannable;
   }

   /**
    * True when the date is less than one DAY_IN_MILLIS ahead; past dates give a negative
    * difference and count as due soon. A date exactly 24 hours ahead gives false.
    */
   private static boolean isDueSoon(Date date) {
      return date.getTime() - System.currentTimeMillis() < DateUtils.DAY_IN_MILLIS;
   }

}
