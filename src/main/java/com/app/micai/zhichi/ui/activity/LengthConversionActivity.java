/*
 * Supplies length units to the shared conversion screen. Each row's index selects a key in units,
 * and that key is passed with the typed value to UnitConverter.convertLength.
 */
package com.app.micai.zhichi.ui.activity;

import app.util.UnitConverter;

import com.app.micai.zhichi.entity.UnitConversionEntity;

import java.util.ArrayList;
import java.util.List;

public class LengthConversionActivity extends BaseConversionActivity {

    /**
     * Must keep the same order and count as the twelve rows in getUnitList, since convert indexes
     * this array by the edited row. The third row maps to "km" and the eighth to "gongli",
     * although both rows show km as their symbol.
     */
    public String[] units = {"mm", "m", "km", "dm", "cm", "in", "ft", "gongli", "pm", "cun" , "fen" , "li"};

    @Override
    public List<Double> convert(double value, int unitIndex) {
        return UnitConverter.convertLength(value, units[unitIndex]);
    }

    @Override
    public List<UnitConversionEntity> getUnitList() {
        List<UnitConversionEntity> list = new ArrayList<>();
        list.add(new UnitConversionEntity("毫米","mm"));
        list.add(new UnitConversionEntity("米","m"));
        list.add(new UnitConversionEntity("千米","km"));
        list.add(new UnitConversionEntity("分米","dm"));
        list.add(new UnitConversionEntity("厘米","cm"));
        list.add(new UnitConversionEntity("英寸","in"));
        list.add(new UnitConversionEntity("英尺","ft"));
        list.add(new UnitConversionEntity("公里","km"));
        list.add(new UnitConversionEntity("皮米","pm"));
        list.add(new UnitConversionEntity("寸","寸"));
        list.add(new UnitConversionEntity("分","分"));
        list.add(new UnitConversionEntity("厘","厘"));
        return list;
    }

    @Override
    public String getConversionTitle() {
        return "长度换算";
    }
}
