package com.google.android.material.chip

import cn.lanrofen.databinding.model.LoginDataModel
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity

/**
 * Reads the account that the account screen shows (the accessor its listener calls), in the sign-in model that
 * the listener reads; the screen holds the profile model, so this is a copy of it.
 */
object AccountDataReader {
    @JvmStatic
    fun read(activity: AccountManageActivity?): LoginDataModel.UserAccountData? = activity?.userManage?.let { account ->
        LoginDataModel.UserAccountData().apply {
            authToken = account.authToken
            oauthList = account.externalAccounts
            userInfo = LoginDataModel.UserAccountData.UserInfoDTO().apply {
                account.profile?.let { uid = it.uid; uname = it.username; avatar = it.avatar; email = it.email; phone = it.phone }
            }
        }
    }
}
