/*
 * A WebView subclass that applies a fixed set of settings and handlers when built, sends back-key
 * presses into page history, and takes photos for page file requests. Both constructors call
 * initWebSettings. It wires the page, chrome, long-click and download handlers and, for a
 * BaseActivity host, registers a listener under code 111. openCamera starts the capture activity
 * with that same code. The page's pending file request lives in the static filePathCallback and is
 * answered through deliverResult, which also cancels timeoutTask.
 */
package cn.lanrofen.view.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable;
import com.Belnofen.WoodenLetter.ui.web.DownloadHandler;

import java.io.File;
import java.io.IOException;

import webclient.ActionState;
import app.ui2.AppWebChromeClient;
import app.ui2.AppWebViewClient;

public class WoodWebView extends WebView {
    @Nullable
    public static ValueCallback<Uri[]> filePathCallback;

    /**
     * deliverResult removes any pending posting of this runnable from the view's queue before it
     * answers the page.
     */
    public final Runnable timeoutTask = new ImageTaskRunnable(20, this);
    public Context context;
    @Nullable
    public ProgressBar progressBar;
    /**
     * openCamera sets these to the temp photo file and its content URI, and clears both if the
     * launch fails.
     */
    public Uri cameraImageUri;
    public File cameraImageFile;
    public boolean cameraPending;

    /** The context the view was created with (its host), read by the download and page handlers. */
    public Context getHostContext() {
        return context;
    }

    public WoodWebView(Context context) {
        super(context);
        this.context = context;
        initWebSettings();
        this.context = context;
    }

    /**
     * Hands uris to the waiting page callback, where null tells the page nothing was chosen. Any
     * exception from the callback is swallowed so the caller carries on; with no callback waiting,
     * only the timeout is cancelled.
     */
    public final void deliverResult(@Nullable Uri[] uris) {
        removeCallbacks(timeoutTask);
        ValueCallback<Uri[]> cb = filePathCallback;
        filePathCallback = null;
        if (cb != null) {
            try {
                cb.onReceiveValue(uris);
            } catch (Throwable ignored) {
            }
        }
    }

    public WoodWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initWebSettings();
    }

    /**
     * Runs from both constructors, so once per instance; context must already be set, because the
     * BaseActivity check reads it.
     */
    public final void initWebSettings() {
        WebSettings settings = getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true); // 把图片宽度适应屏幕的宽
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true); // 保存表单数据
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false); // 不显示webview缩放按钮
        settings.setSupportMultipleWindows(false); // 多窗口
        setLongClickable(true);
        setScrollbarFadingEnabled(true);
        setDrawingCacheEnabled(true);

        settings.setDatabaseEnabled(true); // Sets whether the database storage API is enabled.
        settings.setDomStorageEnabled(true); // Sets whether the DOM Storage APIs are enabled.

        settings.setUseWideViewPort(true); //设置页面自适应，根据屏幕大小调整内容。在屏幕上显示整个页面，然后放大网页，使其填充屏幕宽度。除此之外，这个选项也使网页图片会放大适应屏幕。
        settings.setMixedContentMode(2);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setLoadWithOverviewMode(true); //是否使用预览模式加载界面。
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);

        setWebViewClient(new AppWebViewClient());
        setWebChromeClient(new AppWebChromeClient(getContext(), WoodWebView.this));
        setOnLongClickListener(new com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiLongClickListener(5, WoodWebView.this));
        setDownloadListener(new DownloadHandler(1, WoodWebView.this));
        // Only a BaseActivity host gets this listener, keyed by the same value openCamera uses as
        // its request code.
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.addListener(111, new ActionState(this, 0));
        }
    }

    public final void openCamera() {
        final Context context = this.context;
        // Without an Activity there is nothing to start the capture from, so the page is answered
        // with null at once; a view built with an application context ends here.
        if (!(context instanceof Activity)) {
            deliverResult(null);
            return;
        }
        try {
            File dir = new File(context.getCacheDir(), "web-camera");
            // A missing folder that mkdirs cannot create throws, so the catch block handles it
            // like any other failure.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create camera cache");
            }
            cameraImageFile = File.createTempFile("capture-", ".jpg", dir);
            // The package name plus .fileprovider, e.g. com.example.app gives
            // com.example.app.fileprovider; getUriForFile throws if no FileProvider is declared
            // for that authority.
            String authority = context.getPackageName() + ".fileprovider";
            cameraImageUri = FileProvider.getUriForFile(context, authority, cameraImageFile);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            // Grant the camera app read/write access to the output URI.
            cameraIntent.setClipData(ClipData.newRawUri("", cameraImageUri));
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            ((Activity) context).startActivityForResult(cameraIntent, 111);
        } catch (Exception e) {
            // On any failure, delete a partly created temp file, forget the file and URI, answer
            // the page with null so it stops waiting, and tell the user.
            if (cameraImageFile != null) {
                //noinspection ResultOfMethodCallIgnored
                cameraImageFile.delete();
            }
            cameraImageFile = null;
            cameraImageUri = null;
            deliverResult(null);
            Toast.makeText(context, R.string.web_camera_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(@Nullable ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    // On touch down at the top edge, nudge the content down by one pixel.
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only at or above the top: scrollY 0 becomes 1, while a page scrolled to 200 is
                // left alone.
                if (getScrollY() <= 0) {
                    scrollTo(0, 1);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and consumes the key; the default handling runs only
        // when there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
