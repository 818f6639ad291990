/*
 * Contract for saving a user's AccountEntry, clearing storage and reading back a RawAccountCache;
 * save and clear each return a boolean.
 */
package com.Belnofen.WoodenLetter.services.accountstorage;

public interface AccountStore {

    boolean save(String user, AccountEntry token);

    boolean clear();

    RawAccountCache read();
}
