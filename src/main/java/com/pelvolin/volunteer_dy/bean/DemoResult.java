/*
 * A single url string that does not extend BaseResult, so it carries no status code.
 */
package com.pelvolin.volunteer_dy.bean;

public class DemoResult {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
