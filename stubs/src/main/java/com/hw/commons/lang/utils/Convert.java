// Stand-in for the maker's Convert (its own library is not served by any registry).
package com.hw.commons.lang.utils;

public class Convert {
    public static int tryToInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** 0 where the text is not a number. */
    public static float tryToFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public static int toInt(String text) {
        return Integer.parseInt(text.trim());
    }

    /** The value left-padded with pad to width characters: (6, 3, "0") gives "006". */
    public static String toString(int value, int width, String pad) {
        StringBuilder text = new StringBuilder(String.valueOf(value));
        while (text.length() < width) {
            text.insert(0, pad);
        }
        return text.toString();
    }
}
