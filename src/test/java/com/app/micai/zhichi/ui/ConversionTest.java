/*
 * Drives the unit-conversion screens under Robolectric and checks the conversion tables behind
 * them. Each test starts from the shared state that reset() and offline() leave. One path goes
 * from the menu to each converter screen. Another follows typing into one row of the length list
 * through to every other row. The static UnitConverter factors are checked directly, one unit at a
 * time.
 */
package com.app.micai.zhichi.ui;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.ui.activity.AreaConversionActivity;
import com.app.micai.zhichi.ui.activity.LengthConversionActivity;
import com.app.micai.zhichi.ui.activity.UnitConversionActivity;
import com.app.micai.zhichi.ui.activity.VolumeConversionActivity;
import com.app.micai.zhichi.ui.activity.WeightConversionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.util.UnitConverter;

import static com.app.micai.zhichi.AppTestSupport.offline;
import static com.app.micai.zhichi.AppTestSupport.reset;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen qualifier matters because row() reads bound view holders, and row 9 of the
 * length list has to be laid out for its holder to exist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ConversionTest {

    @Before
    public void setUp() throws Exception {
        reset();
        offline();
    }

    /**
     * Fetches the value field of a bound list row; findViewHolderForAdapterPosition gives null for
     * rows that are not laid out, so this throws for any position that is off screen.
     */
    private static EditText row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.et_value);
    }

    @Test
    public void menuOpensEachConverter() {
        UnitConversionActivity menu = Robolectric.buildActivity(UnitConversionActivity.class).setup().get();
        // The entries and screens arrays are parallel: the click on entries[i] must start
        // screens[i], so both arrays must be reordered together.
        int[] entries = {R.id.linear_layout1, R.id.linear_layout2, R.id.linear_layout3, R.id.linear_layout4};
        Class<?>[] screens = {LengthConversionActivity.class, AreaConversionActivity.class, VolumeConversionActivity.class, WeightConversionActivity.class};
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each pass of the loop sees
            // only the activity its own click started.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aValueTypedInOneRowFillsEveryRow() {
        LengthConversionActivity length = Robolectric.buildActivity(LengthConversionActivity.class).setup().get();
        assertEquals("长度换算", ((TextView) length.findViewById(R.id.title_text)).getText().toString());
        RecyclerView list = length.findViewById(R.id.recycler);
        // The length family has 12 units, the same count as the factors convertLength returns in
        // factorsOfEachFamily.
        assertEquals(12, list.getAdapter().getItemCount());
        EditText mm = row(list, 0);
        // Focus is given first so the list treats row 0 as the one being edited when it rewrites
        // the others.
        mm.requestFocus();
        mm.setText("1000");
        // Runs the work posted to the main looper so the other rows are refreshed before they are
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("1000", row(list, 0).getText().toString());
        // Row 0 holds 1000 of the unit whose factor per metre is 1000, which is 1 metre; each row
        // then shows that unit's factor per metre: 1 in row 1, 0.001 in row 2, 30 in row 9.
        assertEquals("1", row(list, 1).getText().toString());
        assertEquals("0.001", row(list, 2).getText().toString());
        assertEquals("30", row(list, 9).getText().toString());

        // A non-number leaves the last values; clearing blanks every row.
        row(list, 0).setText("-");
        // "-" does not parse as a number, so row 1 still shows the 1 from the previous value.
        ShadowLooper.idleMainLooper();
        assertEquals("1", row(list, 1).getText().toString());
        // An empty row 0 must blank the other rows, not leave their old values or show zeros.
        row(list, 0).setText("");
        ShadowLooper.idleMainLooper();
        assertEquals("", row(list, 1).getText().toString());
        assertEquals("", row(list, 9).getText().toString());
    }

    @Test
    public void eachScreenTitlesItself() {
        assertEquals("面积换算", ((TextView) Robolectric.buildActivity(AreaConversionActivity.class).setup().get().findViewById(R.id.title_text)).getText().toString());
        assertEquals("体积换算", ((TextView) Robolectric.buildActivity(VolumeConversionActivity.class).setup().get().findViewById(R.id.title_text)).getText().toString());
        assertEquals("重量换算", ((TextView) Robolectric.buildActivity(WeightConversionActivity.class).setup().get().findViewById(R.id.title_text)).getText().toString());
    }

    /**
     * Compares each value within a relative tolerance of 1e-9 of the expected value, so
     * 39.3700787402 may be off by about 3.9e-8. An expected 0 would need an exact match. The
     * message names the unit index that failed.
     */
    private static void assertValues(List<Double> actual, double... expected) {
        assertEquals(expected.length, actual.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals("unit " + i, expected[i], actual.get(i), Math.abs(expected[i]) * 1e-9);
        }
    }

    @Test
    public void factorsOfEachFamily() {
        // Each call gives the amount of every unit in its family that equals one of the named
        // unit, in the screen's row order; the inch line is the metre line divided by
        // 39.3700787402, so 1000 becomes 25.4.
        assertValues(UnitConverter.convertLength(1, "m"), 1000, 1, 0.001, 10, 100, 39.3700787402, 3.28083989501, 0.001, 1e12, 30, 300, 3000);
        assertValues(UnitConverter.convertLength(1, "in"), 25.4, 0.0254, 0.0000254, 0.254, 2.54, 1, 1 / 12.0, 0.0000254, 2.54e10, 0.762, 7.62, 76.2);
        assertValues(UnitConverter.convertArea(1, "hectare"), 1e4, 0.01, 1, 100, 1e6, 1e8, 1e10, 15500031.0001, 0.01);
        assertValues(UnitConverter.convertVolume(1, "l"), 0.001, 1, 1000, 1e6, 1, 10, 100, 1000, 0.0353146667215);
        assertValues(UnitConverter.convertWeight(1, "jin"), 500, 0.5, 0.0005, 500000, 5e8, 1.10231131092, 1, 10, 100);
    }
}
