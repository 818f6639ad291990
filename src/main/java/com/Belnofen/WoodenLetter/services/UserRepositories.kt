/*
 * Wraps the user-account HTTP calls, each as a suspend function. These cover third-party login and
 * registration, the existence check, username change, password reset, logout, verification codes,
 * profile fetch, contact update and ad position lookup. Each builds a request through
 * ApiClient.buildCall, runs it on an IO dispatcher, parses the JSON reply and turns it into a
 * Result or a thrown exception. Success is judged by a body code of 200, mostly through isSuccess,
 * and any other code becomes an exception that carries the server's message. The nested action
 * objects keep request setup in configureRequest, apart from executing the call.
 */
package com.Belnofen.WoodenLetter.services

import cn.lanrofen.databinding.model.AccountDataModel
import com.Belnofen.WoodenLetter.model.UNIBaseModel
import app.net.codec.DataHolder
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import java.net.URLEncoder
import app.auth.Session
import com.Belnofen.WoodenLetter.model.ADInfoModel
import com.Belnofen.WoodenLetter.util.helper.TrustAllManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import app.math.PremiumConfigHelper
import java.util.concurrent.CancellationException

/**
 * UserRepositories — 用户相关的网络请求：URL、请求参数、响应校验。
 */
object UserRepositories {

    /**
     * 使用平台类型（QQ 或微信）登录或注册。
     *
     * @param channel 第三方认证平台
     * @param isReg 是否为注册
     * @param username 用户名（注册时）或账号（登录时）
     * @param password 密码
     * @param code 作为 pendingContinueId 提交的标识
     * @return 账户信息；成功或错误码为 10027 时返回，否则为失败
     */
    suspend fun loginByViaOauth(
        channel: ChannelType,
        isReg: Boolean,
        username: String,
        password: String,
        code: String,
    ): Result<AccountDataModel> = withContext(Dispatchers.IO) {
        // Picks one of four endpoints from channel and isReg; for example WECHAT with isReg false
        // gives the WeChat login-and-connect URL. The when is exhaustive over ChannelType, so
        // adding a constant there will not compile until it is handled here.
        val url = when (channel) {
            ChannelType.QQ ->
                if (isReg) ApiClient2.QQ_REGISTER_AND_CONNECT_URL else ApiClient2.QQ_LOGIN_AND_CONNECT_URL

            ChannelType.WECHAT ->
                if (isReg) ApiClient2.WECHAT_REGISTER_AND_CONNECT_URL else ApiClient2.WECHAT_LOGIN_AND_CONNECT_URL
        }
        // runCatching would also capture CancellationException, and the onFailure below rethrows
        // it so that a cancelled coroutine stops instead of receiving a failed Result; the same
        // pattern is used by most calls in this object.
        runCatching {
            val call = ApiClient.buildCall { builder ->
                builder.url(url)
                val dataHolder = DataHolder(0)
                // The username argument is sent under the key username when registering and under
                // account when logging in; code travels as pendingContinueId.
                dataHolder.addParam(if (isReg) "username" else "account", username)
                dataHolder.addParam("password", password)
                dataHolder.addParam("pendingContinueId", code)
                builder.method("POST", dataHolder.buildSnapshot())
            }
            // The body is read as a string and mapped with JsonMapper, so a malformed reply throws
            // inside runCatching and ends up as a failed Result.
            val accountDataModel: AccountDataModel =
                JsonMapper.fromJson(
                    ResponseUtils.executeAsString(call),
                    AccountDataModel::class.java
                )
            when {
                // Error code 10027 is returned exactly like a success, so callers must inspect
                // errorCode to tell the two apart; any other code throws with the server message.
                isSuccess(accountDataModel) || accountDataModel.errorCode == 10027 -> accountDataModel
                else -> throw Exception(accountDataModel.message)
            }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * 处理查询用户是否存在的请求。
     *
     * @param account 要确认它的账户
     * @return 请求成功时为成功结果，否则为失败
     */
    suspend fun queryUserIsExists(account: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            runCatching {
                // The account is URL-encoded as UTF-8 before being appended as a query parameter,
                // so characters such as + or @ reach the server intact.
                val call = ApiClient.buildCall { builder ->
                    builder.url(ApiClient2.EXISTS_URL + "?account=" + URLEncoder.encode(account, "UTF-8"))
                    builder.get()
                }
                val unIBaseModel: UNIBaseModel = ResponseUtils.executeAsModel(call)
                // The Result carries no data, only whether the server answered with code 200.
                when (isSuccess(unIBaseModel)) {
                    true -> Unit
                    else -> throw Exception(unIBaseModel.message)
                }
            }.onFailure { if (it is CancellationException) throw it }
        }
    }

    /**
     * 设置用户名称
     *
     * @param userName 新的用户名称
     * @return 设置结果
     */
    suspend fun setUserName(userName: String): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val call = ApiClient.buildCall { builder ->
                    builder.url(ApiClient2.USERNAME_URL)
                    // The new name is sent form-encoded in a PATCH body. A successful Result
                    // therefore always holds true, because any code other than 200 becomes a
                    // failure.
                    builder.method("PATCH", FormBody.Builder().add("username", userName).build())
                }
                val unIbaseModel: UNIBaseModel = JsonMapper.fromJson(
                    ResponseUtils.executeAsString(call),
                    UNIBaseModel::class.java
                )
                when (unIbaseModel.code) {
                    200 -> true
                    else -> throw Exception(unIbaseModel.message)
                }
            }.onFailure { if (it is CancellationException) throw it }
        }
    }

    /**
     * 更改密码
     *
     * @param isPhone true-手机号,false-邮箱
     * @param account 要更改的账户
     * @param password 新的密码
     * @param code 验证码
     */
    suspend fun resetPassword(
        isPhone: Boolean,
        account: String,
        password: String,
        code: String,
    ): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val call = ApiClient.buildCall { builder ->
                    builder.url(ApiClient2.RESET_PASSWORD_URL)
                    val dataHolder = DataHolder(0)
                    // The channel is sent upper case here (PHONE or EMAIL), while sendCode sends
                    // lower-case phone or email.
                    dataHolder.addParam("channel", if (isPhone) "PHONE" else "EMAIL")
                    dataHolder.addParam("account", account)
                    dataHolder.addParam("password", password)
                    dataHolder.addParam("code", code)
                    builder.method("POST", dataHolder.buildSnapshot())
                }
                // Despite its name, requestBody holds the parsed response model.
                val requestBody: UNIBaseModel = ResponseUtils.executeAsModel(call)
                when (requestBody.code) {
                    200 -> true
                    else -> throw Exception(requestBody.message)
                }
            }.onFailure { if (it is CancellationException) throw it }
        }
    }

    /**
     * 注销用户与服务器的会话。
     */
    suspend fun logout(): Result<Unit> {
        val result = withContext(Dispatchers.IO) {
            runCatching {
                val call = ApiClient.buildCall { builder ->
                    builder.url(ApiClient2.LOGOUT_URL)
                    // An empty form body is passed because OkHttp rejects a POST without a body.
                    builder.method("POST", FormBody.Builder().build())
                }
                val modelx: UNIBaseModel = ResponseUtils.executeAsModel(call)
                // Success yields Unit; the caller learns nothing beyond whether the code was 200.
                if (isSuccess(modelx)) {
                    Unit
                } else {
                    throw Exception(modelx.message)
                }
            }.onFailure { if (it is CancellationException) throw it }
        }
        return result
    }

    /**
     * 处理验证码发送的请求。
     *
     * @param target 接收验证码的账户
     * @param token 作为 challenge 提交的验证凭据
     * @param isPhone 是否为手机
     * @param codeType 验证码类型
     */
    suspend fun sendCode(
        target: String,
        token: String,
        isPhone: Boolean,
        codeType: String,
    ): Result<UNIBaseModel> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val call = ApiClient.buildCall { builder ->
                    builder.url("https://api.example/user/sendCode")
                    val dataHolder = DataHolder(0)
                    dataHolder.addParam("target", target)
                    dataHolder.addParam("challenge", token)
                    dataHolder.addParam("channel", if (isPhone) "phone" else "email")
                    dataHolder.addParam("codeType", codeType)
                    builder.method("POST", dataHolder.buildSnapshot())
                }
                val requestBody: UNIBaseModel = ResponseUtils.executeAsModel(call)
                // On success the whole model is returned. On failure a RequestException is built
                // from errorMsg through a string template, so a null errorMsg becomes the text
                // null.
                when (isSuccess(requestBody)) {
                    true -> requestBody
                    else -> throw RequestException("${requestBody.errorMsg}")
                }
            }.onFailure { if (it is CancellationException) throw it }
        }
    }

    // 判断接口返回是否成功
    /** The profile endpoint that sets the account's [type] of contact, "phone" or "email". */
    fun buildEndpoint(type: String): String = if (type == "phone") ApiClient2.PHONE_URL else ApiClient2.EMAIL_URL

    /**
     * Null-tolerant: a null model, a null code or any code other than exactly 200 gives false.
     */
    fun isSuccess(model: UNIBaseModel?): Boolean {
        return model?.code == 200
    }

    /**
     * Both loginByViaOauth and LoginByViaAction branch on this enum, and LoginByViaAction treats
     * every value other than QQ as WeChat.
     */
    enum class ChannelType {
        QQ,
        WECHAT
    }

    /**
     * 获取用户信息。
     * 401 / 403 视为登录态失效，抛出 ApiException。
     */
    object GetUserProfileRefreshAction {
        /**
         * Runs execute, then turns a body code other than 200 into ApiException, using -1 when the
         * code is null. It throws IllegalArgumentException when a 200 body has no accountData.
         * Errors are thrown here rather than wrapped in a Result.
         */
        suspend operator fun invoke(session: Session): AccountDataModel.AccountData {
            val res = execute(session)
            if (res.code != 200) throw ApiException(res.errorMsg.toString(), res.code ?: -1)
            return res.accountData ?: throw IllegalArgumentException("Account profile is missing")
        }

        fun configureRequest(session: Session, builder: Request.Builder) {
            // The session is stored as the request tag, so code that later handles this Request
            // can read it back through tag().
            builder.tag(session)                            // 注入Session参数
                .url(ApiClient2.PROFILE_URL)   // 获取用户信息 接口
                .get()                                      // GET请求 (no body)
        }

        /**
         * Calls execute() directly without switching dispatcher, so the calling thread blocks
         * until the response arrives. HTTP 401 or 403 throws ApiException before the body is read.
         */
        internal suspend fun execute(session: Session): AccountDataModel {
            val response = ApiClient.buildCall { builder ->
                configureRequest(session, builder)
            }.execute()
            val statusCode = response.code
            // use closes the response both when ApiException is thrown and after the body has been
            // read, releasing the connection on either path.
            val body = response.use {
                if (statusCode == 401 || statusCode == 403) {
                    // A blank HTTP reason phrase, which HTTP/2 responses always have, is replaced
                    // by a fixed message.
                    val message = response.message.ifBlank { "Account authorization expired" }
                    throw ApiException(message, statusCode)
                }
                ResponseUtils.readResponseBody(response)
            }
            // Parsing uses the string already read, after the response has been closed; the body's
            // code field is checked only in invoke.
            return PremiumConfigHelper.fromJson(body, AccountDataModel::class.java)
        }
    }

    /**
     * 执行 refresh，并原样返回其结果。
     */
    object GetUserProfileResultAction {
        suspend operator fun invoke(refresh: AccountProfileRefresher): Result<AccountDataModel.AccountData> =
            refresh.refresh()
    }

    /**
     * 更新邮箱或手机号 — 走 IO Dispatcher，结果以 Result 返回。
     */
    object UpdateEmailOrPhoneAction {
        /**
         * Switches to ResponseUtils.IO_DISPATCHER instead of Dispatchers.IO, and returns true only
         * when the code is 200.
         */
        suspend operator fun invoke(
            type: String,
            target: String,
            verifyCode: String
        ): Result<Boolean> = withContext(ResponseUtils.IO_DISPATCHER) {
            runCatching {
                val call = ApiClient.buildCall { builder ->
                    configureRequest(type, target, verifyCode, builder)
                }
                val response: UNIBaseModel = ResponseUtils.executeAsModel(call)
                if (response.code != 200) throw Exception(response.message)
                true
            }.onFailure { if (it is CancellationException) throw it }
        }

        fun configureRequest(type: String, target: String, verifyCode: String, builder: Request.Builder) {
            // type both chooses the endpoint through buildEndpoint and becomes the form field
            // name. So phone sends phone=target to PHONE_URL, and any other value, such as email,
            // goes to EMAIL_URL with that value as the key.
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
        ): Result<ADInfoModel.Info> = withContext(ResponseUtils.IO_DISPATCHER) {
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
            // The call is built outside runCatching, so an exception thrown while building it
            // propagates to the caller instead of becoming a failed Result.
            val call = ApiClient.buildCall { builder ->
                configureRequest(alias, provider, builder)
            }
            runCatching {
                val response = PremiumConfigHelper.fromJson(
                    ResponseUtils.executeAsString(call),
                    ADInfoModel::class.java
                )
                // data is returned only when the code is 200; otherwise errorMsg becomes the
                // failure message.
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
            runCatching {
                val call = ApiClient.buildCall { builder ->
                    configureRequest(channel, code, builder)
                }
                val res = PremiumConfigHelper.fromJson(
                    ResponseUtils.executeAsString(call),
                    AccountDataModel::class.java
                )
                // Only code 200 counts as success here; unlike loginByViaOauth, no other error
                // code is accepted.
                if (!UserRepositories.isSuccess(res)) throw Exception(res.errorMsg)
                res
            }.onFailure { if (it is CancellationException) throw it }
        }

        fun configureRequest(channel: ChannelType, code: String, builder: Request.Builder) {
            // Every channel other than QQ goes to the WeChat app login URL. The same code argument
            // is posted under the field name chosen on the next line, so QQ with code abc posts
            // access_token=abc.
            builder.url(if (channel == ChannelType.QQ) ApiClient2.QQ_APP_LOGIN_URL else ApiClient2.WECHAT_APP_LOGIN_URL).apply {
                val name = if (channel == ChannelType.QQ) "access_token" else "code"
                method("POST", FormBody.Builder().add(name, code).build())
            }
        }
    }
}
