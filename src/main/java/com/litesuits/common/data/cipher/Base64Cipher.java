package com.litesuits.common.data.cipher;

import com.litesuits.common.assist.Base64;

/**
 * 加密可复合，请注意顺序
 */
public class Base64Cipher extends Cipher {

    private Cipher cipher;


    public Base64Cipher() {
        super();
    }

    /**
     * With a null inner cipher only Base64 is applied; otherwise the inner cipher runs before the
     * Base64 encode and after the Base64 decode.
     */
    public Base64Cipher(Cipher cipher) {
        super();
        this.cipher = cipher;
    }


    @Override
    public byte[] decrypt(byte[] src) {
        src = Base64.decode(src, 0);
        if (cipher != null) {
            src = cipher.decrypt(src);
        }
        return src;
    }

    @Override
    public byte[] encrypt(byte[] src) {
        if (cipher != null) {
            src = cipher.encrypt(src);
        }
        return Base64.encode(src, 0);
    }
}
