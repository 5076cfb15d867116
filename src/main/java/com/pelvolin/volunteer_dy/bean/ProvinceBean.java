/*
 * Immutable option row, set in the constructor and never changed.
 */
package com.pelvolin.volunteer_dy.bean;

/**
 * One row of an OptionsPickerView; the picker shows getPickerViewText().
 */
public class ProvinceBean {

    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns name, so the picker shows the same text as getName; description and others never
     * reach the picker.
     */
    public String getPickerViewText() {
        return name;
    }
}
