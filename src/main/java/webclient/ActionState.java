package webclient;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;

import com.Belnofen.WoodenLetter.ActivityResultCallback;

import cn.lanrofen.view.webview.WoodWebView;

/**
 * A result for the page's file chooser. Kind 0, the camera (request 111, started by openCamera):
 * a taken photo goes to the chooser, a cancelled one answers it with null and drops the cache
 * file. Kind 1, the file picker (request 110): the picked file, or null when cancelled.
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
        if (kind == 1) {
            webView.deliverResult(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            return;
        }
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
