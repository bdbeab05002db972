/*
 * An immutable pair of strings: both fields are final and set once in the constructor, so a row
 * can't change after creation.
 */
package com.app.micai.zhichi.entity;

/**
 * One row of a converter: the unit's name and its symbol.
 */
public class UnitConversionEntity {

    private final String name;
    private final String unit;

    public UnitConversionEntity(String name, String unit) {
        this.name = name;
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }
}
