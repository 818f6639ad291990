/*
 * Builds a vertical stack of a 48dp title bar (back button, 1dp divider, one-line title, refresh
 * button), a 2dp horizontal progress bar and a WebView that fills the rest. The constructor lays
 * out the bars, then initWebView creates and configures the WebView and adds it last. The chrome
 * and web client setters store a proxy object and install or remove a wrapper client that is given
 * this view. destroyWebView tears the WebView down.
 */
package app.web;

import app.dispatch.HashUtils;
import app.dispatch.ViewActionListener;

import app.note.NoteInputDialog;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.OooO00o_2;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.sdk.app.H5PayActivity;
import com.bumptech.glide.OooO0o_2;

import java.lang.reflect.Method;

public final class BrowserView extends LinearLayout {

    /**
     * Shared by all instances and bound to the main looper, so anything posted through it runs on
     * the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by setWebClientProxy; while non-null, an AuthWebViewClient built with this view is the
     * WebView's client.
     */
    public AudioSource webClientProxy;
    /**
     * Assigned by initWebView at the end of the constructor; destroyWebView destroys it but leaves
     * the reference set, so it must not be used afterwards.
     */
    public WebView webView;
    /**
     * Set by setChromeProxy; while non-null, an OnCellSelectedListener built with this view is the
     * WebView's chrome client.
     */
    public BookkeepingDialogs chromeProxy;
    /**
     * Only stored by setWebEventProxy; no WebView callback is installed for it.
     */
    public AudioRangeField eventProxy;
    public final NoteInputDialog config;

    public final ImageView backButton;
    public final ImageView refreshButton;
    public final TextView title;
    public final ProgressBar progressbar;
    /**
     * Read once in the constructor before the first dpToPx call, which depends on it.
     */
    public final float density;

    public BrowserView(H5PayActivity activity, NoteInputDialog config) {
        super(activity, null);
        // A single listener built with this view is shared by the back and refresh buttons.
        ViewActionListener clicker = new ViewActionListener(12, this);
        this.config = config;
        density = activity.getResources().getDisplayMetrics().density;
        setOrientation(LinearLayout.VERTICAL);

        // title bar: back button, divider, title, refresh button
        LinearLayout layout2 = new LinearLayout(activity);
        layout2.setBackgroundColor(-218103809);
        layout2.setOrientation(LinearLayout.HORIZONTAL);
        layout2.setGravity(Gravity.CENTER_VERTICAL);
        // GONE rather than INVISIBLE, so when config.visible is false the bar takes no space and
        // the progress bar and WebView move to the top.
        layout2.setVisibility(config.visible ? View.VISIBLE : View.GONE);

        backButton = new ImageView(activity);
        backButton.setOnClickListener(clicker);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        // The icon comes from the inline string passed to OooO00o_2.OooO00o together with the
        // activity.
        backButton.setImageDrawable(OooO00o_2.OooO00o(activity,
                "iVBORw0KGgoAAAANSUhEUgAAAEgAAABIBAMAAACnw650AAAAFVBMVEUAAAARjusRkOkQjuoRkeoRj+oQjunya570AAAABnRSTlMAinWeSkk7CjRNAAAAZElEQVRIx+3MOw6AIBQF0YsrMDGx1obaLeGH/S9BQgkJ82rypp4ceTN1ilvyKizmZIAyU7FML0JVYig55BBAfQ2EU4V4CpZJ+2AiSj11C6rUoTannBpRn4W6xNQjLBSI2+TN0w/+3HT2wPClrQAAAABJRU5ErkJggg=="));
        // 12dp of padding on each side sits around the centred icon; at density 2.0 that is 24px
        // per side.
        backButton.setPadding(dpToPx(12), 0, dpToPx(12), 0);
        layout2.addView(backButton, new LayoutParams(-2, -2));

        View view = new View(activity);
        view.setBackgroundColor(-2500135);
        // Negative ints here and in the other colour calls are packed ARGB values; the divider is
        // 1dp wide and 25dp tall.
        layout2.addView(view, new LayoutParams(dpToPx(1), dpToPx(25)));

        title = new TextView(activity);
        title.setTextColor(-15658735);
        title.setTextSize(17);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        layoutParams.setMargins(dpToPx(17), 0, 0, 0);
        // MATCH_PARENT width with weight 1 gives the title all the space left between the divider
        // and the refresh button, which keeps the refresh button at the right edge.
        layoutParams.weight = 1.0f;
        layout2.addView(title, layoutParams);

        refreshButton = new ImageView(activity);
        refreshButton.setOnClickListener(clicker);
        refreshButton.setScaleType(ImageView.ScaleType.CENTER);
        String drawableStr = "iVBORw0KGgoAAAANSUhEUgAAAEgAAABICAMAAABiM0N1AAAAmVBMVEUAAAARj+oQjuoRkOsVk/AQj+oRjuoQj+oSkO3///8Rj+kRj+oQkOsTk+whm/8Qj+oRj+oQj+oSkus2p/8QjuoQj+oQj+oQj+oQj+oRj+oTkuwRj+oQj+oRj+oRj+oSkOsSkO0ZlfMbk+8XnPgQj+oRj+oQj+oQj+sSj+sRkOoSkescqv8Rj+oQj+oSj+sXku4Rj+kQjuoQjumXGBCVAAAAMnRSTlMAxPtPF8ry7CoB9npbGwe6lm0wBODazb1+aSejm5GEYjcTDwvls6uJc0g/CdWfRCF20AXrk5QAAAJqSURBVFjD7ZfXmpswEIUFphmDCxi3talurGvm/R8uYSDe5FNBwlzsxf6XmvFBmiaZ/PCdWDk9CWn61OhHCMAaXfoRAth7wx6EkMXnWyrho4yg4bDpquI8Jy78Q7eoj9cmUFijsaLM0JsD9CD0uQAa9aNdPuCFvbA7B9t/Becap8Pu6Q/2jcyH81VHc/WCHDQZXwbvtUhQ61iDlqadncU6Rp31yGkZIzOAu7AjtPpYGREzq/pY5DRFHS1siyO6HfkOKTrMjdb2qevV4zosK7MbkFY2LmYk55hL6juCIFWMOI2KGzblmho3b18EIbxL1hs6r5m2Q2WaEElwS3NW4xh6ZZJuzTtUsBKT4G0h35s4y1mNgkNoS6TZ8SKBXTZQGBNYdPTozXGYKoyLAmOasttjThT4xT6Ch+2qIjRhV9Ja3NC87Kyo5We1vCNEMW1T+j1VLZ9UhE54Q1DL52r5piJ0YxdegvWlHOwTu76uKkJX+MOTHno4YFSEbHYdhViojsLrCTg/MKnhKWaEYzvkZFM8aOkPH7iTSvoFZKD7jGEJbarkRaxQyOeWvGVIbsji152jK7TbDgRzcIuz7SGj89BFU8d30TqWeDtrILxyTkD1IXfvmHseuU3lVHDz607bw0f3xDqejm5ncd0j8VDwfoibRy8RcgTkWHBvocbDbMlJsQAkGnAOHwGy90kLmQY1Wkob07/GaCNRIzdoWK7/+6y/XkLDJCcynOGFuUrKIMuCMonNr9VpSOQoIxBgJ0SacGbzZNy4ICrkscvU2fpElYz+U3sd+aQThjfVmjNa5i15kLcojM3Gz8kP34jf4VaV3X55gNEAAAAASUVORK5CYII=";
        refreshButton.setImageDrawable(OooO00o_2.OooO00o(activity, drawableStr));
        refreshButton.setPadding(dpToPx(12), 0, dpToPx(12), 0);
        layout2.addView(refreshButton, new LayoutParams(-2, -2));
        // The title bar height is fixed at 48dp, for example 144px at density 3.0.
        addView(layout2, new LayoutParams(-1, dpToPx(48)));

        progressbar = new ProgressBar(activity, null, android.R.style.Widget_ProgressBar_Horizontal);
        progressbar.setProgressDrawable(activity.getResources().getDrawable(android.R.drawable.progress_horizontal));
        // With max 100, progress values from 0 to 100 map directly to a percentage.
        progressbar.setMax(100);
        progressbar.setBackgroundColor(-218103809);
        addView(progressbar, new LayoutParams(-1, dpToPx(2)));
        // Called last so the WebView is added below the title bar and progress bar in the vertical
        // stack.
        initWebView(activity);
    }

    /**
     * Multiplies by density and truncates toward zero; for example 25dp at density 1.5 gives 37.5,
     * stored as 37.
     */
    public final int dpToPx(int px) {
        return (int) (px * density);
    }

    /**
     * Loads the url into the current WebView, then resumes its timers and swallows any error from
     * that call.
     */
    public final void loadUrl(String url) {
        webView.loadUrl(url);
        if (webView != null) {
            try {
                webView.resumeTimers();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Detaches every child of this layout and clears both clients so no further callbacks reach
     * the proxies, then destroys the WebView; this is a one-way step.
     */
    public final void destroyWebView() {
        removeAllViews();
        webView.removeAllViews();
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.destroy();
    }

    /**
     * Creates the WebView, extends its user agent, sets cache, file-access and script options,
     * routes downloads out, removes three named script interfaces and adds the view to the layout.
     */
    public final void initWebView(Context context) {
        webView = new WebView(context);
        webView.setVerticalScrollbarOverlay(true);
        String userAgent = webView.getSettings().getUserAgentString();
        WebSettings settings = webView.getSettings();
        // Appends " (Android
        // <release>;<OooO0o_2.OooOoO0()>;<locale>;;<OooO0o_2.OooOoOO(context)>)(sdk android)" to
        // the builder started from the default agent, giving for example "... (Android
        // 10;...;en_US;;...)(sdk android)".
        String ua = HashUtils.createUserAgentBuilder(userAgent).append(" (").append("Android ").append(Build.VERSION.RELEASE).append(";").append(OooO0o_2.OooOoO0()).append(";")
                .append(context.getResources().getConfiguration().locale.toString()).append(";;").append(OooO0o_2.OooOoOO(context)).append(")(sdk android)")
                .toString();
        settings.setUserAgentString(ua);
        WebSettings settings1 = webView.getSettings();
        settings1.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings1.setSupportMultipleWindows(true);
        settings1.setUseWideViewPort(true);
        // 5 * 1024 * 1024 = 5,242,880 bytes of app cache, stored under the context's cache
        // directory.
        settings1.setAppCacheMaxSize(5 * 1024 * 1024);
        String appCachePath = context.getCacheDir().getAbsolutePath();
        settings1.setAppCachePath(appCachePath);
        // File and content access are turned off, while JavaScript, DOM storage and script-opened
        // windows are turned on.
        settings1.setAllowFileAccess(false);
        settings1.setTextSize(WebSettings.TextSize.NORMAL);
        settings1.setAllowFileAccessFromFileURLs(false);
        settings1.setAllowUniversalAccessFromFileURLs(false);
        settings1.setAppCacheEnabled(true);
        settings1.setJavaScriptEnabled(true);
        settings1.setSavePassword(false);
        settings1.setJavaScriptCanOpenWindowsAutomatically(true);
        // Serves cached copies even when stale and goes to the network only on a cache miss.
        settings1.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings1.setDomStorageEnabled(true);
        settings1.setAllowContentAccess(false);
        webView.setVerticalScrollbarOverlay(true);

        // Every download a page starts is handed to an external viewer intent rather than saved by
        // this view.
        ExternalDownloadListener downloadListener = new ExternalDownloadListener(context);
        webView.setDownloadListener(downloadListener);

        try {
            // If the direct call throws, the catch block retries the same three removals by
            // reflection and ignores any error there.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception ex) {
            // fall back to a reflective lookup of the same method
            try {
                Method method = webView.getClass().getMethod("removeJavascriptInterface");
                if (method != null) {
                    method.invoke(webView, "searchBoxJavaBridge_");
                    method.invoke(webView, "accessibility");
                    method.invoke(webView, "accessibilityTraversal");
                }
            } catch (Throwable ignored) {
            }
        }
        if (webView != null) {
            try {
                // resumeTimers affects every WebView in the process, not only this one.
                webView.resumeTimers();
            } catch (Throwable ignored) {
            }
        }
        // MATCH_PARENT in both directions; as the last child it fills the height left below the
        // two bars.
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        addView(webView, layoutParams);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ProgressBar getProgressbar() {
        return progressbar;
    }

    public ImageView getRefreshButton() {
        return refreshButton;
    }

    public TextView getTitle() {
        return title;
    }

    public String getUrl() {
        // Reports the WebView's current page, which can differ from the last url passed to
        // loadUrl, for example after a redirect.
        return webView.getUrl();
    }

    public WebView getWebView() {
        return webView;
    }

    public void setChromeProxy(BookkeepingDialogs chromeProxy) {
        // The field is assigned before the client is swapped, so a null proxy also removes the
        // chrome client entirely.
        this.chromeProxy = chromeProxy;
        if (chromeProxy == null) {
            webView.setWebChromeClient(null);
        } else {
            webView.setWebChromeClient(new OnCellSelectedListener(this, 0));
        }
    }
    public void setWebClientProxy(AudioSource webClientProxy) {
        // Same pattern as setChromeProxy: a null proxy removes the WebView client, otherwise a
        // fresh AuthWebViewClient is installed.
        this.webClientProxy = webClientProxy;
        if (webClientProxy == null) {
            webView.setWebViewClient(null);
        } else {
            webView.setWebViewClient(new AuthWebViewClient(this, 0));
        }
    }
    public void setWebEventProxy(AudioRangeField eventProxy) {
        // Unlike the other two setters, this one changes no WebView client.
        this.eventProxy = eventProxy;
    }
}
