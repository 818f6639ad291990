/*
 * Declares a pluggable cipher that turns byte arrays into wrapped form and back with a KeyStore
 * entry; each call also gets a CacheSlot and an integer index, and implementations report their
 * algorithm by name.
 */
package keystore.cipher;

import android.content.Context;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateNotYetValidException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.compat.CacheSlot;

public interface KeyWrapper {
    /**
     * Setup gets the key alias and an Android Context along with the cache slot.
     */
    void init(CacheSlot cacheSlot, String alias, Context context) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException;

    byte[] unwrap(CacheSlot cacheSlot, int index, KeyStore.Entry entry, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    /**
     * Unlike unwrap, wrapping declares CertificateNotYetValidException, so a certificate-backed
     * entry can fail here.
     */
    byte[] wrap(CacheSlot cacheSlot, int index, KeyStore.Entry entry, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, CertificateNotYetValidException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    String getAlgorithm();
}
