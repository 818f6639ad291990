package com.Belnofen.WoodenLetter.services

import app.auth.Session
import cn.lanrofen.databinding.model.AccountDataModel
import com.Belnofen.WoodenLetter.model.UNIBaseModel
import json.JsonMapper
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request

/**
 * The account requests of the login, register, password and account screens. Each runs on the
 * IO dispatcher and comes back as a Result: network, parse and server errors (any code other than
 * 200) are failures carrying the server's message. Requests that [UserRepositories] already makes
 * are handed to it.
 */
object AccountRepository {
    /** Third-party sign-in platforms. */
    enum class ChannelType {
        QQ,
        WECHAT
    }

    /** Response checks: a model is valid, and the request succeeded, when its code is 200. */
    object ResponseValidator {
        @JvmStatic
        fun isValid(model: UNIBaseModel?): Boolean = model?.code == 200

        @JvmStatic
        fun isSuccess(model: UNIBaseModel?): Boolean = model?.code == 200
    }

    /** Request of the signed-in user's profile. */
    object GetUserProfileRefreshAction {
        @JvmStatic
        fun configureRequest(session: Session, builder: Request.Builder) {
            builder.tag(session).url(ApiClient2.PROFILE_URL).get()
        }
    }

    /** Request that unlinks a QQ or WeChat account from the signed-in one. */
    object DisconnectLambda {
        @JvmStatic
        fun createDisconnectRequest(channel: ChannelType, builder: Request.Builder) {
            builder.url(if (channel == ChannelType.QQ) ApiClient2.QQ_DISCONNECT_URL else ApiClient2.WECHAT_DISCONNECT_URL)
                .post(FormBody.Builder().build())
        }
    }

    @JvmStatic
    fun isSuccess(model: UNIBaseModel?): Boolean = ResponseValidator.isSuccess(model)

    private fun toUserChannel(channel: ChannelType): UserRepositories.ChannelType =
        UserRepositories.ChannelType.valueOf(channel.name)

    /** Sends the request that [build] describes and returns the reply model, failing unless its code is 200. */
    private suspend fun <T : UNIBaseModel> request(type: Class<T>, build: (Request.Builder) -> Unit): Result<T> =
        withContext(ResponseUtils.IO_DISPATCHER) {
            runCatching {
                val call = ApiClient.buildCall(build)
                val model = JsonMapper.fromJson(ResponseUtils.executeAsString(call), type) as T
                if (!isSuccess(model)) throw Exception(model.message)
                model
            }
        }

    suspend fun loginByPassword(account: String, password: String): Result<AccountDataModel> =
        loginByPasswordSuspend(account, password)

    suspend fun loginWithWechat(code: String): Result<AccountDataModel> =
        UserRepositories.LoginByViaAction(UserRepositories.ChannelType.WECHAT, code)

    suspend fun loginWithQq(accessToken: String): Result<AccountDataModel> =
        UserRepositories.LoginByViaAction(UserRepositories.ChannelType.QQ, accessToken)

    /** Logs in to ([isRegister] false) or registers ([isRegister] true) an account and links the platform to it. */
    suspend fun loginViaConnect(
        channel: ChannelType,
        code: String,
        account: String,
        password: String,
        isRegister: Boolean,
    ): Result<AccountDataModel> = UserRepositories.loginByViaOauth(toUserChannel(channel), isRegister, account, password, code)

    /** Succeeds when the server accepts [account] for a new registration. */
    suspend fun checkAccount(account: String): Result<Unit> = UserRepositories.queryUserIsExists(account)

    suspend fun signUp(
        isPhone: Boolean,
        email: String,
        phone: String,
        password: String,
        confirmPassword: String,
        code: String,
    ): Result<Boolean> = request(UNIBaseModel::class.java) { builder ->
        val params = FormBody.Builder()
            .add("channel", if (isPhone) "phone" else "email")
            .add("email", email)
            .add("phone", phone)
            .add("username", "")
            .add("password", password)
            .add("confirmPassword", confirmPassword)
            .add("verifyCode", code)
        builder.url("https://uapi.service.example/user/create").post(params.build())
    }.map { true }

    suspend fun resetPassword(account: String, code: String, password: String, isPhone: Boolean): Result<Boolean> =
        UserRepositories.resetPassword(isPhone, account, password, code)

    /** Sends a verification code for [scene] (for example "RESET_PWD") to the phone or mailbox [account]. */
    suspend fun sendSmsCode(account: String, token: String, isPhone: Boolean, scene: String): Result<UNIBaseModel> =
        UserRepositories.sendCode(account, token, isPhone, scene)

    /** Changes the password; [oldPassword] may be null for an account that has none yet. */
    suspend fun updatePassword(confirmNewPassword: String, newPassword: String, oldPassword: String?): Result<Boolean> =
        request(UNIBaseModel::class.java) { builder ->
            val params = FormBody.Builder()
                .add("confirmNewPassword", confirmNewPassword)
                .add("newPassword", newPassword)
            oldPassword?.let { params.add("oldPassword", it) }
            builder.url(ApiClient2.PASSWORD_URL).method("PATCH", params.build())
        }.map { true }

    suspend fun deleteAccount(): Result<Unit> = request(UNIBaseModel::class.java) { builder ->
        builder.url("https://uapi.service.example/v2/account").delete()
    }.map { }

    /** Binds the phone or email ([type] "phone" or "email") [account], proven by [code]. */
    suspend fun bindContact(type: String, account: String, code: String): Result<Boolean> =
        UserRepositories.UpdateEmailOrPhoneAction(type, account, code)

    suspend fun setUsername(name: String): Result<Boolean> = UserRepositories.setUserName(name)

    /** Gives the account the random avatar drawn from [seed]. */
    suspend fun registerSeed(seed: String): Result<Unit> = request(UNIBaseModel::class.java) { builder ->
        builder.url(ApiClient2.AVATAR_RANDOM_URL).method("PATCH", FormBody.Builder().add("seed", seed).build())
    }.map { }

    /** The signed-in user's account data. */
    suspend fun fetchAccount(): Result<AccountDataModel.AccountData> = withContext(ResponseUtils.IO_DISPATCHER) {
        runCatching { UserRepositories.GetUserProfileRefreshAction(Session.create()) }
    }

    suspend fun fetchAccountData(): Result<AccountDataModel.AccountData> = fetchAccount()

    suspend fun fetchUserInfo(): Result<AccountDataModel.AccountData> = fetchAccount()

    /** Whether the user name can still be changed. */
    suspend fun fetchProfile(): Result<Any> = userNameUpdatableSuspend().map { it as Any }

    /** Whether the account has a password. */
    suspend fun fetchSecurity(): Result<Any> = hasPasswordSuspend().map { it as Any }
}
