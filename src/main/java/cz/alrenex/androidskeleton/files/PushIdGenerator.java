package cz.alrenex.androidskeleton.files;

import java.util.Random;

/**
 * ID generator that creates 20-character string identifiers with the following properties:
 *
 * 1. They're based on timestamp so that they sort *after* any existing ids.
 * 2. They contain 72-bits of random data after the timestamp so that Ids won't collide with other clients' Ids.
 * 3. They sort *lexicographically* (so the timestamp is converted to characters that will sort properly).
 * 4. They're monotonically increasing.  Even if you generate more than one in the same timestamp, the latter ones will sort after the former ones.  We do this by using the previous random bits but "incrementing" them by 1 (only in the case of a timestamp collision).
 */
public class PushIdGenerator {

    /**
     * Modeled after base 64 web-safe chars, but ordered by ASCII.
     */
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static final Random random = new Random();

    /**
     * Timestamp of last push, used to prevent local collisions if you push twice in one ms.
     */
    private static long lastTimeMillis = 0;

    /**
     * We generate 72-bits of randomness which get turned into 12 characters and appended to the timestamp to prevent
     * collisions with other clients.  We store the last characters we generated because in the event of a collision,
     * we'll use those same characters except "incremented" by one.
     */
    private static final int[] lastRandomDigits = new int[12];

    /**
     * Generate the next unique Firebase key.
     *
     * @param timeTimeMillis UTC Timestamp in milliseconds of when push key should be generated.
     */
    public static synchronized String generatePushId(long timeTimeMillis) {
        // Compared before lastTimeMillis is overwritten; two calls with the same millisecond reuse
        // and increment the previous random digits.
        boolean duplicateTime = timeTimeMillis == lastTimeMillis;
        lastTimeMillis = timeTimeMillis;

        char[] timeStampChars = new char[8];
        // Writes base-64 digits from the right, most significant first, so that string order
        // matches time order.
        for (int i = 7; i >= 0; i--) {
            timeStampChars[i] = PUSH_CHARS.charAt((int) (timeTimeMillis % 64));
            timeTimeMillis = timeTimeMillis / 64;
        }
        // Eight base-64 digits hold 48 bits, so timestamps below 2^48 ms leave nothing over.
        assert timeTimeMillis == 0;

        StringBuilder result = new StringBuilder(20);
        result.append(timeStampChars);

        // A new timestamp gets 12 fresh random digits, 72 bits in all.
        if (!duplicateTime) {
            for (int i = 0; i < 12; i++) {
                lastRandomDigits[i] = random.nextInt(64);
            }
        } else {
            // if the timestamp hasn't changed since last push, use the same random number, but increment it by 1.
            incrementRandomDigits();
        }
        for (int i = 0; i < 12; i++) {
            result.append(PUSH_CHARS.charAt(lastRandomDigits[i]));
        }
        // 8 timestamp characters plus 12 random characters.
        assert result.length() == 20;
        return result.toString();
    }

    /**
     * Increments randomly generated digits by 1.
     */
    private static void incrementRandomDigits() {
        // Adds one with carry from the rightmost digit; a digit at 63 wraps to 0 and carries left.
        // If all twelve are 63 they all become 0.
        for (int i = 11; i >= 0; i--) {
            if (lastRandomDigits[i] != 63) {
                lastRandomDigits[i]++;
                break;
            } else {
                lastRandomDigits[i] = 0;
            }
        }
    }
}
