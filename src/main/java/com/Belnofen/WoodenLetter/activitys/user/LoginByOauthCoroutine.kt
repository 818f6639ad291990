/*
 * Sends a login request through AccountService with the constructor's channel, code, openId and
 * unionId, then sends success data to the activity's onLoginSuccess or shows the failure as a
 * toast; as a suspend function of CoroutineScope it can serve directly as a coroutine block.
 */
package com.Belnofen.WoodenLetter.activitys.user

import cn.lanrofen.databinding.model.LoginDataModel
import com.Belnofen.WoodenLetter.activitys.user.util.UserUtils
import com.Belnofen.WoodenLetter.services.AccountService
import kotlinx.coroutines.CoroutineScope
import app.fragment.ToastUtil

class LoginByOauthCoroutine(
    private val channel: String,
    private val code: String,
    private val openId: String,
    private val unionId: String,
    private val activity: LoginActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The channel is passed to onLoginSuccess along with the returned data.
        AccountService.login(channel, code, openId, unionId)
            .onSuccess { loginDataModel: LoginDataModel ->
                activity.onLoginSuccess(channel, loginDataModel.data)
            }
            .onFailure { e ->
                // Show the login error on the hosting activity
                ToastUtil.show(activity.activity, UserUtils.getErrorMessage(e))
            }
    }
}
