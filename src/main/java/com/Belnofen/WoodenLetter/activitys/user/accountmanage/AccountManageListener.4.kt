package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import accountview.AccountViews
import alerts.ErrorTips
import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.activitys.user.util.ErrorMessages
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryDecoder
import com.google.android.material.chip.oOoOoo
import com.makeramen.roundedimageview.oOO0o0oO
import com.tencent.mm.opensdk.modelpay.oOooOOO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.internal._0OoOo00
import kotlinx.coroutines.launch
import listener.AccountActionListener
import refresh.Refresher
import res.ResourceStrings
import text.ShortTextDecoder
import tips.SuccessTips
import userinfo.UserInfoAccess
import app.library.oooOOOO

/**
 * 账号管理页的操作处理。
 */
class AccountManageListener : AccountActionListener {
    /**
     * 解除手机号或邮箱的绑定。
     *
     * 成功后清除本地用户信息中对应的字段并刷新界面，失败时展示错误信息。
     */
    private fun disconnect(
        activity: AccountManageActivity,
        isPhone: Boolean,
        dialog: DialogInterface,
        which: Int
    ) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val service = oOooOOO._0000O000000o0o0oOO0OO()
            val type = if (isPhone) {
                ShortTextDecoder.decode(disconnectShorts, 47, 5, 864)
            } else {
                WordQueryDecoder.decode(disconnectShorts, 52, 5, 1181)
            }
            oooOOOO.oo0oOo0o(service, type)
                .onSuccess {
                    if (isPhone) {
                        oOoOoo._0O00oOO0(activity)?.let { UserInfoAccess.userInfoOf(it) }?.phone = null
                    } else {
                        oOoOoo._0O00oOO0(activity)?.let { UserInfoAccess.userInfoOf(it) }?.email = null
                    }
                    Refresher.refresh(AccountViews.of(activity))
                    SuccessTips.show(
                        _0OoOo00._0000O000000o00O000oo0O(),
                        oOO0o0oO.oO000o0(activity),
                        ResourceStrings.getString(activity, 2131886861)
                    )
                }
                .onFailure {
                    ErrorTips.show(
                        _0OoOo00._0000O000000o00O000oo0O(),
                        oOO0o0oO.oO000o0(activity),
                        ErrorMessages.messageOf(it)
                    )
                }
        }
    }

    companion object {
        // 解绑类型字符串的编码数据
        private val disconnectShorts = shortArrayOf()
    }
}
