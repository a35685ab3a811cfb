package cz.alrenex.androidskeleton.utils;

/**
 * The id generation of TimestampUtils under the name DoctorEditPresenter calls it by.
 */
public class IdUtils extends TimestampUtils {
}
