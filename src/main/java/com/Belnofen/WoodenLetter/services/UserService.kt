package com.Belnofen.WoodenLetter.services

import cn.lanrofen.databinding.model.AccountDataModel
import com.Belnofen.WoodenLetter.model.RedeemMemberResultModel
import com.Belnofen.WoodenLetter.model.UNIBaseModel
import json.JsonMapper
import kotlinx.coroutines.withContext
import okhttp3.FormBody

/**
 * Verification codes, registration, password reset, sign-in and member-card redemption. Every call
 * runs on the IO dispatcher and returns a Result; see [AccountRepository].
 */
object UserService {
    @JvmStatic
    fun getInstance(): UserService = this

    /** Sends a verification code for [scene] to the phone or mailbox [target], proven by the captcha [token]. */
    suspend fun sendCode(target: String, token: String, isPhone: Boolean, scene: String = "REGISTER"): Result<UNIBaseModel> =
        UserRepositories.sendCode(target, token, isPhone, scene)

    /** Starts a registration: sends the registration code to [account], proven by the captcha [token]. */
    suspend fun register(account: String, token: String, useEmail: Boolean): Result<UNIBaseModel> =
        sendCode(account, token, !useEmail, "REGISTER")

    suspend fun resetPassword(account: String, code: String, password: String, isPhone: Boolean): Result<Boolean> =
        UserRepositories.resetPassword(isPhone, account, password, code)

    suspend fun loginByPassword(account: String, password: String): Result<AccountDataModel> =
        loginByPasswordSuspend(account, password)

    /** Signs the session out on the server. */
    suspend fun logout(): Result<Unit> = UserRepositories.logout()

    /** Redeems a member card; the result tells the days added. */
    suspend fun redeem(code: String): Result<RedeemMemberResultModel.ResultData?> = withContext(ResponseUtils.IO_DISPATCHER) {
        runCatching {
            val call = ApiClient.buildCall { builder ->
                builder.url("https://api.example/user/redeemMemberCard")
                    .post(FormBody.Builder().add("code", code).build())
            }
            val model = JsonMapper.fromJson(ResponseUtils.executeAsString(call), RedeemMemberResultModel::class.java)
                    as RedeemMemberResultModel
            if (!AccountRepository.isSuccess(model)) throw Exception(model.message)
            model.data
        }
    }
}
