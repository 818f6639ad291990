/*
 * Checked exception that carries a message string and an integer code, both fixed when the
 * constructor runs.
 */
package com.Belnofen.WoodenLetter.services;

public final class ApiException extends Exception{
    private String msg;
    private int code;

    public ApiException(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    /**
     * Returns msg instead of Exception's own message, which stays unset because the constructor
     * never passes msg to super.
     */
    @Override
    public final String getMessage() {
        return msg;
    }
}
