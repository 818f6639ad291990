/*
 * Contract for getting a SecretKey, either by fetching an existing one or by creating one, and for
 * judging which failures may be retried.
 */
package com.Belnofen.WoodenLetter.services.accountstorage;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.SecretKey;

public interface KeyProvider {

    SecretKey getSecretKey() throws IOException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException,
            CertificateException;

    /**
     * On top of the exceptions that getSecretKey declares, creation may also throw
     * InvalidAlgorithmParameterException and NoSuchProviderException.
     */
    SecretKey createSecretKey() throws IOException,
            InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, CertificateException;

    /**
     * Lets callers decide whether an exception from either key method merits another attempt.
     */
    boolean isRetryable(Exception e);
}
