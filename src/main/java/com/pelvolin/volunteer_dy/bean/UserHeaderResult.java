/*
 * Extends BaseResult with one HEADPICTURE string, read and written through its getter and setter.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

public class UserHeaderResult extends BaseResult {

    private String HEADPICTURE;


    public String getHEADPICTURE() {
        return HEADPICTURE;
    }

    public void setHEADPICTURE(String HEADPICTURE) {
        this.HEADPICTURE = HEADPICTURE;
    }

}
