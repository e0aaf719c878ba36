// Stand-in for the maker's MathTools (its own library is not served by any registry).
package com.hw.commons.lang.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathTools {
    /** Rounds half up to the given digits, reading a float as it prints: 12.345f gives 12.35. */
    public static double round(double value, int digits) {
        return new BigDecimal(Float.toString((float) value)).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }
}
