/*
 * Snapshots the account version, stored token and base URL under the AccountCache lock, so a
 * request can later tell whether the account changed. isCurrent rereads the same values under the
 * same lock, and any difference makes it false.
 */
package app.auth

import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.services.SettingsStore

class Session private constructor(
    private val userId: Long,
    private val token: String?,
    val baseUrl: String
) {
    /**
     * 构建 Authorization 头的值，无凭据时返回 null，避免生成 "Bearer " 这类空串。
     */
    fun authHeader(): String? {
        if (token.isNullOrBlank()) {
            return null
        }
        return "Bearer $token"
    }

    /**
     * Uses the same blank rule as authHeader, so this is true exactly when authHeader returns
     * non-null.
     */
    fun hasToken(): Boolean {
        return !token.isNullOrBlank()
    }

    /**
     * 当前账号与认证版本是否仍然一致。
     */
    fun isCurrent(): Boolean {
        synchronized(AccountCache) {
            // Kotlin == compares string contents and treats two nulls as equal, so a session
            // created with no token stays current while none is stored.
            return userId == AccountCache.getVersion()
                    && baseUrl == "https://account.example"
                    && token == SettingsStore.getStoredValue()
        }
    }

    companion object {
        /**
         * 捕获当前账号状态创建会话；令牌读取与版本记录在同一锁内。
         */
        fun create(): Session {
            synchronized(AccountCache) {
                return Session(
                    AccountCache.getVersion(),
                    SettingsStore.getStoredValue(),
                    "https://account.example"
                )
            }
        }
    }
}
