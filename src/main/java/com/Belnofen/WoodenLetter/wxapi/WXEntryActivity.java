/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the current intent to the shared
 * IWXAPI from LoginKt.getWxApi(), which then calls onReq or onResp on this activity. onResp closes
 * the activity. On success it passes the auth code to an open AccountManageActivity for binding
 * when a session exists, or otherwise to an open LoginActivity; both are found through
 * ActivityStackManager. Denied and cancelled results show a short toast.
 */
package com.Belnofen.WoodenLetter.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.helpers.LoginKt;
import com.Belnofen.WoodenLetter.ActivityStackManager;
import com.Belnofen.WoodenLetter.activitys.user.LoginActivity;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.activitys.user.util.UserSessionStore;
import com.Belnofen.WoodenLetter.services.ApiEndpoints;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "connect";
        wxApi = LoginKt.getWxApi();
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest callback rather than at the one that
        // launched the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // finish() only requests the close, so the code below still runs and the toast can still
        // use this activity as its context.
        finish();
        int title;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                title = 2131951839;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                title = 2131951742;
                break;
            case BaseResp.ErrCode.ERR_OK:
                String code = ((SendAuth.Resp) baseResp).code;
                // Binding needs both a usable session and an AccountManageActivity on the stack;
                // otherwise the code goes to login, and if no target activity is found the code is
                // dropped with no message.
                if (UserSessionStore.INSTANCE.isAvailable() && ActivityStackManager.getDefault().containsActivity(AccountManageActivity.class)) {
                    AccountManageActivity accountManageActivity = ActivityStackManager.getDefault().findActivity(AccountManageActivity.class);

                    if (accountManageActivity != null) {
                        accountManageActivity.bindWechat(code);
                    }
                } else {
                    LoginActivity loginActivity = ActivityStackManager.getDefault().findActivity(LoginActivity.class);
                    if (loginActivity != null) {
                        loginActivity.startLogin(ApiEndpoints.ServiceMode.WECHAT.getValue(), "", "", code);
                    }
                }
                // Success returns here, so no toast shows; the default branch below does the same
                // for any other error code.
                return;
            default:
                return;
        }
        Toast.makeText(this, title, Toast.LENGTH_SHORT).show();
    }
}
