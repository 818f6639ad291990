package com.Belnofen.WoodenLetter.services

import cn.lanrofen.databinding.model.AccountDataModel
import com.Belnofen.WoodenLetter.model.UNIBaseModel
import app.net.codec.DataHolder
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import java.net.URLEncoder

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
        // The when is exhaustive over ChannelType, so a new channel must get its own URLs here
        // before this compiles.
        val url = when (channel) {
            ChannelType.QQ ->
                if (isReg) ApiClient2.QQ_REGISTER_AND_CONNECT_URL else ApiClient2.QQ_LOGIN_AND_CONNECT_URL

            ChannelType.WECHAT ->
                if (isReg) ApiClient2.WECHAT_REGISTER_AND_CONNECT_URL else ApiClient2.WECHAT_LOGIN_AND_CONNECT_URL
        }
        val call = ApiClient.buildCall { builder ->
            builder.url(url)
            val dataHolder = DataHolder()
            // The same value is sent under "username" when registering and under "account" when
            // logging in.
            dataHolder.addParam(if (isReg) "username" else "account", username)
            dataHolder.addParam("password", password)
            dataHolder.addParam("pendingContinueId", code)
            builder.method("POST", dataHolder.build())
        }
        // Network, parsing and server-side errors all end up as a failed Result instead of being
        // thrown to the caller.
        runCatching {
            val accountDataModel: AccountDataModel =
                JsonMapper.fromJson(
                    ResponseUtils.executeAsString(call),
                    AccountDataModel::class.java
                )
            when {
                // An errorCode of 10027 is returned as a successful result, like a code of 200, so
                // callers must check errorCode to tell the two apart. Any other response becomes a
                // failure carrying the server message.
                isSuccess(accountDataModel) || accountDataModel.errorCode == 10027 -> accountDataModel
                else -> throw Exception(accountDataModel.message)
            }
        }
    }

    /**
     * 处理查询用户是否存在的请求。
     *
     * @param account 要确认它的账户
     * @return 请求成功时为成功结果，否则为失败
     */
    suspend fun queryUserIsExists(account: String): Result<Unit> {
        // The call blocks while executing, so it runs on the IO dispatcher rather than the
        // caller's thread.
        return withContext(Dispatchers.IO) {
            val call = ApiClient.buildCall { builder ->
                builder.url(ApiClient2.EXISTS_URL + "?account=" + URLEncoder.encode(account, "UTF-8"))
                builder.get()
            }
            runCatching {
                val unIBaseModel: UNIBaseModel = ResponseUtils.executeAsModel(call)
                when (isSuccess(unIBaseModel)) {
                    true -> Unit
                    else -> throw Exception(unIBaseModel.message)
                }
            }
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
            val call = ApiClient.buildCall { builder ->
                builder.url(ApiClient2.USERNAME_URL)
                builder.method("PATCH", FormBody.Builder().add("username", userName).build())
            }
            runCatching {
                val unIbaseModel: UNIBaseModel = JsonMapper.fromJson(
                    ResponseUtils.executeAsString(call),
                    UNIBaseModel::class.java
                )
                // This checks the code directly, the same rule as isSuccess.
                when (unIbaseModel.code) {
                    200 -> true
                    else -> throw Exception(unIbaseModel.message)
                }
            }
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
            val call = ApiClient.buildCall { builder ->
                builder.url(ApiClient2.RESET_PASSWORD_URL)
                val dataHolder = DataHolder()
                // The channel values here are upper case, while sendCode sends lower case ones.
                dataHolder.addParam("channel", if (isPhone) "PHONE" else "EMAIL")
                dataHolder.addParam("account", account)
                dataHolder.addParam("password", password)
                dataHolder.addParam("code", code)
                builder.method("POST", dataHolder.build())
            }
            runCatching {
                val requestBody: UNIBaseModel = ResponseUtils.executeAsModel(call)
                when (requestBody.code) {
                    200 -> true
                    else -> throw Exception(requestBody.message)
                }
            }
        }
    }

    /**
     * 注销用户与服务器的会话。
     */
    suspend fun logout(): Result<Unit> {
        val result = withContext(Dispatchers.IO) {
            val call = ApiClient.buildCall { builder ->
                builder.url(ApiClient2.LOGOUT_URL)
                // OkHttp rejects POST without a body, so an empty form body is sent.
                builder.method("POST", FormBody.Builder().build())
            }
            runCatching {
                val modelx: UNIBaseModel = ResponseUtils.executeAsModel(call)
                if (isSuccess(modelx)) {
                    Unit
                } else {
                    throw Exception(modelx.message)
                }
            }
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
            val call = ApiClient.buildCall { builder ->
                builder.url("https://api.example/user/sendCode")
                val dataHolder = DataHolder()
                dataHolder.addParam("target", target)
                dataHolder.addParam("challenge", token)
                dataHolder.addParam("channel", if (isPhone) "phone" else "email")
                dataHolder.addParam("codeType", codeType)
                builder.method("POST", dataHolder.build())
            }
            runCatching {
                val requestBody: UNIBaseModel = ResponseUtils.executeAsModel(call)
                when (isSuccess(requestBody)) {
                    true -> requestBody
                    else -> throw RequestException("${requestBody.errorMsg}")
                }
            }
        }
    }

    // 判断接口返回是否成功
    fun isSuccess(model: UNIBaseModel?): Boolean {
        // A null model counts as failure, because only an exact code of 200 is success.
        return model?.code == 200
    }

    enum class ChannelType {
        QQ,
        WECHAT
    }

}
