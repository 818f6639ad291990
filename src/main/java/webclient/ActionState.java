package webclient;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.Belnofen.WoodenLetter.ActivityResultCallback;

import cn.lanrofen.view.webview.WoodWebView;

/**
 * The web view's camera result (request 111, started by openCamera): a taken photo goes to the
 * page's file chooser, a cancelled one answers it with null and drops the cache file.
 */
public final class ActionState implements ActivityResultCallback {
    private final WoodWebView webView;
    private final int kind;

    public ActionState(WoodWebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 111) {
            return;
        }
        Uri uri = webView.cameraImageUri;
        if (resultCode == Activity.RESULT_OK && uri != null) {
            webView.deliverResult(new Uri[]{uri});
        } else {
            if (webView.cameraImageFile != null) {
                //noinspection ResultOfMethodCallIgnored
                webView.cameraImageFile.delete();
            }
            webView.deliverResult(null);
        }
        webView.cameraImageFile = null;
        webView.cameraImageUri = null;
    }
}
