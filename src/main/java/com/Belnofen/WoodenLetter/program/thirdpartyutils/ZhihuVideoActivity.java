/*
 * Handles plain text shared to the app through a SEND intent. For a Zhihu URL found inside the
 * text, it shows a loading snackbar and sends an HTTP GET to a video lookup endpoint. The reply
 * goes to a PendingQueue, which holds the snackbar helper and this activity. attachBaseContext
 * first rebuilds the context with the app's locale on API 24 and later. A non-Zhihu URL, a text
 * that is only a URL, or a missing text finishes the activity.
 */
package com.Belnofen.WoodenLetter.program.thirdpartyutils;

import app.dispatch.DragState;

import app.camera.config.PendingQueue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Patterns;
import android.view.ViewGroup;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.services.ApiClient2;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.SnackbarHelper;

import app.util.CompatUtils;

import okhttp3.Call;
import okhttp3.Request;

public class ZhihuVideoActivity extends Activity {
    /**
     * Set to this in onCreate and then passed to the snackbar helper.
     */
    public ZhihuVideoActivity activity;
    /**
     * Holds the last 【…】 span found in the shared text, brackets included, and stays null if there
     * is none.
     */
    public String title;

    @Override
    public void attachBaseContext(Context context) {
        // Locale lists in a Configuration exist only from API 24, so older devices keep the
        // context unchanged.
        if (Build.VERSION.SDK_INT >= 24) {
            Locale locale = CompatUtils.getAppLocale(context);
            Configuration localeConfig = new Configuration();
            localeConfig.setLocale(locale);
            DragState.prepare();
            LocaleList localeList = DragState.createLocaleList(new Locale[]{locale});
            localeConfig.setLocales(localeList);
            context = context.createConfigurationContext(localeConfig);
        }
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = this;
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Other intents skip all handling and leave the activity open.
        if ("android.intent.action.SEND".equals(action) && type != null && "text/plain".equals(type)) {
            String text = intent.getStringExtra("android.intent.extra.TEXT");
            // Text that is exactly one URL, or no text at all, finishes at once. Only a URL
            // embedded among other text is searched for.
            if (text != null && !Patterns.WEB_URL.matcher(text).matches()) {
                Matcher matcher = Patterns.WEB_URL.matcher(text);
                // Every URL found is checked until a non-Zhihu URL, which calls finish and ends the
                // loop.
                while (matcher.find()) {
                    String url = matcher.group();
                    if (url.startsWith("https://www.zhihu.com")) {
                        // The shared text carries the title between 【 and 】.
                        Matcher m = Pattern.compile("【.*?】").matcher(text);
                        while (m.find()) {
                            // Each match overwrites the last one. With 【A】 and 【B】 in the text,
                            // title ends as 【B】.
                            title = m.group(0);
                        }
                        ViewGroup container = findViewById(android.R.id.content);
                        SnackbarHelper helper = new SnackbarHelper(container, activity);
                        helper.setMessageResource(R.string.loading);
                        helper.snackbar.show();
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.get();
                        // Uri.encode percent-encodes the shared URL, so its own ? and & stay
                        // inside the url parameter.
                        requestBuilder.url("https://www.toolbox.example/api/v2/zhihu_video_get.php?url=" + Uri.encode(url));
                        Call call = ApiClient2.INSTANCE.getClient().newCall(requestBuilder.build());
                        // data stays null, and OkHttp calls this callback on a background thread
                        // once the request ends.
                        PendingQueue queue = new PendingQueue();
                        queue.data = null;
                        queue.snackbarHelper = helper;
                        queue.owner = this;
                        call.enqueue(queue);
                        // continue keeps scanning, so each further Zhihu URL in the text sends its
                        // own request.
                        continue;
                    }
                    finish();
                    break;
                }
            } else {
                finish();
            }
        }
    }
}
