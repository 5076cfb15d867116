/*
 * Checked exception carrying no message or cause; callers must catch or declare it.
 */
package com.android.mylibrary.exceptions;

/**
 * The server answered with an HTTP code other than 200, 404 or 500.
 */
public class NetworkUnknownException extends Exception {

    public NetworkUnknownException() {
        super();
    }
}
