/*
 * Supplies the volume screen's data to BaseConversionActivity. It provides the title, nine display
 * units as name and symbol pairs, and a convert hook. The hook maps a list position to a unit key
 * and passes that key with the input value to UnitConverter.convertVolume.
 */
package com.app.micai.zhichi.ui.activity;

import app.util.UnitConverter;

import com.app.micai.zhichi.entity.UnitConversionEntity;

import java.util.ArrayList;
import java.util.List;

public class VolumeConversionActivity extends BaseConversionActivity {
    /**
     * These keys follow the same order as getUnitList, so index 4 selects "l" and the litre entry.
     * Reordering one list without the other pairs a label with the wrong key.
     */
    public String[] units = {"cubic_m", "cubic_dm", "cubic_cm", "cubic_mm", "l", "dl", "cl", "ml", "cubic_feet"};

    @Override
    public List<Double> convert(double value, int unitIndex) {
        return UnitConverter.convertVolume(value, this.units[unitIndex]);
    }

    @Override
    public List<UnitConversionEntity> getUnitList() {
        List<UnitConversionEntity> mList = new ArrayList<>();
        mList.add(new UnitConversionEntity("立方米", "m³"));
        mList.add(new UnitConversionEntity("立方分米", "dm³"));
        mList.add(new UnitConversionEntity("立方厘米", "cm³"));
        mList.add(new UnitConversionEntity("立方毫米", "mm³"));
        mList.add(new UnitConversionEntity("升", "l"));
        mList.add(new UnitConversionEntity("分升", "dl"));
        mList.add(new UnitConversionEntity("厘升", "cl"));
        mList.add(new UnitConversionEntity("毫升", "ml"));
        mList.add(new UnitConversionEntity("立方英尺", "cu ft"));
        return mList;
    }

    @Override
    public String getConversionTitle() {
        return "体积换算";
    }
}
