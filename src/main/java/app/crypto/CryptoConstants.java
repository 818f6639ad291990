/*
 * Holds a digest, a cipher and three fixed byte arrays, with one shared instance built by the
 * no-argument constructor.
 */
package app.crypto;

import java.security.MessageDigest;

import javax.crypto.Cipher;

public final class CryptoConstants {

    public MessageDigest digest;

    public Cipher cipher;

    public byte[] sequenceHeader;

    public byte[] algorithmIdentifier;

    public byte[] octetStringHeader;

    /**
     * Shared instance whose fields are public and writable, so a change made through it is seen by
     * every user of DEFAULT.
     */
    public static final CryptoConstants DEFAULT = new CryptoConstants(
    );

    public CryptoConstants(
    ) {
        this.sequenceHeader = new byte[] {48, 33};
        this.algorithmIdentifier = new byte[] {48, 9, 6, 5, 43, 14, 3, 2, 26, 5, 0};
        this.octetStringHeader = new byte[] {4, 20};
    }
}
