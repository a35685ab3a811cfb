/*
 * Holds one public static mutable boolean flag, false until changed.
 */
package com.isseiaoki.simplecropview.c;

public final class a_2 {
    public static boolean a = false;
}
