/*
 * BigDecimal.valueOf starts from the double's shortest decimal text, so round(2.675, 2) gives
 * 2.68.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding half up (away from zero at the half) to a number of decimal places.
 */
public class NumberUtils {

    public static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static int roundToInt(double value, int scale) {
        // intValue drops any decimals a positive scale leaves: roundToInt(2.56, 1) rounds to 2.6,
        // then returns 2.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).intValue();
    }
}
