package com.Belnofen.WoodenLetter.services

import cn.lanrofen.databinding.model.AccountDataModel
import com.Belnofen.WoodenLetter.model.UNIBaseModel

/** Password sign-in and verification codes of the forgotten-password screen; see [AccountRepository]. */
object ApiService {
    suspend fun loginByPassword(account: String, password: String): Result<AccountDataModel> =
        loginByPasswordSuspend(account, password)

    suspend fun login(account: String, password: String): Result<AccountDataModel> = loginByPassword(account, password)

    /** Sends a verification code for [scene] to the mailbox ([isEmail]) or phone [target]. */
    suspend fun sendCode(target: String, token: String, isEmail: Boolean, scene: String): Result<UNIBaseModel> =
        UserRepositories.sendCode(target, token, !isEmail, scene)
}
