/*
 * Receives WeChat SDK callbacks for OAuth. The intent goes to TencentLogin's shared IWXAPI, which
 * then calls onResp. On success, the auth code goes to an open AccountManageActivity for binding
 * if the user is logged in, and otherwise to an open LoginActivity. Denial or cancellation shows a
 * toast. ActivityStackManager's instance is created on demand before each lookup.
 */
package com.Belnofen.WoodenLetter.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.tencent.TencentLogin
import com.Belnofen.WoodenLetter.ActivityStackManager
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.LoginActivity
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var iwxapi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 创建请求对象
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo" // 设置获取用户信息的范围
        req.state = "connect"  // 应用当前状态

        // The !! throws if TencentLogin has no API instance, so that instance must be set up
        // before this activity is created.
        iwxapi = TencentLogin.getWxApi()!!
        iwxapi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the new intent when this activity is reused
        // rather than recreated.
        setIntent(intent)
        iwxapi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}
    override fun onResp(resp: BaseResp) {
        // finish only schedules the close, so the rest of this method still runs and its toasts
        // still show.
        finish() //直接关闭当前页面
        val code: String
        // Any other error code is ignored and the user gets no feedback.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> Toast.makeText(
                this,
                R.string.deny_authorization,
                Toast.LENGTH_SHORT
            ).show()

            BaseResp.ErrCode.ERR_USER_CANCEL -> Toast.makeText(
                this,
                R.string.cancel_authorization,
                Toast.LENGTH_SHORT
            ).show()

            BaseResp.ErrCode.ERR_OK -> {
                //拿到了微信返回的code
                code = (resp as SendAuth.Resp).code
                var activity: LoginActivity?
                //判断是绑定操作还是登录操作
                if (AccountCache.isLoggedIn()) {
                    if (ActivityStackManager.instance == null) {
                        ActivityStackManager.instance = ActivityStackManager(0)
                    }
                    // If the user is logged in but no AccountManageActivity is open, control falls
                    // through to the login path below.
                    if (ActivityStackManager.findActivity(
                            AccountManageActivity::class.java
                        ) != null
                    ) {
                        if (ActivityStackManager.instance == null) {
                            ActivityStackManager.instance = ActivityStackManager(0)
                        }
                        val manageActivity =
                            ActivityStackManager.findActivity(AccountManageActivity::class.java) as AccountManageActivity?
                        manageActivity?.bindWechatAccount(code)
                        // Returning here stops the same code from also being sent as a login
                        // request.
                        return
                    }
                }
                if (ActivityStackManager.instance == null) {
                    ActivityStackManager.instance = ActivityStackManager(0)
                }
                // If no LoginActivity is open, the code is dropped.
                activity = ActivityStackManager.findActivity(LoginActivity::class.java) as LoginActivity?
                activity?.sendWechatLoginRequest(code)
            }
        }
    }
}
