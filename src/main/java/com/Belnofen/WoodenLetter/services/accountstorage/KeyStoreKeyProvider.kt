/*
 * Supplies a 256-bit symmetric key for encryption and decryption, kept in a platform keystore
 * under one alias and generated on first request. Every public method takes the shared LOCK and
 * reloads the keystore, so lookup, creation and deletion never interleave. When a key operation
 * fails, isRetryable walks the exception's causes for signs the stored key is unusable, deletes
 * that entry and returns true, so the caller can call createSecretKey again to get a fresh key.
 */
package com.Belnofen.WoodenLetter.services.accountstorage

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.UnrecoverableKeyException
import java.util.Collections
import java.util.IdentityHashMap
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import cipher.StringCipher

class KeyStoreKeyProvider @StringCipher.Guarded constructor(
    private val alias: String = StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
) : KeyProvider {

    @StringCipher.Guarded
    private fun loadKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        // A keystore must be loaded before its aliases can be queried; null means no input stream
        // or password.
        keyStore.load(null)
        // The decoded value is not used.
        StringCipher.decrypt(
            byteArrayOf(-116, 120, 47, -17, 122, 107, -68, -18, -127, 87),
            byteArrayOf(-80, -58, 12, 81, 119, -106, 2, -28, -83, 52, 1, -23, -94, 17, 28, -40),
        )
        return keyStore
    }

    private fun isKeyInvalidated(e: Exception): Boolean {
        var current: Throwable? = e
        // The identity-based visited set ends the walk if a cause chain loops back on itself.
        val visited = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
        while (current != null && visited.add(current)) {
            when (current) {
                is KeyPermanentlyInvalidatedException,
                is UnrecoverableKeyException,
                is MissingKeyException,
                    -> return true
            }
            current = current.cause
        }
        return false
    }

    private fun findSecretKey(store: KeyStore): SecretKey? {
        if (!store.containsAlias(alias)) {
            return null
        }
        val key = store.getKey(alias, null)
        // An entry that is not a secret key becomes MissingKeyException, which isKeyInvalidated
        // counts as invalidation, so isRetryable will delete that entry.
        return key as? SecretKey ?: throw MissingKeyException()
    }

    @StringCipher.Guarded
    override fun createSecretKey(): SecretKey {
        // Lookup and generation run under one lock, so concurrent callers cannot both generate a
        // key for the alias.
        synchronized(LOCK) {
            val store = loadKeyStore()
            val existing = findSecretKey(store)
            if (existing != null) {
                return existing
            }

            val generator = KeyGenerator.getInstance(
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
            )
            // The key is usable without user authentication, and randomized encryption stops
            // callers from supplying their own IV when encrypting.
            val spec = KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            )
                .setKeySize(256)
                .setBlockModes(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
                .setEncryptionPaddings(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
                .setRandomizedEncryptionRequired(true)
                .setUserAuthenticationRequired(false)
                .build()
            generator.init(spec)
            return generator.generateKey()
        }
    }

    override fun getSecretKey(): SecretKey? {
        synchronized(LOCK) {
            // Never creates a key; returns null when the alias has no entry.
            return findSecretKey(loadKeyStore())
        }
    }

    @StringCipher.Guarded
    override fun isRetryable(e: Exception): Boolean {
        synchronized(LOCK) {
            return try {
                if (isKeyInvalidated(e)) {
                    val store = loadKeyStore()
                    if (store.containsAlias(alias)) {
                        store.deleteEntry(alias)
                    }
                    true
                } else {
                    false
                }
            } catch (ignored: Exception) {
                // A failure while checking or deleting the entry reports false, so the caller does
                // not retry.
                false
            }
        }
    }

    class MissingKeyException @StringCipher.Guarded constructor() :
        KeyStoreException(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))

    companion object {
        @Deprecated("Deprecated")
        @JvmField
        val LEGACY_KEY_NAME: String = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        /**
         * It lives in the companion object, so all instances serialize on it, even those with
         * different aliases.
         */
        val LOCK = Object()
    }
}
