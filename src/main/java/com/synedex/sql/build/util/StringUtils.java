/*
 * Null-tolerant emptiness checks that are exact opposites; null counts as empty in both.
 */
package com.synedex.sql.build.util;

public class StringUtils {
    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static boolean nonNullOrEmpty(String string) {
        return string != null && !string.isEmpty();
    }
}
