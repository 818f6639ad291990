/*
 * Turns a dialog click into a queued request plus an immediate success report. onClick builds a
 * Bundle from the host's API context and token store, then queues a task on the shared executor if
 * the host activity is still alive. It then dismisses the dialog and passes the constructor's JSON
 * params to the callback without waiting for that task.
 */
package app.auth.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.camera.core.impl.o00000O_2;

import com.Belnofen.WoodenLetter.program.filetools.audio.AudioExtractionTask;

import java.lang.ref.Reference;
import java.util.concurrent.RejectedExecutionException;

import app.tagged.TypedHolder;

import common.AppContextHolder;

import common.ThreadPoolHolder;

import auth.AuthListener;

import org.json.JSONObject;

public final class OpenApiRequestClickListener extends BaseClickListener {

    public final OpenApiDialogHost dialogHost;
    public final AuthListener callback;
    /**
     * Handed unchanged to onSuccess; unrelated to the local Bundle of the same name built in
     * onClick.
     */
    public final JSONObject params;

    public OpenApiRequestClickListener(OpenApiDialogHost dialogHost, Dialog dialog,
            AuthListener callback, JSONObject params) {
        super(dialog);
        this.dialogHost = dialogHost;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        ApiContext ctx = dialogHost.apiContext;
        Bundle params = new Bundle();
        TokenStore store = (TokenStore) ctx.tokenStore;
        params.putString("appid", "YOUR_APP_ID");
        // The key is only sent while it has not expired
        if ((String) store.checker != null && System.currentTimeMillis() < store.expiresAt) {
            params.putString("keystr", (String) store.checker);
            params.putString("keytype", "0x80");
        }
        String uuid = (String) store.matcher;
        if (uuid != null) {
            params.putString("hopenid", uuid);
        }
        params.putString("platform", "androidqz");
        SharedPreferences prefs = AppContextHolder.context
                .getSharedPreferences("pfStore", 0);
        // With fields a, b, c the result is "desktop_m_qq-a-android-b-c"; otherwise the stored pf,
        // or "openmobile_android" if none is saved.
        if (o00000O_2.OoooO00) {
            params.putString("pf", "desktop_m_qq-" + o00000O_2.Oooo0oo + "-android-"
                    + o00000O_2.Oooo0oO + "-" + o00000O_2.Oooo);
        } else {
            params.putString("pf", prefs.getString("pf", "openmobile_android"));
        }
        params.putString("sdkv", "3.5.15.lite");
        params.putString("sdkp", "a");
        Reference reference = ctx.activityRef;
        // A missing or cleared activity means nothing is queued, yet the dialog still closes and
        // the callback still fires.
        if (reference != null) {
            Activity activity = (Activity) reference.get();
            if (activity != null) {
                TypedHolder.logInfo("openSDK_LOG.HttpUtils", "OpenApi requestAsync");
                AudioExtractionTask runnable =
                        new AudioExtractionTask(9, store, activity, params);
                try {
                    ThreadPoolHolder.executor.execute(runnable);
                } catch (RejectedExecutionException ex) {
                }
            }
        }
        Dialog dialog = this.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        AuthListener authListener = this.callback;
        if (authListener != null) {
            authListener.onSuccess(this.params);
        }
    }
}
