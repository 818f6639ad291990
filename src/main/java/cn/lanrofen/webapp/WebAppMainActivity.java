/*
 * Shows a configured web page inside a simple app shell, using a JSON config passed in the
 * launching intent. onCreate parses the config, falling back to defaults, and sets the orientation
 * and window flags. It then builds a vertical layout of toolbar, horizontal progress bar and a
 * WebView that fills the remaining height. The page and chrome callbacks share the toolbar and
 * progress bar: page start and finish show and hide the bar, progress fills it, and page titles
 * may replace the toolbar title. The toolbar arrow and the system back key both go through
 * handleClick.
 */
package cn.lanrofen.webapp;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.lanrofen.webapp.model.ConfigModel;

import com.google.gson.Gson;

/**
 * The shell of a web app made by the web-to-app tool: shows the configured page in a WebView
 * with the configured bar, progress bar and orientation. The tool opens it as a preview.
 */
public class WebAppMainActivity extends AppCompatActivity {
    public static final String EXTRA_CONFIG = "config";
    private static final String DESKTOP_USER_AGENT =
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36";

    public ConfigModel config;
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public WebView webView;

    /**
     * The caller passes the config already serialized to JSON; onCreate reads it back from this
     * extra.
     */
    public static Intent getIntent(Context context, String configJson) {
        return new Intent(context, WebAppMainActivity.class).putExtra(EXTRA_CONFIG, configJson);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra(EXTRA_CONFIG);
        // A missing extra gives null, and Gson also yields null for an empty string; the next line
        // replaces either with a default ConfigModel.
        config = json != null ? new Gson().fromJson(json, ConfigModel.class) : null;
        if (config == null) config = new ConfigModel();
        // A missing appbar section becomes a default bean, so the toolbar setup can read its
        // fields directly.
        ConfigModel.AppbarBean appbar = config.appbar != null ? config.appbar : new ConfigModel.AppbarBean();

        setRequestedOrientation(isOn(config.landscape)
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        if (isOn(config.hardwareAccelerated)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        toolbar.setTitle(appbar.title);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(this::handleClick);
        // A missing or unparsable colour gives null, so the toolbar keeps its default background.
        Integer barColor = parseColor(config.theme != null ? config.theme.colorPrimary : null);
        if (barColor != null) toolbar.setBackgroundColor(barColor);
        // The toolbar is always built, so title updates still work, but it is GONE, taking no
        // space, unless appbar.enable is true.
        toolbar.setVisibility(isOn(appbar.enable) ? View.VISIBLE : View.GONE);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The 0–100 range matches the progress values the WebChromeClient reports; the bar stays
        // hidden until a page starts.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Multiple windows decide whether onCreateWindow below is ever called.
        settings.setSupportMultipleWindows(isOn(config.supportMultipleWindows));
        // Desktop mode pairs the desktop user agent with a wide viewport and overview mode, so
        // pages lay out at desktop width and are zoomed out to fit.
        if (isOn(config.pcMode)) {
            settings.setUserAgentString(DESKTOP_USER_AGENT);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
        }
        final boolean webTitle = isOn(appbar.showWebTitle);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String scheme = request.getUrl().getScheme();
                // Returning false lets the WebView load web links itself; any other scheme never
                // loads in the page.
                if ("http".equals(scheme) || "https".equals(scheme)) return false;
                // Other schemes open in an outside app only when openAppEnable is on; true is
                // still returned, so the link is dropped otherwise.
                if (isOn(config.openAppEnable)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                    } catch (ActivityNotFoundException ignored) {
                        // No app handles the link: it stays unopened.
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (isOn(config.enableProgressBar)) progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden even if enableProgressBar kept it from showing, which is harmless.
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (webTitle) toolbar.setTitle(title);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The popup is never shown: its first navigation is loaded into the main WebView
                // and the popup destroyed, so new-window links open in place.
                WebView popup = new WebView(view.getContext());
                popup.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView popupView, WebResourceRequest request) {
                        webView.loadUrl(request.getUrl().toString());
                        popupView.destroy();
                        return true;
                    }
                });
                // Handing the popup over through the transport and sending the message is how a
                // WebView receives the new window; true confirms one was supplied.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(popup);
                resultMsg.sendToTarget();
                return true;
            }
        });
        // Height 0 with weight 1 gives the WebView all height left after the toolbar and progress
        // bar.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // A null or blank launchUrl leaves the page empty.
        if (config.launchUrl != null && !config.launchUrl.trim().isEmpty()) {
            webView.loadUrl(config.launchUrl.trim());
        }
    }

    /** The bar's back arrow: goes back in the page's history, else leaves the app. */
    public void handleClick(View view) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key acts like the toolbar arrow; handleClick ignores its view argument,
        // so null is passed.
        handleClick(null);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) webView.destroy();
        super.onDestroy();
    }

    /**
     * Null and false both mean off, so any flag left out of the JSON is off; for example,
     * {"landscape":true} turns on landscape only.
     */
    private static boolean isOn(Boolean value) {
        return value != null && value;
    }

    private static Integer parseColor(String color) {
        if (color == null) return null;
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
