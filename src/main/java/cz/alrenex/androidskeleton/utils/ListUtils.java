/*
 * List text helpers: join writes items as text separated by ", ", and parseIntList reads that same
 * format back into integers.
 */
package cz.alrenex.androidskeleton.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cz.alrenex.androidskeleton.utils.functions.Mapper;

public class ListUtils {
    public static final String TAG = ListUtils.class.getName();

    public static boolean isEmpty(Iterable o) {
        // Null and an Iterable with no first element both count as empty.
        return (o == null) || (!o.iterator().hasNext());
    }

    public static <T> String join(List<T> items) {
        Mapper func = ToStringMapper.getInstance();
        String res;
        if (isEmpty(items)) {
            res = "";
        } else {
            StringBuilder sb = new StringBuilder();

            for (T item : items) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                // Each item goes through ToStringMapper, so a null element throws
                // NullPointerException.
                sb.append((String) func.call(item));
            }
            res = sb.toString();
        }

        return res;
    }

    public static ArrayList<Integer> parseIntList(String input) {
        ArrayList<Integer> ret = new ArrayList<>();
        if (!TextUtils.isEmpty(input)) {
            // Splits only on the exact ", " separator. A token such as "1,2" fails to parse, has
            // its stack trace printed and is skipped, so "3, 1,2, 4" gives [3, 4].
            String[] tmp = input.split(", ");
            for (String aTmp : tmp) {
                try {
                    ret.add(Integer.parseInt(aTmp));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            return ret;
        } else {
            return ret;
        }
    }
}
