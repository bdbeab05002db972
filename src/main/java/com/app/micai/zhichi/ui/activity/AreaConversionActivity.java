/*
 * Supplies area units to the shared conversion screen. The base class shows getUnitList as rows,
 * and when a row is edited it calls convert with that row's index, which picks the matching key
 * here and passes it to UnitConverter.convertArea.
 */
package com.app.micai.zhichi.ui.activity;

import app.util.UnitConverter;

import com.app.micai.zhichi.entity.UnitConversionEntity;

import java.util.ArrayList;
import java.util.List;

public class AreaConversionActivity extends BaseConversionActivity {
    /**
     * Keys must stay in the same order as the rows built in getUnitList, because convert indexes
     * this array by row position; row 0 maps to square_m, and an index above 8 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] units = {"square_m", "square_km", "hectare", "gongmu", "square_dm", "square_cm", "square_mm", "square_inch", "square_gongli"};
    @Override
    public List<Double> convert(double value, int unitIndex) {
        return UnitConverter.convertArea(value, units[unitIndex]);
    }

    @Override
    public List<UnitConversionEntity> getUnitList() {
        List<UnitConversionEntity> list = new ArrayList<>();
        list.add(new UnitConversionEntity("平方米","m²"));
        list.add(new UnitConversionEntity("平方千米","km²"));
        list.add(new UnitConversionEntity("公顷","ha²"));
        list.add(new UnitConversionEntity("公亩","are²"));
        list.add(new UnitConversionEntity("平方分米","dm²"));
        list.add(new UnitConversionEntity("平方厘米","cm²"));
        list.add(new UnitConversionEntity("平方毫米","mm²"));
        list.add(new UnitConversionEntity("平方英寸","sq.in"));
        list.add(new UnitConversionEntity("平方公里","km²"));
        return list;
    }

    @Override
    public String getConversionTitle() {
        return "面积换算";
    }
}
