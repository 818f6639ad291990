/*
 * Immutable record of a stored token with its timestamp and version; the constructor takes them in
 * the reverse of the field order.
 */
package com.Belnofen.WoodenLetter.services.accountstorage;

public final class AccountEntry {
    public final String token;

    public final long timestamp;

    public final int version;

    public AccountEntry(final int version, final long timestamp, final String token) {
        this.token = token;
        this.timestamp = timestamp;
        this.version = version;
    }

}
