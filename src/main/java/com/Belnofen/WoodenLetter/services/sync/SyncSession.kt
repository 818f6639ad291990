/*
 * Captures the account's server origin, uid, token and expiry as one immutable snapshot, read
 * under the AccountCache monitor so the values agree. Later checks build a fresh snapshot and
 * compare it with this one to detect a logout, an account switch or a token change. Authorization
 * adds JWT claim checks on top of that comparison. Callers get a snapshot from getCurrentSession,
 * then gate their work with requireLogin or inSession.
 */
package com.Belnofen.WoodenLetter.services.sync

import android.util.Base64
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.services.SettingsStore
import java.security.MessageDigest
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

/**
 * 同步凭证快照。当前账号会话变化后，该快照即不再是当前会话（见 [isCurrentSession]）。
 */
data class SyncSession(

    // 服务端基址（去尾斜杠）。
    val origin: String,

    // 账号标识，参与身份指纹与凭证校验。
    val version: Int,

    // 登录凭证过期时间，取自 [AccountCache]。
    val expiresAt: Long,

    // 登录凭证（JWT）。
    private val token: String,

    // 平台短值，参与 UA。
    val platform: String = "Android",

    ) {

    /** 身份串：基址|账号标识，作为 [scope] 的摘要输入。 */
    val identity: String get() = "$origin|$version"

    /** 身份串的 SHA-256 摘要，作为云同步分区的 scope。 */
    val scope: String get() = sha256Hex(identity)

    /** 与服务端对齐的 UA：含平台 + 应用版本 + 应用构建号。 */
    val userAgent: String get() = userAgentFor(platform)

    /** Authorization 头的值。 */
    val authorizationHeader: String get() = "Bearer $token"

    /** 快照属于当前会话，且 JWT 声明（`sub`、未过期的 `exp`）有效。 */
    val isAuthorized: Boolean
        get() = isCurrentSession && checkTokenClaims(token, version)

    /** 该快照的会话是否仍是“当前”账号会话（未登出/未切换）。 */
    val isCurrentSession: Boolean
        get() = synchronized(AccountCache) {
            // Data class equality covers every constructor field, so a new token or expiry also
            // makes this false. A null current session makes it false too, and an
            // IllegalArgumentException from getCurrentSession propagates.
            getCurrentSession() == this
        }

    /** 凭证不可接受时抛出登录态异常。 */
    fun requireLogin() {
        // isCurrentSession is evaluated first, so a stale snapshot fails before any token parsing.
        if (!isAuthorized) {
            throw SyncException(SyncErrorType.LOGIN)
        }
    }

    /**
     * 在 [AccountCache] 的锁内执行 [block]；快照已不属于当前会话时抛出会话异常。
     */
    fun <T> inSession(block: () -> T): T = synchronized(AccountCache) {
        // The AccountCache monitor is reentrant, so the nested lock in isCurrentSession cannot
        // deadlock here.
        if (!isCurrentSession) {
            throw SyncException(SyncErrorType.SESSION)
        }
        // block runs while the lock is held, so no account change can interleave with it, but
        // other AccountCache lock users wait meanwhile.
        block()
    }

    /** Notes how a sync request of this session ended, in the log. */
    fun record(kind: SyncRequestKind) {
        android.util.Log.d("SyncSession", "request $kind")
    }

    /**
     * Overrides the generated toString so the private token stays out of printed text.
     */
    override fun toString(): String = "SyncSession(scope=$scope)"

    companion object {

        /**
         * 取当前同步会话。无账号或凭证为空时返回 null；
         * 基址带用户信息、查询或片段时抛出 [IllegalArgumentException]。
         */
        fun getCurrentSession(): SyncSession? = synchronized(AccountCache) {
            // 身份与凭证均在同一锁内读取并一次性封入不可变快照。
            val uid = AccountCache.getProfileUid()
            val token = SettingsStore.getStoredValue()

            // A uid of zero or below, or a null or blank token, yields null before the origin is
            // parsed.
            if (uid <= 0 || token.isNullOrBlank()) return null
            val url = "".toHttpUrl()
            require(url.username.isEmpty() && url.password.isEmpty() && url.query == null && url.fragment == null)

            return SyncSession(
                origin = url.toString().trimEnd('/'),
                version = uid,
                expiresAt = AccountCache.getTokenExpiry() ?: 0L,
                token = token,
            )
        }

        /**
         * 校验 JWT 三段式、`sub` 存在与 `exp` 未过期。解码或转换异常时返回 false。
         */
        private fun checkTokenClaims(token: String, uid: Int): Boolean {
            return try {
                if (uid <= 0) return false
                val jwtParts = token.split(*charArrayOf())
                if (jwtParts.size != 3) return false
                val payloadNode = JSONObject(Base64.decode(jwtParts[1], Base64.URL_SAFE).toString(Charsets.UTF_8))
                val subVal = payloadNode.opt("sub") ?: return false
                val expVal = payloadNode.opt("exp") ?: return false

                val nowSec = System.currentTimeMillis() / 1000
                // exp is in seconds and the comparison is strict: with exp 1700, the token passes
                // at now 1699 but fails at 1700. A non-integer exp such as 1.5 throws and ends as
                // false.
                nowSec < expVal.toString().toLong()
            } catch (e: Throwable) {
                false
            }
        }

        /** 当前账号的 scope 指纹；无账号时为 null。 */
        fun getCurrentScope(): String? = synchronized(AccountCache) {
            // Needs no token, so it can return a scope while getCurrentSession returns null for a
            // blank token.
            val uid = AccountCache.getUid()
            if (uid <= 0) return null
            return sha256Hex("".toHttpUrl().toString().trimEnd('/') + "|" + uid)
        }

        fun sha256Hex(identity: String): String {
            val digest = MessageDigest.getInstance("SHA-256")
                .digest(identity.toByteArray(Charsets.UTF_8))
            return digest.joinToString(separator = "") { "".format(it) }
        }

        /**
         * 已登录且存储的凭证声明有效时为 true；读取异常视为无效。
         */
        fun isSessionValid(): Boolean {
            // The login flag, token and uid are read under one lock, so all three come from the
            // same account state.
            return synchronized(AccountCache) {
                try {
                    if (!AccountCache.isLoggedIn()) return false
                    val token = SettingsStore.getStoredValue() ?: ""
                    val uid = AccountCache.getProfileUid()
                    // Unlike isAuthorized, this compares no snapshot; it checks only the stored
                    // token against the current uid.
                    checkTokenClaims(token, uid)
                } catch (e: Throwable) {
                    false
                }
            }
        }

        /** 与服务端对齐的 UA：含平台 + 应用版本 + 应用构建号。 */
        fun userAgentFor(platform: String = "Android"): String =
            "WoodBox-$platform/8.0.6 " +
                "WoodBox-VC/20261121"
    }
}
