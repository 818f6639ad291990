/*
 * Checked exception for request errors: its message is the given text unless that text is blank,
 * and toString adds a fixed heading.
 */
package com.Belnofen.WoodenLetter.services;

public final class RequestException extends Exception {
	private final int type;
	private String msg, customMessage;

	public RequestException(String msg) {
		this.type = 3;
		this.msg = msg;
		this.customMessage = "";
		if (!o0O0o0o.BlankChecks.isNullOrBlank(this.msg)) {
			this.customMessage = this.msg;
		}
	}

	public static final int DEFAULT_CODE = 0;

	@Override
	public final String getMessage() {
		// The implicit no-argument super constructor leaves the base detail message null, so null
		// or blank input yields null here.
		return !o0O0o0o.BlankChecks.isNullOrBlank(customMessage) ? customMessage : super.getMessage();
	}

	@Override
	public final String toString() {
		return "Request error:\n" + getMessage();
	}

}
