/*
 * Keeps one account profile and its optional token record in the SharedPreferences that the
 * provider returns, fetched again on every call. save and clear each build one editor batch and
 * commit it synchronously, returning whether the write succeeded. read reports only the stored
 * version and profile, never the token.
 */
package com.Belnofen.WoodenLetter.services.accountstorage

import android.content.SharedPreferences
import cipher.StringCipher

class SharedPrefsAccountStorage @StringCipher.Guarded constructor(
    private val provider: () -> SharedPreferences,
) : AccountStore {

    @StringCipher.Guarded
    override fun save(profile: String, entry: AccountEntry?): Boolean {
        // Every save first drops the old token and resets the version to 1, so a null entry leaves
        // no token behind. With an entry, the later puts on the same keys replace those values in
        // the batch: an entry with version 3 commits version 3.
        val editor = provider.invoke().edit()
            .putString(KEY_PROFILE, profile)
            .remove(KEY_TOKEN)
            .putInt(KEY_VERSION, 1)

        // The timestamp is stored as its toString() text and the hash as the hex digest of the
        // token, so both are derived from the entry.
        entry?.let { record ->
            editor.putString(KEY_TOKEN, record.token)
                .putString(KEY_TIMESTAMP, record.timestamp.toString())
                .putInt(KEY_VERSION, record.version)
                .putString(KEY_HASH, CacheKeyUtils.digestHex(record.token))
        }

        // commit() writes synchronously and returns false when the write fails, and that result is
        // what save returns.
        return editor.commit()
    }

    @StringCipher.Guarded
    override fun clear(): Boolean {
        // Leaves the same baseline as save with a null entry (version 1, no token) and also
        // removes the timestamp, hash, marker and flag keys.
        return provider.invoke().edit()
            .putString(KEY_PROFILE, "")
            .remove(KEY_TOKEN)
            .putInt(KEY_VERSION, 1)
            .remove(KEY_TIMESTAMP)
            .remove(KEY_HASH)
            .remove(KEY_MARKER)
            .remove(KEY_FLAG)
            .commit()
    }

    @StringCipher.Guarded
    override fun read(): RawAccountCache {
        val prefs = provider.invoke()
        // The version is null only when its key was never written, so the 0 default is never
        // returned; after clear it reads back as 1.
        return RawAccountCache(
            version = if (prefs.contains(KEY_VERSION)) prefs.getInt(KEY_VERSION, 0) else null,
            profile = prefs.getString(KEY_PROFILE, null)
        )
    }

    /**
     * The keys are decoded once, when the companion is initialized, and are shared by every
     * instance.
     */
    companion object {
        @JvmField
        val KEY_VERSION: String = StringCipher.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val KEY_TIMESTAMP: String = StringCipher.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val KEY_PROFILE: String = StringCipher.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val KEY_TOKEN: String = StringCipher.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val KEY_HASH: String = StringCipher.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val KEY_MARKER: String = StringCipher.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val KEY_FLAG: String = StringCipher.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
