/*
 * Receives login results as a LoginListener and forwards each result's account data, extracted by
 * _0o0oO000O, to LoginResultHandler together with the LoginActivity this handler was built with.
 */
package com.Belnofen.WoodenLetter.activitys.user

import cn.lanrofen.databinding.model.LoginDataModel
import com.Belnofen.WoodenLetter.program.dailyutils.compass.LoginResultHandler
import com.alipay.tscenter.biz.rpc.report.general._0o0oO000O
import listener.LoginListener

/**
 * The internal constructor limits creation to this module, and each instance stays tied to one
 * activity for its whole life.
 */
class LoginModelHandler internal constructor(private val activity: LoginActivity) : LoginListener {

    // Hands the account data of the login result to the activity.
    override fun onLogin(model: LoginDataModel) {
        val data: LoginDataModel.UserAccountData = _0o0oO000O.accountDataOf(model)
        LoginResultHandler.handleAccountData(activity, data)
    }
}
