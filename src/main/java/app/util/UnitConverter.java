/*
 * Each conversion turns the value into the family's base unit with the source unit's size, then
 * divides that base by every size in array order and rounds each quotient to twelve significant
 * digits. The unit and size arrays are parallel: a unit added to one must go at the same index in
 * the other.
 */
package app.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Converts a value given in one unit into every unit of its family. The result lists the units in
 * the order of the matching conversion screen, so row i shows unit i.
 */
public class UnitConverter {

    // Each family's keys, with the size of one unit in metres, square metres, cubic metres or grams.
    private static final String[] LENGTH_UNITS = {"mm", "m", "km", "dm", "cm", "in", "ft", "gongli", "pm", "cun", "fen", "li"};
    private static final double[] LENGTH_SIZES = {0.001, 1, 1000, 0.1, 0.01, 0.0254, 0.3048, 1000, 1e-12, 1.0 / 30, 1.0 / 300, 1.0 / 3000};

    private static final String[] AREA_UNITS = {"square_m", "square_km", "hectare", "gongmu", "square_dm", "square_cm", "square_mm", "square_inch", "square_gongli"};
    private static final double[] AREA_SIZES = {1, 1e6, 1e4, 100, 0.01, 1e-4, 1e-6, 0.00064516, 1e6};

    private static final String[] VOLUME_UNITS = {"cubic_m", "cubic_dm", "cubic_cm", "cubic_mm", "l", "dl", "cl", "ml", "cubic_feet"};
    private static final double[] VOLUME_SIZES = {1, 1e-3, 1e-6, 1e-9, 1e-3, 1e-4, 1e-5, 1e-6, 0.028316846592};

    private static final String[] WEIGHT_UNITS = {"g", "kg", "t", "mg", "ug", "lb", "jin", "liang", "qian"};
    private static final double[] WEIGHT_SIZES = {1, 1000, 1e6, 1e-3, 1e-6, 453.59237, 500, 50, 5};

    // Twelve significant digits drop the binary noise of the factors, so 1000 mm shows 30 cun.
    private static final MathContext PRECISION = new MathContext(12);

    public static List<Double> convertLength(double value, String unitKey) {
        return convert(value, unitKey, LENGTH_UNITS, LENGTH_SIZES);
    }

    public static List<Double> convertArea(double value, String unitKey) {
        return convert(value, unitKey, AREA_UNITS, AREA_SIZES);
    }

    public static List<Double> convertVolume(double value, String unitKey) {
        return convert(value, unitKey, VOLUME_UNITS, VOLUME_SIZES);
    }

    public static List<Double> convertWeight(double value, String unitKey) {
        return convert(value, unitKey, WEIGHT_UNITS, WEIGHT_SIZES);
    }

    private static List<Double> convert(double value, String unitKey, String[] units, double[] sizes) {
        // The key must be one of units; an unknown key gives index -1 and the lookup throws
        // ArrayIndexOutOfBoundsException. For convertLength(1000, "mm"), base is 1000 × 0.001 = 1
        // m.
        double base = value * sizes[Arrays.asList(units).indexOf(unitKey)];
        List<Double> values = new ArrayList<>();
        for (double size : sizes) {
            // Each row is base over that unit's size, e.g. 1 m / 0.0254 gives 39.3700787402 in; a
            // NaN or infinite quotient makes new BigDecimal throw NumberFormatException.
            values.add(new BigDecimal(base / size).round(PRECISION).doubleValue());
        }
        // The list always has one entry per unit, all 0.0 for a zero value.
        return values;
    }
}
