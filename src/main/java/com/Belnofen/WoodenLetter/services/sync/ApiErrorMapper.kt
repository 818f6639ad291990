/*
 * Turns an HTTP status plus the code and error_code fields of a JSON reply into a typed
 * SyncException, or null when no sync rule matches.
 */
package com.Belnofen.WoodenLetter.services.sync

import org.json.JSONObject

/**
 * API 错误码映射器：将后端返回的 code/error_code 映射为 SyncException。
 */
object ApiErrorMapper {
    /**
     * 检测响应中是否包含同步相关的错误码，并返回对应的 SyncException。
     */
    fun mapError(httpCode: Int, response: JSONObject?, route: String = ""): SyncException? {
        // The body's code wins when present, but a null body or a missing field falls back to
        // httpCode; e.g. HTTP 200 with code 401 still maps to LOGIN.
        val responseCode = response?.optInt("code", httpCode) ?: httpCode
        val errorCode = response?.optInt("error_code", 0) ?: 0

        val errorType = when {
            httpCode == 401 || responseCode == 401 ->
                SyncErrorType.LOGIN
            (httpCode == 403 || responseCode == 403) && errorCode == 40001 ->
                SyncErrorType.MEMBERSHIP_REQUIRED
            (httpCode == 403 || responseCode == 403) && errorCode == 40902 ->
                SyncErrorType.MEMBERSHIP_EXPIRED
            (httpCode == 403 || responseCode == 403) && errorCode == 40903 ->
                SyncErrorType.ACCOUNT_DISABLED
            (httpCode == 503 || responseCode == 503) && errorCode == 40904 ->
                SyncErrorType.MEMBERSHIP_UNAVAILABLE
            // Order matters: a 403 whose error_code is unlisted or absent lands on FORBIDDEN,
            // while a 503 without 40904 returns null.
            httpCode == 403 || responseCode == 403 ->
                SyncErrorType.FORBIDDEN
            // 其他错误不映射
            else -> return null
        }

        return SyncException(
            errorType,
            httpCode,
            response,
            route
        )
    }
}
