/*
 * Handles the two buttons of the camera-permission dialog for a WoodWebView. Mode 0 sets
 * cameraPending and answers the pending chooser with null. Any other mode sets cameraPending and
 * requests CAMERA through PermissionRequest with code 11, passing the outcome to a
 * DispatchListener tied to the same view.
 */
package app.ui2;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import cn.lanrofen.view.webview.WoodWebView;

import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener;

import agent.PermissionRequest;

public final class WebViewClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final WoodWebView webView;


    public WebViewClickListener(WoodWebView webView, int mode) {
        this.mode = mode;
        this.webView = webView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            // Declined: release the pending file chooser without a result.
            case 0 -> {
                webView.cameraPending = true;
                webView.deliverResult(null);
                return;
            }
            // Accepted: ask for the camera permission.
            default -> {
                webView.cameraPending = true;
                WoodWebView webView = this.webView;
                // The cast requires the view's context to be an Activity; AppWebChromeClient only
                // shows this dialog after checking that.
                PermissionRequest permissionRequest = new PermissionRequest((Activity) webView.context, 11);
                permissionRequest.addPermission(Manifest.permission.CAMERA);
                permissionRequest.request(new DispatchListener(20, webView));
                return;
            }
        }
    }
}
