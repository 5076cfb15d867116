/*
 * Checked exception with no message or cause, so only its type tells the failure.
 */
package com.android.mylibrary.exceptions;

/**
 * The server answered 404 or 500.
 */
public class ServerErrorException extends Exception {

    public ServerErrorException() {
        super();
    }
}
