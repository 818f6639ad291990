package com.litesuits.common.data.cipher;

/**
 * 解密接口
 */
public interface Decrypt {
    /**
     * 解密
     *
     * @param src 源数据
     * @return 解密后的目标数据
     */
    byte[] decrypt(byte[] src);
}
