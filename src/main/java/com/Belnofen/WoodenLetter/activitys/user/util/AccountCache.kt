/*
 * Caches the signed-in account's data in an encrypted store, keyed by the token that SettingsStore
 * holds, and derives login state from it. A user counts as logged in when a stored token exists,
 * an entry loads for it, and ExpiryCalculator returns a non-null expiry. A version counter guards
 * writes: successful saves bump it, incrementVersion bumps it and wipes storage, and
 * updateIfVersion saves only when the caller's version still matches. Storage and version access
 * runs under this object's monitor, and AccountCacheSession takes the same lock and checks that
 * its Session is still current before acting.
 */
package com.Belnofen.WoodenLetter.activitys.user.util

import android.content.Context
import android.content.SharedPreferences
import app.log.AppUtils
import app.auth.Session
import cipher.StringCipher
import cn.lanrofen.databinding.model.AccountDataModel.AccountData
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.AccountOperations
import com.Belnofen.WoodenLetter.services.ExpiryCalculator
import com.Belnofen.WoodenLetter.services.SettingsStore
import com.Belnofen.WoodenLetter.services.accountstorage.AccountEntry
import com.Belnofen.WoodenLetter.services.accountstorage.AccountCache as StorageCache
import com.Belnofen.WoodenLetter.services.accountstorage.GcmCipher
import com.Belnofen.WoodenLetter.services.accountstorage.CacheKeyUtils
import com.Belnofen.WoodenLetter.services.accountstorage.KeyStoreKeyProvider
import com.Belnofen.WoodenLetter.services.accountstorage.SharedPrefsAccountStorage
import com.Belnofen.WoodenLetter.util.helper.PreferencesHelper as PrefsHelper
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.CancellationException
import json.toJson

object AccountCache {
    // === 常量定义 ===
    private const val INVALID_ID = -1
    /**
     * Returned by the uid lookups when no positive uid is found; saves reject uids at or below
     * zero, so it is never written into an entry.
     */
    private const val INVALID_UID = -1

    // === 配置与缓存管理 ===
    private val reservedValue = StringCipher.encode(byteArrayOf(), byteArrayOf())

    /**
     * Built on first use rather than when the object initializes; Kotlin's default lazy is
     * synchronized, so only one instance is created.
     */
    private val storageLazy = lazy { createStorage() }
    private val storage
        get() = storageLazy.value

    /**
     * Wraps prefs-backed storage in GCM encryption with a keystore key provider; the prefs are
     * given as a function reference rather than an instance.
     */
    private fun createStorage() = StorageCache(
        SharedPrefsAccountStorage(::getStoragePrefs),
        GcmCipher(KeyStoreKeyProvider())
    )

    @StringCipher.Guarded
    private fun getStoragePrefs(): SharedPreferences {
        // The helper instance is obtained before the default prefs are read, the same order getUid
        // uses.
        PrefsHelper.getInstance()
        return PrefsHelper.getDefaultPrefs()
    }

    /**
     * Private-mode preferences holding the auth token, which getAuthToken reads and setAuthToken
     * writes.
     */
    @StringCipher.Guarded
    private fun getAccountPrefs(): SharedPreferences? =
        AppUtils.getContext().getSharedPreferences(
            StringCipher.encode(byteArrayOf(), byteArrayOf()),
            Context.MODE_PRIVATE
        )

    // === 缓存清理 ===

    fun clearAccountCache() = synchronized(this) {
        // Clearing only writes a null token to the account prefs; the encrypted storage and the
        // version counter are left as they are.
        setAuthToken(null)
    }

    // === 登录态管理 ===

    fun getTokenExpiry(): Long? = synchronized(this) {
        val token = SettingsStore.getStoredValue()
        // No stored token means no expiry, so isLoggedIn is false.
        if (token.isNullOrBlank()) {
            null
        } else {
            val entry = storage.load(token) ?: run {
                // synchronized is inline, so this return exits getTokenExpiry itself and releases
                // the lock.
                return null
            }
            ExpiryCalculator.INSTANCE.extendExpiry(
                SettingsStore.getLastSavedTime(),
                entry.lastVerifiedAt,
                System.currentTimeMillis()
            )
        }
    }

    /**
     * Re-enters the monitor through getTokenExpiry; JVM monitors are reentrant, so synchronized
     * callers do not deadlock.
     */
    fun isLoggedIn(): Boolean = getTokenExpiry() != null


    // === 版本控制 ===
    private var version = 0L

    fun getVersion(): Long = synchronized(this) { version }

    /**
     * Clearing storage along with the bump drops cached entries, and any caller still holding the
     * old number fails in updateIfVersion.
     */
    fun incrementVersion() {
        synchronized(this) {
            version++
            storage.clear()
        }
    }

    fun matchesVersion(expectedVersion: Long): Boolean = synchronized(this) {
        expectedVersion == version
    }

    // === 账户数据管理 ===
    @StringCipher.Guarded
    private fun saveAccountData(accountData: AccountData): Boolean {
        // Falls back to the stored token when the data has none; a blank result rejects the save.
        val authToken = accountData.authToken ?: SettingsStore.getStoredValue().orEmpty()
        if (authToken.isBlank()) return false
        // A save needs a positive uid and a non-null gid.
        if ((accountData.profile?.uid ?: INVALID_UID) <= 0 || accountData.profile?.gid == null) return false
        val updatedAt = System.currentTimeMillis()
        // Keeps the earlier verification time only for the same token and only if it lies within
        // 0..now: saved 1000 with now 5000 gives 1000; a saved 6000 or null gives 5000. A new
        // token always gets now.
        val lastVerifiedAt = if (authToken == SettingsStore.getStoredValue()) {
            SettingsStore.getLastSavedTime().takeIf { it != null && it in 0..updatedAt } ?: updatedAt
        } else updatedAt
        val entry = AccountEntry(
            accountData.profile?.uid ?: INVALID_UID,
            lastVerifiedAt,
            authToken
        )
        if (!storage.save((accountData).toJson(), authToken, updatedAt, entry)) {
            StringCipher.encode(byteArrayOf(), byteArrayOf())
            return false
        }
        return true
    }


    /**
     * Loads by the current token, or by an empty string when none is stored; malformed JSON
     * becomes null through runCatching.
     */
    private fun loadAccountData(): AccountData? {
        val entry = storage.load(SettingsStore.getStoredValue().orEmpty()) ?: return null
        return runCatching {
            Gson().fromJson(entry.json, AccountData::class.java)
        }.getOrNull()
    }

    fun needsRefresh(): Boolean = synchronized(this) {
        val tokenPresent = !SettingsStore.getStoredValue().isNullOrBlank()
        // True when a token exists but login state or the cached data cannot be produced from it.
        tokenPresent && (!isLoggedIn() || getAccountData() == null)
    }

    @StringCipher.Guarded
    fun updateAccount(accountData: AccountData) = synchronized(this) {
        // The version rises only when the save succeeds; a failed save changes nothing.
        val updated = saveAccountData(accountData)
        if (updated) {
            version++
        }
    }

    @StringCipher.Guarded
    fun updateIfVersion(accountData: AccountData, expectedVersion: Long): Boolean = synchronized(this) {
        // Example: a caller read version 4; if another update has raised it to 5, this returns
        // false without saving.
        if (!matchesVersion(expectedVersion)) return false
        val updated = saveAccountData(accountData)
        if (updated) {
            version++
        }
        updated
    }

    fun getAccountStatus(): Int = synchronized(this) {
        if (!isLoggedIn()) return -1
        // The entry's version field serves as the status, and -1 covers both the logged-out and
        // the missing-entry cases.
        storage.load(SettingsStore.getStoredValue().orEmpty())?.version ?: -1
    }

    fun getAccountData(): AccountData? = synchronized(this) {
        val isLogin = isLoggedIn()
        if (!isLogin) {
            null
        } else {
            loadAccountData()
        }
    }

    // === 状态检查 ===
    fun isStatusActive(): Boolean = isLoggedIn() && getAccountStatus() == 3
    fun hasAccountStatus(): Boolean = isLoggedIn() && getAccountStatus() > 0
    /**
     * Same result as hasAccountStatus.
     */
    fun isMember(): Boolean = hasAccountStatus()

    // === 用户标识 ===
    fun getDisplayName(): String? {
        val profile = getAccountData()?.profile ?: return null
        // Takes the first non-blank of username, phone and email, in that order.
        return when {
            !profile.username.isNullOrBlank() -> profile.username
            !profile.phone.isNullOrBlank() -> profile.phone
            !profile.email.isNullOrBlank() -> profile.email
            else -> null
        }
    }

    /**
     * Goes through getAccountData, so it needs a logged-in state, unlike getUid, which only needs
     * a stored token.
     */
    fun getProfileUid(): Int = getAccountData()?.profile?.uid ?: INVALID_UID

    @StringCipher.Guarded
    fun getUid(): Int = synchronized(this) {
        val token = SettingsStore.getStoredValue()
        if (token.isNullOrBlank()) return INVALID_UID
        // Tries the cached profile uid first, then two preference fallbacks.
        val profileUid = loadAccountData()?.profile?.uid?.takeIf { it > 0 }
        if (profileUid != null) return profileUid
        PrefsHelper.getInstance()
        val prefs = PrefsHelper.getDefaultPrefs()
        val storedKey = prefs.getString(StringCipher.encode(byteArrayOf(), byteArrayOf()), null)
        // The stored uid is used only when the stored digest matches the digest of the current
        // token.
        if (storedKey == CacheKeyUtils.digestHex(SettingsStore.getStoredValue().orEmpty())) {
            val storedUid = prefs.getInt(StringCipher.encode(byteArrayOf(), byteArrayOf()), INVALID_UID)
            if (storedUid > 0) return storedUid
        }
        // The last fallback parses a uid from another preference string; if parsing gives null, -1
        // is returned.
        CacheKeyUtils.parseVersion(
            prefs.getString(StringCipher.encode(byteArrayOf(), byteArrayOf()), null)
        ) ?: INVALID_UID
    }

    @StringCipher.Guarded
    fun getAuthToken(): String? =
        getAccountPrefs()?.getString(StringCipher.encode(byteArrayOf(), byteArrayOf()), null)

    @StringCipher.Guarded
    fun newSession(repository: Session): AccountOperations {
        return AccountCacheSession(repository)
    }

    /**
     * Each operation first checks that its Session is current; operations that change state return
     * a new session built on Session.create().
     */
    class AccountCacheSession @StringCipher.Guarded constructor(
        private val repository: Session
    ) : AccountOperations {
        @StringCipher.Guarded
        private fun ensureNotCancelled() {
            if (!repository.isCurrent()) {
                // This is java.util.concurrent's CancellationException, thrown once the session is
                // no longer current.
                throw CancellationException(
                    StringCipher.encode(byteArrayOf(), byteArrayOf())
                )
            }
        }

        override fun isActive(): Boolean = repository.isCurrent()

        /**
         * Locks the outer object, so the currency check and the version bump cannot interleave
         * with the cache's other synchronized methods.
         */
        override fun reset(): AccountOperations = synchronized(this@AccountCache) {
            ensureNotCancelled()
            incrementVersion()
            AccountCacheSession(Session.create())
        }

        @StringCipher.Guarded
        override fun withAccount(accountData: AccountData): AccountOperations =
            synchronized(this@AccountCache) {
                ensureNotCancelled()
                // check throws IllegalStateException when the session has no token.
                check(repository.hasToken()) {
                    StringCipher.encode(byteArrayOf(), byteArrayOf())
                }
                val saved = saveAccountData(accountData)
                // A failed save surfaces as an IOException with a localized message, so callers
                // cannot mistake it for success.
                if (!saved) throw IOException(
                    AppUtils.getContext()
                        .getString(R.string.account_cache_save_failed)
                )
                // Unlike updateAccount, this path does not bump the version.
                AccountCacheSession(Session.create())
            }
    }

    @StringCipher.Guarded
    fun setAuthToken(token: String?) {
        // runCatching swallows any preference error, and apply writes asynchronously; on Android,
        // a null token passed to putString removes the key.
        runCatching {
            getAccountPrefs()?.edit()
                ?.putString(StringCipher.encode(byteArrayOf(), byteArrayOf()), token)
                ?.apply()
        }
    }


}
