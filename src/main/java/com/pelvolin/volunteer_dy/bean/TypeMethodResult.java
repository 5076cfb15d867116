/*
 * Carries a result with a boolean flay flag, an id and a type_name on top of what BaseResult
 * provides; toString prints those three fields, and each has a getter and a setter.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

public class TypeMethodResult extends BaseResult {

    /**
     * The false initializer is always overwritten, because the only constructor assigns flay from
     * its argument.
     */
    private boolean flay = false;

    private String id;
    private String type_name;


    @Override
    public String toString() {
        return "TypeMethodResult{" +
                "flay=" + flay +
                ", id='" + id + '\'' +
                ", type_name='" + type_name + '\'' +
                '}';
    }

    public TypeMethodResult(boolean flay, String id, String type_name) {
        this.flay = flay;

        this.id = id;
        this.type_name = type_name;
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
