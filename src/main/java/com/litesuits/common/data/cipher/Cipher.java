package com.litesuits.common.data.cipher;

/**
 * 数据加解密 接口
 */
public abstract class Cipher implements Encrypt, Decrypt {

}
