/*
 * A WebView that applies its settings on construction and installs its own page and chrome
 * clients. Pull-to-refresh is linked either by setRefreshLayout or, on the first loadUrl, by
 * finding a SwipeRefreshLayout parent; the page client turns its spinner on when a page starts and
 * off when it finishes. A page's file chooser request stores its callback in a static field and
 * launches an image picker with code 12, and the result returns through a listener on the hosting
 * BaseActivity, which calls onActivityResult2. Long-pressing an image opens an image action
 * dialog.
 */
package com.Belnofen.WoodenLetter.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.dialog.ImageActionDialog;
import com.Belnofen.WoodenLetter.util.UrlOpener;

public class WoodWebView extends WebView {

    /**
     * Static, so one pending chooser callback is shared by every instance; each is cleared after
     * it is answered.
     */
    public static ValueCallback<Uri> uploadMessage;
    public static ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Evaluated when the class loads, so the app context from UrlOpener must already be available
     * by then.
     */
    static final String cacheDir = UrlOpener.getAppContext().getCacheDir().getAbsolutePath() + "/WEBVIEW";
    private Context context;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar progressBar;
    /**
     * Set after the first loadUrl, so the search of the parent for a refresh layout happens at
     * most once.
     */
    private boolean layoutChecked;

    public WoodWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSettings();
    }

    private boolean onLongClickImage(View view) {
        //长按图片事件
        HitTestResult htr_l = getHitTestResult();//获取所点击的内容
        // For these three hit types, getExtra() holds the image URL that the dialog receives.
        if (htr_l.getType() == HitTestResult.IMAGE_TYPE || htr_l.getType() == HitTestResult.IMAGE_ANCHOR_TYPE || htr_l.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {//判断被点击的类型为图片
            // The cast requires this view to be built with an Activity context.
            new ImageActionDialog((Activity) context).setImageUrl(htr_l.getExtra()).show();
        }
        // Returning false leaves the long press unconsumed, so default handling still runs after
        // the dialog opens.
        return false;
    }

    private void reloadPage() {
        reload();
    }

    private SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    public void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        //图片
        settings.setLoadsImagesAutomatically(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setSavePassword(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        //支持插件
        settings.setPluginState(WebSettings.PluginState.ON);
        //调整缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        //起动支持多窗口
        settings.setSupportMultipleWindows(true);
        setLongClickable(true);
        setScrollbarFadingEnabled(true);
        setDrawingCacheEnabled(true);
        //启用数据库
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // 自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        setWebViewClient(new WoodWebViewClient());
        // The chrome client registers for code 12 on the context in its constructor, so the
        // context must be a BaseActivity.
        setWebChromeClient(new WoodChromeClient(getContext(), this));
        setOnLongClickListener(this::onLongClickImage);//设置长按图片监听
    }

    public void onActivityResult2(int requestCode, int resultCode, Intent intent) {
        // 12 is the file chooser request code
        if (requestCode == 12) {
            if (null == uploadMessage && null == uploadMessageArray)
                return;
            // A cancelled pick or a missing intent yields null, which tells the page that no file
            // was chosen.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // The array callback takes priority and is answered by handleFileChooserResult, so the
            // result above serves only the single-Uri callback.
            if (uploadMessageArray != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // Pulling to refresh reloads the current page, and onPageStarted then shows the spinner.
        refreshLayout.setOnRefreshListener(this::reloadPage);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 12) {
            if (null == uploadMessageArray)
                return;
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // A data string replaces any ClipData list: two clip items plus a data string
                    // give a one-element array holding only the data URI.
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // Null results tell the page the pick was cancelled; the callback is cleared so the
            // next chooser call starts fresh.
            uploadMessageArray.onReceiveValue(results);
            uploadMessageArray = null;
        }
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public void loadUrl(String url) {
        // Only a load before any explicit setRefreshLayout searches the parent; an exception there
        // is ignored, and the check is still marked done.
        if (refreshLayout == null && !layoutChecked) {
            try {
                ViewParent parent = getParent();
                if (parent instanceof SwipeRefreshLayout) {
                    setRefreshLayout(((SwipeRefreshLayout) parent));
                }
            } catch (Exception e) {
            }
            layoutChecked = true;
        }
        super.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history while any exists, and only then falls through to default
        // key handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_2_DOWN:
            case MotionEvent.ACTION_POINTER_3_DOWN:
                // Zoom support is switched on only when a press has two or more pointers, and
                // switched off on a single-pointer press and on every release.
                if (event.getPointerCount() > 1) {
                    getSettings().setBuiltInZoomControls(true);
                    getSettings().setSupportZoom(true);
                } else {
                    getSettings().setBuiltInZoomControls(false);
                    getSettings().setSupportZoom(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_2_UP:
            case MotionEvent.ACTION_POINTER_3_UP:
                getSettings().setBuiltInZoomControls(false);
                getSettings().setSupportZoom(false);
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public static class WoodChromeClient extends WebChromeClient {
        Context context;
        private WoodWebView webView;

        private com.Belnofen.WoodenLetter.webview.WebProgressHelper progressHelper;

        public WoodChromeClient(Context context, WoodWebView woodWebView) {
            this.context = context;
            this.webView = woodWebView;
            ((BaseActivity) this.context).addListener(12, new BaseActivity.ActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    woodWebView.onActivityResult2(requestCode, resultCode, data);
                }
            });
        }

        private void ensureProgressHelper() {
            // Built lazily once a progress bar exists, since setProgressBar can be called after
            // this client is created.
            if (webView.getProgressBar() != null && progressHelper == null)
                progressHelper = new com.Belnofen.WoodenLetter.webview.WebProgressHelper(webView.getProgressBar());
        }

        private void openFileChooser() {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            ((Activity) context).startActivityForResult(Intent.createChooser(i, "图片选择"), 12);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            ensureProgressHelper();
            if (progressHelper != null)
                progressHelper.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            WoodWebView.uploadMessageArray = filePathCallback;
            openFileChooser();
            // Returning true tells the WebView the app will answer filePathCallback, which happens
            // in handleFileChooserResult.
            return true;
        }
    }

    public static class WoodWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            SwipeRefreshLayout refreshLayout = ((WoodWebView) view).getRefreshLayout();
            if (refreshLayout != null)
                refreshLayout.setRefreshing(false);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            SwipeRefreshLayout refreshLayout = ((WoodWebView) view).getRefreshLayout();
            if (refreshLayout != null)
                refreshLayout.setRefreshing(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            // 证书错误时拒绝加载
            handler.cancel();
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // The string overload loads the URL in this same view, so every navigation stays
            // inside the WebView.
            shouldOverrideUrlLoading(view, url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps each link inside this view instead of
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
