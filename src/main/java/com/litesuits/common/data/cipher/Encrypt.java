package com.litesuits.common.data.cipher;

/**
 * 加密接口
 */
public interface Encrypt {
    /**
     * 加密
     *
     * @param src 源数据
     * @return 加密后的目标数据
     */
    byte[] encrypt(byte[] src);

}
