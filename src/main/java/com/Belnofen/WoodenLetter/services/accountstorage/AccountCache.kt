/*
 * Keeps one encrypted account record in an AccountStore and remembers its last parsed form. save
 * checks the JSON, can add a verification timestamp, encrypts it with a key input derived from the
 * fingerprint, hex-encodes it behind a label and passes it to the store. load reverses that path
 * and returns null on any failure. All three public methods share the cached entry and the broken
 * flag and are synchronized on the instance, and a failed save or clear makes load return null
 * until a later save or clear succeeds.
 */
package com.Belnofen.WoodenLetter.services.accountstorage

import com.google.gson.JsonParser
import o0O0ooO.o0ooOOo_2 as StringCipher
import java.security.MessageDigest

class AccountCache @StringCipher.Guarded constructor(
    private val store: AccountStore,
    private val cipher: CryptoHelper
) {
    /**
     * Holds the last payload and fingerprint with their parsed record; load reuses it only while
     * both still match.
     */
    private var cached: CacheEntry? = null
    /**
     * While true, load returns null without touching the store.
     */
    private var broken: Boolean = false

    @Synchronized
    fun clear(): Boolean {
        cached = null
        return try {
            // The flag follows the store's result, so a successful clear also leaves the broken
            // state.
            val record = store.clear()
            broken = !record
            record
        } catch (e: Exception) {
            broken = true
            false
        }
    }

    @Synchronized
    @StringCipher.Guarded
    fun load(fingerprint: String): AccountCacheEntry? {
        // 存储已损坏时直接返回 null；读取、解密或解析失败同样返回 null
        if (broken) return null

        return try {
            val preferences = store.read()
            val payload = preferences.profile
                ?.takeUnless { it.isBlank() }
                ?: return null
            // Length cap on the raw stored text, checked before any hex decoding or decryption.
            if (payload.length > 524416) return null
            if (!payload.startsWith(PREFIX)) return null

            // 仅接受当前版本的缓存
            val version = preferences.version
            // A missing version is accepted; only a differing one is rejected.
            if (version != null && version != VERSION) return null

            val entry = cached
            // The cached record is dropped when the stored text changed since it was cached or the
            // fingerprint differs.
            if (entry != null && (entry.value != payload || entry.account != fingerprint)) {
                cached = null
            }
            cached?.recordCopy?.let { return it }

            // Skips the first five characters before hex decoding; the key input is the salted
            // hash of the fingerprint, as in save.
            val bytes = cipher.decrypt(hexToBytes(payload.substring(5)), saltedHash(fingerprint))
            require(bytes.size <= MAX_LENGTH) { StringCipher.OooO0O0(byteArrayOf(), byteArrayOf()) }
            val parsed = parseRecord(bytes.toString(Charsets.UTF_8))

            cached = CacheEntry(value = payload, account = fingerprint,
                recordCopy = parsed)
            parsed
        } catch (e: Exception) {
            // Dropping the cached record makes the next call decode in full again.
            cached = null
            null
        }
    }

    @StringCipher.Guarded
    @Synchronized
    fun save(
        value: String,
        fingerprint: String,
        lastVerifiedAt: Long? = null,
        entry: AccountEntry? = null
    ): Boolean {
        return try {
            // A given entry must carry the fingerprint as its token, a positive version and a
            // non-negative timestamp.
            require(entry == null ||
                    (entry.token == fingerprint && !entry.token.isBlank() && entry.version > 0 &&
                            entry.timestamp >= 0)) { StringCipher.OooO0O0(byteArrayOf(), byteArrayOf()) }

            // With lastVerifiedAt, the value must be a JSON object and gets the timestamp added as
            // a property; otherwise it is stored unchanged.
            val json = lastVerifiedAt?.let { timestamp ->
                require(timestamp >= 0) { StringCipher.OooO0O0(byteArrayOf(), byteArrayOf()) }
                require(value.length <= MAX_LENGTH) { StringCipher.OooO0O0(byteArrayOf(), byteArrayOf()) }
                val parsed = JsonParser.parseString(value).asJsonObject
                parsed.addProperty(StringCipher.OooO0O0(byteArrayOf(), byteArrayOf()), timestamp)
                parsed.toString()
            } ?: value
            // Rejects malformed records before anything is encrypted or written.
            val record = parseRecord(json)
            val bytes = json.toByteArray(Charsets.UTF_8)
            require(bytes.size <= MAX_LENGTH) { StringCipher.OooO0O0(byteArrayOf(), byteArrayOf()) }
            val salt = saltedHash(fingerprint)
            // Retries once, only when the cipher reports the failure as retryable; other errors
            // reach the outer catch.
            val encrypted = try {
                cipher.encrypt(bytes, salt)
            } catch (e: Exception) {
                if (!cipher.isRetryable(e)) throw e
                cipher.encrypt(bytes, salt)
            }
            val encoded = LABEL + bytesToHex(encrypted)
            // Set before the store write; if the write returns false, invalidate clears it again.
            cached = CacheEntry(value = encoded, account = fingerprint,
                recordCopy = record)
            broken = false
            val stored = store.save(encoded, entry)
            if (!stored) invalidate() else {
                cached = CacheEntry(value = encoded, account = fingerprint,
                    recordCopy = record)
            }
            stored
        } catch (e: Exception) {
            invalidate()
            false
        }
    }

    @StringCipher.Guarded
    private fun saltedHash(value: String): ByteArray {
        // SALT bytes are prepended to the digest of the fingerprint.
        val hash = MessageDigest.getInstance(StringCipher.OooO0O0(byteArrayOf(), byteArrayOf()))
            .digest(value.toByteArray(Charsets.UTF_8))
        return SALT + hash
    }

    @StringCipher.Guarded
    private fun hexToBytes(value: String):  ByteArray {
        require(value.length % 2 == 0) { StringCipher.OooO0O0(byteArrayOf(), byteArrayOf()) }
        // Two hex characters make one byte, high nibble first: "a3" gives 10 and 3, (10 shl 4) or
        // 3 = 163, stored as -93; odd lengths or non-hex characters throw.
        return ByteArray(value.length / 2) { index ->
            val high = Character.digit(value[index * 2], 16)
            val low = Character.digit(value[index * 2 + 1], 16)
            require(high >= 0 && low >= 0) { StringCipher.OooO0O0(byteArrayOf(), byteArrayOf()) }
            ((high shl 4) or low).toByte()
        }
    }

    @StringCipher.Guarded
    private fun bytesToHex(bytes: ByteArray): String {
        val hex = StringCipher.OooO0O0(byteArrayOf(), byteArrayOf())
        return buildString(bytes.size * 2) {
            bytes.forEach { byte ->
                val key = byte.toInt() and 255
                append(hex[key ushr 4])
                append(hex[key and 15])
            }
        }
    }

    @StringCipher.Guarded
    private fun parseRecord(value: String): AccountCacheEntry {
        require(value.length <= MAX_LENGTH) { StringCipher.OooO0O0(byteArrayOf(), byteArrayOf()) }
        val document = JsonParser.parseString(value).asJsonObject
        // The version is a number inside a nested object; a value such as 1.5 fails toIntOrNull
        // and throws.
        val version = document.getAsJsonObject(StringCipher.OooO0O0(byteArrayOf(), byteArrayOf())).getAsJsonPrimitive(StringCipher.OooO0O0(byteArrayOf(), byteArrayOf())).let { primitive ->
            require(primitive.isNumber) { StringCipher.OooO0O0(byteArrayOf(), byteArrayOf()) }
            primitive.asString
        }.toIntOrNull() ?: throw IllegalArgumentException(StringCipher.OooO0O0(byteArrayOf(), byteArrayOf()))
        return AccountCacheEntry(
            version = version, lastVerifiedAt = document.get(StringCipher.OooO0O0(byteArrayOf(), byteArrayOf()))
                ?.let { element ->
                    require(element.isJsonPrimitive && element.asJsonPrimitive.isNumber) { StringCipher.OooO0O0(byteArrayOf(), byteArrayOf()) }
                    element.asString.toLongOrNull() ?: throw IllegalArgumentException(StringCipher.OooO0O0(byteArrayOf(), byteArrayOf()))
                }?.also { require(it >= 0) { StringCipher.OooO0O0(byteArrayOf(), byteArrayOf()) } },
            json = value
        )
    }

    /**
     * Called only from save, which already holds the instance lock.
     */
    private fun invalidate() {
        cached = null
        broken = true
    }

    data class CacheEntry @StringCipher.Guarded constructor(
        val value: String,
        val account: String,
        val recordCopy: AccountCacheEntry
    )

    companion object {
        const val VERSION = 1
        /**
         * 262144 is the cap on JSON characters and on encoded or decrypted bytes.
         */
        private const val MAX_LENGTH = 256 * 1024
        @JvmField
        val PREFIX = StringCipher.OooO0O0(byteArrayOf(), byteArrayOf())
        private val LABEL = StringCipher.OooO0O0(byteArrayOf(), byteArrayOf())
        private val SALT = StringCipher.OooO0O0(byteArrayOf(), byteArrayOf())
            .toByteArray(Charsets.UTF_8)
    }
}
