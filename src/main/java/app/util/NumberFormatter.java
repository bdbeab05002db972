/*
 * Locale.US keeps the decimal point a dot whatever the device locale.
 */
package app.util;

import java.util.Locale;

/**
 * Coordinates as text with six decimal places, e.g. 39.908823.
 */
public class NumberFormatter {

    public static String format(double value) {
        return String.format(Locale.US, "%.6f", value);
    }
}
