package com.Belnofen.WoodenLetter.services

import app.auth.Session
import cn.lanrofen.databinding.model.AccountDataModel
import com.Belnofen.WoodenLetter.model.ADInfoModel
import com.Belnofen.WoodenLetter.model.UNIBaseModel
import com.Belnofen.WoodenLetter.util.helper.TrustAllManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import app.math.PremiumConfigHelper

/**
 * UserRepositories — 用户相关的网络请求：URL、请求参数、响应校验。
 */
object UserRepositories {

    /**
     * 获取用户信息。
     * 401 / 403 视为登录态失效，抛出 ApiException。
     */
    object GetUserProfileRefreshAction {
        suspend operator fun invoke(session: Session): AccountDataModel.AccountData {
            val res = execute(session)
            // A null code also fails this check and is reported as -1.
            if (res.code != 200) throw ApiException(res.errorMsg.toString(), res.code ?: -1)
            // A 200 without account data raises IllegalArgumentException rather than ApiException,
            // so callers catching only ApiException will miss it.
            return res.accountData ?: throw IllegalArgumentException("Account profile is missing")
        }

        fun configureRequest(session: Session, builder: Request.Builder) {
            builder.tag(session)                            // 注入Session参数
                .url(AuthEndpoints.PROFILE_URL)   // 获取用户信息 接口
                .get()                                      // GET请求 (no body)
        }

        internal suspend fun execute(session: Session): AccountDataModel {
            val response = ApiClient.buildCall { builder ->
                configureRequest(session, builder)
            }.execute()
            val statusCode = response.code
            // The status is read before `use` so a 401 or 403 closes the response before throwing.
            // Other statuses still have their body read and parsed.
            val body = response.use {
                if (statusCode == 401 || statusCode == 403) {
                    val message = response.message.ifBlank { "Account authorization expired" }
                    throw ApiException(message, statusCode)
                }
                ResponseUtils.readResponseBody(response)
            }
            return PremiumConfigHelper.fromJson(body, AccountDataModel::class.java)
        }
    }

    /**
     * 执行 refresh，并原样返回其结果。
     */
    object GetUserProfileResultAction {
        /**
         * A failure from refresh is returned unchanged, with no retry or mapping.
         */
        suspend operator fun invoke(refresh: AccountProfileRefresher): Result<AccountDataModel.AccountData> =
            refresh.refresh()
    }

    /**
     * 更新邮箱或手机号 — 走 IO Dispatcher，结果以 Result 返回。
     */
    object UpdateEmailOrPhoneAction {
        suspend operator fun invoke(
            type: String,
            target: String,
            verifyCode: String
        ): Result<Boolean> = withContext(ResponseUtils.IO_DISPATCHER) {
            // The call is built outside runCatching, so errors from buildCall escape instead of
            // becoming a failed Result.
            val call = ApiClient.buildCall { builder ->
                configureRequest(type, target, verifyCode, builder)
            }
            runCatching {
                val response: UNIBaseModel = ResponseUtils.executeAsModel(call)
                // A non-200 body code becomes a failure carrying the server message. Success is
                // always `true`.
                if (response.code != 200) throw Exception(response.message)
                true
            }
        }

        fun configureRequest(type: String, target: String, verifyCode: String, builder: Request.Builder) {
            builder.url(UserRepositories.buildEndpoint(type)).apply {
                val body = FormBody.Builder()
                    .add(type, target)
                    .add("code", verifyCode)
                    .build()
                method("PATCH", body)
            }
        }
    }

    /**
     * 获取广告位信息 — 无需 Session，走 IO Dispatcher，结果以 Result 返回。
     */
    object FetchAdPosInfoAction {
        suspend operator fun invoke(
            alias: String,
            provider: String
        ): Result<ADInfoModel.ADInfo> = withContext(ResponseUtils.IO_DISPATCHER) {
            // 此处配置的客户端没有被构建，也没有被使用
            OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .apply {
                    try {
                        sslSocketFactory(CustomSslSocketFactory(), TrustAllManager())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                .callTimeout(1000L, TimeUnit.MILLISECONDS)
            val call = ApiClient.buildCall { builder ->
                configureRequest(alias, provider, builder)
            }
            runCatching {
                val response = PremiumConfigHelper.fromJson(
                    ResponseUtils.executeAsString(call),
                    ADInfoModel::class.java
                )
                // A parse or network error and a rejected response both end up as a failed Result.
                if (!UserRepositories.isSuccess(response)) throw Exception(response.errorMsg)
                response.data
            }
        }

        /**
         * 设置请求参数。
         * GET 请求：URL 拼接 query 参数。
         */
        fun configureRequest(alias: String, provider: String, builder: Request.Builder) {
            // 核心参数：alias + provider（拼到URL上）
            builder.url("https://uapi.app.example/misc/ad/pos/info?posAlias=$alias&provider=$provider")
        }
    }

    /**
     * 第三方账号登录 — 走 IO Dispatcher，结果以 Result 返回。
     * QQ 提交 access_token，其余渠道提交 code。
     */
    object LoginByViaAction {
        suspend operator fun invoke(
            channel: ChannelType,
            code: String
        ): Result<AccountDataModel> = withContext(ResponseUtils.IO_DISPATCHER) {
            val call = ApiClient.buildCall { builder ->
                configureRequest(channel, code, builder)
            }
            runCatching {
                val res = PremiumConfigHelper.fromJson(
                    ResponseUtils.executeAsString(call),
                    AccountDataModel::class.java
                )
                if (!UserRepositories.isSuccess(res)) throw Exception(res.errorMsg)
                res
            }
        }

        fun configureRequest(channel: ChannelType, code: String, builder: Request.Builder) {
            // Only QQ goes to the QQ endpoint. Every other channel, present or future, is sent to
            // the WeChat endpoint.
            builder.url(if (channel == ChannelType.QQ) AuthEndpoints.QQ_APP_LOGIN_URL else AuthEndpoints.WECHAT_APP_LOGIN_URL).apply {
                // The form field name follows the same split, so both must change together when a
                // channel is added.
                val name = if (channel == ChannelType.QQ) "access_token" else "code"
                method("POST", FormBody.Builder().add(name, code).build())
            }
        }
    }
}
