package com.Belnofen.WoodenLetter.program.thirdpartyutils;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Toast;

import app.ui2.AppWebViewClient;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.WebActivity;

/**
 * Sign-in page that closes itself once a loaded page sets a cookie containing ds_user_id.
 */
public class InsLoginActivity extends WebActivity {
    private void bindPageListener() {
        ((WebView) findViewById(R.id.web_view)).setWebViewClient(new AppWebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                CookieManager cookies = CookieManager.getInstance();
                String cookie = cookies.getCookie(url);
                // Pages without cookies, or without that entry, leave the activity open.
                if (cookie == null || !cookie.contains("ds_user_id=")) {
                    return;
                }
                InsLoginActivity.this.activity.finish();
                Toast.makeText(InsLoginActivity.this.activity, R.string.ins_login, Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posting defers binding until after onCreate returns, on a later pass of the UI thread, when
        // the web fragment in the container has made its web view.
        findViewById(R.id.fragment_container_view).post(this::bindPageListener);
    }
}
