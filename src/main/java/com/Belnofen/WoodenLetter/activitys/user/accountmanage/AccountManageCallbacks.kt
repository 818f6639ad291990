/*
 * Turns the outcome of a login attempt from AccountManageActivity into feedback for the user. A
 * response is handled only when _0OoOo0O0._0000O000000o00O000O0oo() returns a non-null value: it
 * then shows a notice and passes the JSON to AccountLoginHelper, which reports back through
 * AccountResultListener to the activity. Errors and cancellation only show notices. Each notice
 * text is read from the shared SHORT_DATA array by offset and length.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import account.AccountLoginHelper
import android.support.v4.app._0oOO0o00o
import anim.AnimHelper
import clock.ClockHelper
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.activitys.user.LoginCallback
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.InputLayoutHelper
import com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli.BiliBiliHelper
import com.litesuits.common._0000O000000ooo0O00O0
import com.tencent.mm.opensdk.modelbase._0OoOo0O0
import contexts.ContextHelper
import log.LogHelper
import login.LoginError
import login.LoginListener
import org.json.JSONObject
import service.ServiceStarter

internal class AccountManageCallbacks(
    private val activity: AccountManageActivity,
) : LoginListener {
    override fun onResponse(response: Any) {
        // The cast comes before the null check, so a non-JSONObject response throws even when
        // nothing else would run.
        val accountResp = response as JSONObject
        val client = _0OoOo0O0._0000O000000o00O000O0oo()
        if (client != null) {//无客户端时直接结束
            val host: BaseActivity = ContextHelper.getBaseActivity(activity)
            AnimHelper.showText(host, _0000O000000ooo0O00O0.o0o00ooo(SHORT_DATA, 24, 8, 1098))
            AccountLoginHelper.handleResponse(client, host, accountResp, AccountResultListener(activity))
        }
    }

    override fun onError(error: LoginError) {
        val host: BaseActivity = ContextHelper.getBaseActivity(activity)
        AnimHelper.showText(host, ServiceStarter.decodeString(SHORT_DATA, 15, 8, 2238))
        // The error is turned into text through ClockHelper and LogHelper, then shown as a second
        // message after the notice.
        val defResp = LogHelper.toText(ClockHelper.getMessage(error))
        InputLayoutHelper.showMessage(host, defResp)
    }

    override fun onCancel() {
        val host: BaseActivity = ContextHelper.getBaseActivity(activity)
        AnimHelper.showText(host, ContextHelper.decodeString(SHORT_DATA, 0, 8, 2602))
        _0oOO0o00o.o00Oo000(host, 2131821317)//字符串资源id
    }

    /**
     * Holds the activity so the final login result can be sent back to it.
     */
    private class AccountResultListener(
        private val activity: AccountManageActivity,
    ) : LoginCallback {
        override fun onResult(success: String, errorMsg: String) {
            //第五个参数使用默认值
            activity.dispatchAccountAction(BiliBiliHelper.getAccountType(), false, success, errorMsg)
        }
    }

    /**
     * The three slices used start at offsets 0, 15 and 24 and are each 8 long; 24 + 8 = 32 is
     * exactly the array length.
     */
    private companion object {
        //加密字符串数据，按偏移、长度和密钥解出
        val SHORT_DATA = shortArrayOf(
            2635, 2633, 2654, 2627, 2652, 2627, 2654, 2643, 2507, 2519, 2555, 2508, 2508,
            2513, 2508, 2271, 2269, 2250, 2263, 2248, 2263, 2250, 2247, 2904, 1067, 1065, 1086, 1059, 1084, 1059, 1086,
            1075
        )
    }
}
