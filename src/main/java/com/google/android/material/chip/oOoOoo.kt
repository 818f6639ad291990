package com.google.android.material.chip

import cn.lanrofen.databinding.model.LoginDataModel
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity

/** Reads the account that the account screen shows (the accessor its listener calls). */
object oOoOoo {
    @JvmStatic
    fun _0O00oOO0(activity: AccountManageActivity?): LoginDataModel.UserAccountData? = activity?.userManage
}
