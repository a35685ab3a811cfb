// Stand-in, under the name src/main/java/com/google/android/gms/common/a/a_2.java (ConnectionTracker)
// calls it, for the Play services configuration flag it reads (a value with a default; nothing is
// configured here, so every flag keeps its default).
package com.google.android.gms.common.a;

public class b_2<T> {
    private final T value;

    b_2(T value) {
        this.value = value;
    }

    /** The flag's value. */
    public T b() {
        return value;
    }

    /** The connection tracker's flags: service, package, action and key whitelists, and the time window. */
    public static final class a_2 {
        public static final b_2<String> b = new b_2<>(null);
        public static final b_2<String> c = new b_2<>(null);
        public static final b_2<String> d = new b_2<>(null);
        public static final b_2<String> e = new b_2<>(null);
        public static final b_2<Long> f = new b_2<>(600000L);

        private a_2() {
        }
    }
}
