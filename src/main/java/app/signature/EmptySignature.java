package app.signature;

import java.security.MessageDigest;

import app.key.Signature;

/**
 * A signature that adds nothing to the digest.
 */
public final class EmptySignature implements Signature {
    /**
     * Shared instance; it adds no bytes, so it leaves any digest unchanged.
     */
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // nothing happens
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
