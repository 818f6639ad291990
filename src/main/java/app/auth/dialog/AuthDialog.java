/*
 * Shows a full-screen dialog that loads a web page for an auth flow, with a dark loading overlay
 * and spinner drawn over the page. onCreate builds the views in order. First comes the loading
 * overlay, then the web view wrapped in a ProtractorLayout inside a white container, and then a
 * back icon if the url's style is "qr". It then sets up the web view, starts the load and
 * registers a JS interface. The fields context, url, action, handler, cancelListener and jsHost
 * are read without null checks, so they must be set before the dialog is shown. dismiss tears
 * everything down, including the web view.
 */
package app.auth.dialog;

import loading.CancelCallback;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorLayout;
import com.bumptech.glide.JsInterfaceRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;

import browser.AuthWebView;
import browser.Destroyable;

import app.util.MediaFileUtil;

import media.MediaStoreWriter;

import app.web.AuthWebViewClient;

import touch.TouchListener;

import jsbridge.JsonCallback;
import jsbridge.JsInterface;

import log.SdkLog;

import holder.AppContextHolder;

import app.dispatch.ViewActionListener;

public final class AuthDialog extends Dialog {
    /**
     * Compared with "action_login" in createLoadingView, so it must be non-null before onCreate
     * runs.
     */
    public String action;
    public CancelCallback cancelListener;
    public FrameLayout container;
    public MessageHandler handler;
    public LinearLayout loadingBox;
    public FrameLayout loadingOverlay;
    public ProgressBar progressBar;
    public String title;
    public String url;
    /**
     * Set to url just before the first load in onCreate.
     */
    public String currentUrl;
    public AuthWebView webView;
    public long loadedAt;
    public long createdAt;
    public int displayMode;
    /**
     * When true, back presses skip the cancel callback, so a cancel that has already been reported
     * is not reported again.
     */
    public boolean cancelHandled;
    public JsonCallback jsHost;
    /**
     * Created at the end of onCreate, after the guarded web view setup, so it exists even if
     * building the views failed.
     */
    public HashMap jsCallbacks;
    public Context context;

    public AuthDialog(Context context, int i) {
        super(context, i);
    }

    @Override
    public final void dismiss() {
        // Drops pending JS callbacks and every queued message and callback on the handler (a null
        // token matches all), so none of them runs after the dialog closes.
        this.jsCallbacks.clear();
        this.handler.removeCallbacksAndMessages(null);
        try {
            Context context = this.context;
            // Only dismiss while the hosting activity is still alive
            if ((context instanceof Activity) && !((Activity) context).isFinishing() && isShowing()) {
                super.dismiss();
                SdkLog.logInfo("openSDK_LOG.AuthDialog", "-->dismiss dialog");
            }
        } catch (Exception e) {
            SdkLog.logErrorWithThrowable("openSDK_LOG.AuthDialog", "-->dismiss dialog exception:", e);
        }
        // Runs whether or not the window was dismissed, so a non-Activity context still frees the
        // web view. Nulling the field stops a second dismiss from destroying it again.
        Destroyable destroyable = this.webView;
        if (destroyable != null) {
            destroyable.destroy();
            this.webView = null;
        }
    }

    @Override
    public final void onBackPressed() {
        // cancelListener must be non-null while cancelHandled is false. super.onBackPressed then
        // cancels the dialog if it is cancelable.
        if (!this.cancelHandled) {
            this.cancelListener.onCancel();
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before any content is set, so
        // it comes before super.onCreate and setContentView.
        requestWindowFeature(1);
        super.onCreate(bundle);
        MediaFileUtil.setFullscreenWindow(getWindow());
        Context context = this.context;
        try {
            // Builds loadingOverlay, which the container adds further down. Calling it after that
            // add would pass a null view.
            createLoadingView();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            AuthWebView authWebView = new AuthWebView(context);
            this.webView = authWebView;
            // Layer type 1 forces software rendering for the web view.
            authWebView.setLayerType(1, null);
            this.webView.setLayoutParams(layoutParams);
            layoutParams.gravity = 17;
            ProtractorLayout protractorLayout = new ProtractorLayout(context, 2);
            protractorLayout.setLayoutParams(layoutParams);
            protractorLayout.addView(this.webView);
            FrameLayout frameLayout = new FrameLayout(context);
            this.container = frameLayout;
            frameLayout.addView(protractorLayout);
            this.container.setBackgroundColor(-1);
            this.container.addView(this.loadingOverlay);
            // A url whose "style" query value is "qr" gets a back icon overlaid near the top-left
            // corner.
            if ("qr".equals(AppContextHolder.parseUrl(this.url).getString("style"))) {
                addBackButton(this.container);
            }
            setContentView(this.container);
        } catch (Throwable th) {
            // Any failure while building the views is logged and passed to MediaFileUtil along
            // with the handler. If the failure came before webView was assigned, the setup block
            // below is skipped.
            SdkLog.logErrorWithThrowable("openSDK_LOG.AuthDialog", "onCreateView exception", th);
            MediaFileUtil.showToastAndDismissLater(this, this.handler);
        }
        AuthWebView authWebView2 = this.webView;
        if (authWebView2 != null) {
            authWebView2.setVerticalScrollBarEnabled(false);
            this.webView.setHorizontalScrollBarEnabled(false);
            this.webView.setWebViewClient(new AuthWebViewClient(this, 1));
            this.webView.setWebChromeClient(new WebChromeClient());
            this.webView.clearFormData();
            this.webView.clearSslPreferences();
            this.webView.setOnLongClickListener(new ConsumeLongClickListener());
            this.webView.setOnTouchListener(new TouchListener(2));
            WebSettings settings = this.webView.getSettings();
            MediaStoreWriter.prepareWebView(this.webView);
            settings.setSaveFormData(false);
            // Cache mode -1 is LOAD_DEFAULT. The database path below points at the app-private
            // "databases" directory, where mode 0 is MODE_PRIVATE.
            settings.setCacheMode(-1);
            settings.setNeedInitialFocus(false);
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setDatabaseEnabled(true);
            settings.setDatabasePath(context.getDir("databases", 0).getPath());
            settings.setDomStorageEnabled(true);
            SdkLog.logTrace("openSDK_LOG.AuthDialog", "-->mUrl : " + this.url);
            AuthWebView authWebView3 = this.webView;
            String str = this.url;
            this.currentUrl = str;
            authWebView3.loadUrl(str);
            // The view is set INVISIBLE (4) after loading starts, so only the loading overlay
            // shows until something makes the page visible again.
            this.webView.setVisibility(4);
            JsInterfaceRegistry registry = this.jsHost;
            JsInterface jsInterface = new JsInterface();
            // Registered under the key "SecureJsInterface" in the host's interface map.
            registry.interfaces.put("SecureJsInterface", jsInterface);
            setOnDismissListener(new DismissClearPwdListener());
        }
        this.jsCallbacks = new HashMap();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    public final void addBackButton(FrameLayout frameLayout) {
        Context context = this.context;
        ImageView imageView = new ImageView(context);
        // Converts dp to pixels, rounding by adding 0.5 and truncating. At density 2.0 the icon is
        // 31 by 50 px with 20 px padding, which makes a 71 by 90 px view.
        int iconWidth = (int) (15.6f * context.getResources().getDisplayMetrics().density + 0.5f);
        int iconHeight = (int) (25.2f * context.getResources().getDisplayMetrics().density + 0.5f);
        int padding = (int) (10.0f * context.getResources().getDisplayMetrics().density + 0.5f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iconWidth + (padding * 2), iconHeight + (padding * 2));
        layoutParams.leftMargin = padding;
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(padding, padding, padding, padding);
        // Load the back icon from the bundled assets
        AssetManager assets = context.getAssets();
        Drawable drawable = null;
        InputStream inputStream = null;
        try {
            inputStream = assets.open("h5_qr_back.png");
            // If opening or decoding the asset fails, drawable stays null and the image view is
            // left empty.
            drawable = Drawable.createFromStream(inputStream, "h5_qr_back.png");
        } catch (IOException e) {
            SdkLog.logError("openSDK_LOG.Util", "getDrawable exception: " + e.getMessage());
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
                SdkLog.logError("openSDK_LOG.Util", "inputStream close exception: " + e.getMessage());
            }
        }
        imageView.setImageDrawable(drawable);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new ViewActionListener(16, this));
        frameLayout.addView(imageView);
    }

    public final void createLoadingView() {
        Context context = this.context;
        ProgressBar progressBar = new ProgressBar(context);
        this.progressBar = progressBar;
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        this.loadingBox = new LinearLayout(context);
        TextView textView = null;
        // Only the login action gets a caption next to the spinner. Other actions show the spinner
        // alone.
        if (this.action.equals("action_login")) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 16;
            layoutParams.leftMargin = 5;
            textView = new TextView(context);
            // A "zh" default locale gets the Chinese caption, and any other locale gets the
            // English one.
            if (Locale.getDefault().getLanguage().equals("zh")) {
                textView.setText("登录中...");
            } else {
                textView.setText("Logging in...");
            }
            textView.setTextColor(Color.rgb(255, 255, 255));
            textView.setTextSize(18.0f);
            textView.setLayoutParams(layoutParams);
        }
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
        layoutParams2.gravity = 17;
        this.loadingBox.setLayoutParams(layoutParams2);
        this.loadingBox.addView(this.progressBar);
        if (textView != null) {
            this.loadingBox.addView(textView);
        }
        this.loadingOverlay = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-1, -1);
        layoutParams3.gravity = 17;
        this.loadingOverlay.setLayoutParams(layoutParams3);
        // Alpha B3 over black gives a roughly 70% opaque dark scrim that fills the dialog. Gravity
        // 17 (CENTER) centers the spinner box on it.
        this.loadingOverlay.setBackgroundColor(Color.parseColor("#B3000000"));
        this.loadingOverlay.addView(this.loadingBox);
    }
}
