/*
 * Supplies the weight screen's data to BaseConversionActivity. It provides the title, nine units
 * shown as name and symbol, and a convert hook. The hook looks up the unit key at the chosen
 * position and passes it with the value to UnitConverter.convertWeight.
 */
package com.app.micai.zhichi.ui.activity;

import app.util.UnitConverter;

import com.app.micai.zhichi.entity.UnitConversionEntity;

import java.util.ArrayList;
import java.util.List;

public class WeightConversionActivity extends BaseConversionActivity {
    /**
     * This array runs parallel to getUnitList. For example, position 6 is "jin" and matches the 斤
     * entry, so both lists must change together.
     */
    public String[] units = {"g", "kg", "t", "mg", "ug", "lb", "jin", "liang", "qian"};

    @Override
    public List<Double> convert(double value, int unitIndex) {
        return UnitConverter.convertWeight(value, this.units[unitIndex]);
    }

    @Override
    public List<UnitConversionEntity> getUnitList() {
        List<UnitConversionEntity> mList = new ArrayList<>();
        mList.add(new UnitConversionEntity("克", "g"));
        mList.add(new UnitConversionEntity("千克", "kg"));
        mList.add(new UnitConversionEntity("吨", "t"));
        mList.add(new UnitConversionEntity("毫克", "mg"));
        mList.add(new UnitConversionEntity("微克", "μg"));
        mList.add(new UnitConversionEntity("磅", "lb"));
        mList.add(new UnitConversionEntity("斤", "斤"));
        mList.add(new UnitConversionEntity("两", "两"));
        mList.add(new UnitConversionEntity("钱", "钱"));
        return mList;
    }

    @Override
    public String getConversionTitle() {
        return "重量换算";
    }
}
