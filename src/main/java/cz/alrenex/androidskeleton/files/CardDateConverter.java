/*
 * Wraps three Joda-Time formatters supplied by the caller. Each method checks for null or empty
 * input first and otherwise passes through to one formatter, converting between Date and
 * milliseconds. A non-empty string that does not match the format makes parseDateTime throw
 * IllegalArgumentException rather than return null.
 */
package cz.alrenex.androidskeleton.files;

import android.text.TextUtils;

import org.joda.time.format.DateTimeFormatter;

import java.util.Date;

/**
 * Turns the dates of the Firebase models into strings and back. formatDate/parseDate use the date
 * and time format (visit, dosage, record dates), formatDateAlt/parseDateAlt the ISO timestamp
 * format (createdAt, updatedAt); the public formatter is the plain date format (birth dates).
 * A null date gives a null string and a null or empty string a null date.
 */
public class CardDateConverter {
    public static final String TAG = CardDateConverter.class.getName();

    final DateTimeFormatter dateTimeFormatter;
    final DateTimeFormatter timeFormatter;
    /**
     * Public so callers can format and parse plain dates with it directly. Used that way, it has
     * none of the null or empty checks of the methods below.
     */
    public final DateTimeFormatter formatter;

    public CardDateConverter(DateTimeFormatter dateTimeFormatter, DateTimeFormatter timeFormatter,
                             DateTimeFormatter dateFormatter) {
        this.dateTimeFormatter = dateTimeFormatter;
        this.timeFormatter = timeFormatter;
        this.formatter = dateFormatter;
    }

    public String formatDate(Date date) {
        return date == null ? null : dateTimeFormatter.print(date.getTime());
    }

    public Date parseDate(String date) {
        return TextUtils.isEmpty(date) ? null : dateTimeFormatter.parseDateTime(date).toDate();
    }

    public String formatDateAlt(Date date) {
        return date == null ? null : timeFormatter.print(date.getTime());
    }

    public Date parseDateAlt(String date) {
        return TextUtils.isEmpty(date) ? null : timeFormatter.parseDateTime(date).toDate();
    }
}
