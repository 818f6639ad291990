package com.Belnofen.WoodenLetter.activitys.user

import account.AccountDataHandler
import cn.lanrofen.databinding.model.LoginDataModel
import com.litesuits.common.data.cipher._0000O000000o0O0oo0o0
import com.Belnofen.WoodenLetter.activitys.user.LoginCallback

/**
 * Receives the login result and passes its account data on to [LoginActivity].
 */
class LoginCallback2 internal constructor(private val activity: LoginActivity) : LoginCallback {
    override fun onLogin(model: LoginDataModel) {
        val data: LoginDataModel.UserAccountData = _0000O000000o0O0oo0o0.oO0oO000(model)
        AccountDataHandler.applyAccountData(activity, data)
    }
}
