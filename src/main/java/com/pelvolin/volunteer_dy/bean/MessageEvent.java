/*
 * Immutable pair of a message and a tag, both fixed in the constructor; nulls are accepted.
 */
package com.pelvolin.volunteer_dy.bean;

public class MessageEvent {

    private final String message;
    private final String tag;
    public MessageEvent(String message, String tag) {
        this.message = message;
        this.tag = tag;
    }
    public String getTag() {
        return tag;
    }
    public String getMessage() {
        return message;
    }

}
