/*
 * Represents one selectable option on a filter screen: a mutable selected flag plus an id and a
 * name, all set together by the only constructor.
 */
package com.pelvolin.volunteer_dy.bean;

/**
 * 筛选页面使用的数据bean
 * flay：false-未选中,true-选中,默认false 不选中
 * id：类型id
 * type_name：类型name
 */
public class ScreenResult {
    /**
     * The only constructor always assigns flay, so this initializer never decides the value.
     * Callers pass false explicitly for an unselected option.
     */
    private boolean flay = false;
    private String id;
    private String type_name;

    public ScreenResult(boolean flay, String id, String type_name) {
        super();
        this.flay = flay;
        this.id = id;
        this.type_name = type_name;
    }


    /**
     * Without equals or hashCode, two options with the same id count as different objects in
     * collections and lookups.
     */
    @Override
    public String toString() {
        return "ScreenResult{" +
                "flay=" + flay +
                ", id='" + id + '\'' +
                ", type_name='" + type_name + '\'' +
                '}';
    }



    public boolean isFlay() {
        return flay;
    }

    public void setFlay(boolean flay) {
        this.flay = flay;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }


}
