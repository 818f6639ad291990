/*
 * Contract for encrypting and decrypting bytes under a key the caller supplies, plus a check on
 * whether a thrown exception may be retried.
 */
package com.Belnofen.WoodenLetter.services.accountstorage;

import java.io.IOException;
import java.security.GeneralSecurityException;

public interface CryptoHelper {

    byte[] encrypt(byte[] key, byte[] plainText) throws IOException,
            GeneralSecurityException;

    byte[] decrypt(byte[] key, byte[] encrypted) throws IOException,
            GeneralSecurityException;

    boolean isRetryable(Exception e);
}
