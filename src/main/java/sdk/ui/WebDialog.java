/*
 * Shows a web page in a full-screen dialog. onCreate builds a web view inside a white container
 * using the Context held by contextRef, then sets the view's clients and settings, registers a
 * JsBridge under "sdk_js_if" and loads url. All inputs are read from public fields during
 * onCreate, and a back press notifies cancelListener first.
 */
package sdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorLayout;

import java.lang.ref.WeakReference;

import app.lifecycle.Destroyable;

import app.util.MediaFileUtil;

import app.media.MediaStoreWriter;
import app.task2.Dispatcher;

import app.web.AuthWebViewClient;

import loading.CancelCallback;
import app.auth.dialog.MessageHandler;

import app.tagged.TypedHolder;

/**
 * 承载网页并注册 JS 接口（sdk_js_if）的对话框
 */
public final class WebDialog extends BaseDialog {

    /**
     * MATCH_PARENT in both directions; this single static instance is applied to each dialog's web
     * view once loading has started.
     */
    public static final FrameLayout.LayoutParams fullLayoutParams = new FrameLayout.LayoutParams(-1, -1);

    public static Toast toast = null;

    public String url;
    public static WeakReference dialogRef;
    public WeakReference contextRef;
    public Destroyable webView;
    public ProtractorLayout container;
    public MessageHandler listener;
    public CancelCallback cancelListener;

    public WebDialog(Context context) {
        super(context);
    }

    @Override
    public final void onBackPressed() {
        // The listener runs before the default back handling.
        if (this.cancelListener != null) {
            this.cancelListener.onCancel();
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        requestWindowFeature(1); // 不设置会在对话框上方留个标题栏
        super.onCreate(bundle);
        MediaFileUtil.setFullscreenWindow(getWindow());
        try {
            // Any failure while building the views, including a cleared or unset contextRef, lands
            // in the catch below, which logs it and passes listener to the toast-and-dismiss
            // helper.
            Context context = (Context) this.contextRef.get();
            new TextView(context).setText("test");
            FrameLayout.LayoutParams v3 = new FrameLayout.LayoutParams(-1, -1);
            this.webView = new Destroyable(context);
            this.webView.setLayoutParams(v3);
            // v3 is shared by the web view and the container, so this CENTER gravity (17) applies
            // to both until the web view's params are replaced further down.
            v3.gravity = 17;
            this.container = new ProtractorLayout(context, 2);
            this.container.setLayoutParams(v3);
            // -1 is opaque white.
            this.container.setBackgroundColor(-1);
            this.container.addView(this.webView);
            this.setContentView(this.container);
        } catch (Throwable v0) {
            TypedHolder.logErrorWithThrowable("openSDK_LOG.TDialog", "onCreateView exception", v0);
            MediaFileUtil.showToastAndDismissLater(this, this.listener);
        }

        // Dispatcher is posted to the main looper, so it runs after onCreate returns rather than
        // inside it.
        new Handler(Looper.getMainLooper()).post(new Dispatcher(16, this));
        View view = this.webView;
        // webView stays null if building the views failed, and then all configuration and loading
        // are skipped.
        if (view != null) {
            view.setVerticalScrollBarEnabled(false);
            this.webView.setHorizontalScrollBarEnabled(false);
            this.webView.setWebViewClient(new AuthWebViewClient(this, 2));
            this.webView.setWebChromeClient(this.webChromeClient);
            this.webView.clearFormData();
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                MediaStoreWriter.configureWebView(this.webView);
                settings.setSaveFormData(false);
                // -1 is WebSettings.LOAD_DEFAULT.
                settings.setCacheMode(-1);
                settings.setNeedInitialFocus(false);
                settings.setBuiltInZoomControls(true);
                settings.setSupportZoom(true);
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

                // The database path is the application context's private "databases" directory and
                // is set only while the context is still reachable.
                if (contextRef != null && contextRef.get() != null) {
                    settings.setDatabaseEnabled(true);
                    settings.setDatabasePath(((Context) contextRef.get())
                            .getApplicationContext()
                            .getDir("databases", 0)
                            .getPath());
                }

                settings.setDomStorageEnabled(true);
                // The interface is registered before loadUrl so it exists for the first page;
                // jsBridge was created by the BaseDialog.onCreate call above.
                jsBridge.interfaces.put("sdk_js_if", new JsBridge());
                this.webView.loadUrl(this.url);
                this.webView.setLayoutParams(WebDialog.fullLayoutParams);
                // The page loads hidden; nothing in this method makes it visible.
                this.webView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
