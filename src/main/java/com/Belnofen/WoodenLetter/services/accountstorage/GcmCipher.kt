/*
 * Encrypts and decrypts byte arrays in GCM mode, with keys from KeyProvider and associated data
 * that must match on both sides. encrypt uses createSecretKey, lets the cipher choose the IV and
 * puts that IV in front of the output. decrypt uses getSecretKey and reads the IV back from the
 * first 12 bytes. Retry decisions go to the key provider.
 */
package com.Belnofen.WoodenLetter.services.accountstorage

import java.security.GeneralSecurityException
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import o0O0ooO.o0ooOOo_2

/**
 * GCM 加密实现
 *
 * 输出格式：12 字节 IV | 密文 + 16 字节 Tag
 */
class GcmCipher @o0ooOOo_2.Guarded constructor(private val keyProvider: KeyProvider) : CryptoHelper {
    companion object {
        private val LEGACY_TEXT = o0ooOOo_2.OooO0O0(byteArrayOf(), byteArrayOf())
        private const val IV_LENGTH = 12
        /**
         * This value is in bits, so the tag takes 16 bytes.
         */
        private const val TAG_LENGTH = 128
    }

    @o0ooOOo_2.Guarded
    override fun isRetryable(e: Exception): Boolean {
        return keyProvider.isRetryable(e)
    }

    @o0ooOOo_2.Guarded
    override fun encrypt(data: ByteArray, associatedData: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(LEGACY_TEXT)
        cipher.init(Cipher.ENCRYPT_MODE, keyProvider.createSecretKey())
        
        // No IV is passed to init, so the cipher generates one. decrypt reads exactly 12 bytes, so
        // any other IV size is rejected.
        val iv = cipher.iv
        if (iv == null || iv.size != IV_LENGTH) {
            throw GeneralSecurityException(o0ooOOo_2.OooO0O0(byteArrayOf(), byteArrayOf()))
        }
        
        // The same associatedData must be passed to decrypt, or the tag check fails there.
        cipher.updateAAD(associatedData)
        val cipherText = cipher.doFinal(data)

        // For example, a 5-byte plaintext gives 21 bytes of ciphertext plus tag, so the output is
        // 12 + 21 = 33 bytes.
        val result = Arrays.copyOf(iv, iv.size + cipherText.size)
        System.arraycopy(cipherText, 0, result, iv.size, cipherText.size)
        return result
    }

    @o0ooOOo_2.Guarded
    override fun decrypt(data: ByteArray, associatedData: ByteArray): ByteArray {
        // The minimum is 12 + 128/8 = 28 bytes, which is an IV plus the tag of an empty plaintext.
        if (data.size < IV_LENGTH + TAG_LENGTH / 8) {
            throw GeneralSecurityException(o0ooOOo_2.OooO0O0(byteArrayOf(), byteArrayOf()))
        }
        
        val key = keyProvider.getSecretKey()
            ?: throw GeneralSecurityException(o0ooOOo_2.OooO0O0(byteArrayOf(), byteArrayOf()))
        
        val cipher = Cipher.getInstance(LEGACY_TEXT)
        val gcmSpec = GCMParameterSpec(TAG_LENGTH, data, 0, IV_LENGTH)
        cipher.init(Cipher.DECRYPT_MODE, key, gcmSpec)
        
        cipher.updateAAD(associatedData)
        // doFinal checks the tag and throws if the data or the associated data was altered.
        val plainText = cipher.doFinal(data, IV_LENGTH, data.size - IV_LENGTH)

        return plainText
    }

    /**
     * Only checks that a key is present, not that it decrypts existing data.
     */
    fun hasKey(): Boolean {
        return keyProvider.getSecretKey() != null
    }
}
