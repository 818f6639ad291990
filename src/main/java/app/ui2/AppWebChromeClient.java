/*
 * Animates a WoodWebView's progress bar and answers the page's file-chooser requests. Progress
 * updates drive the bar through a lazily created ProgressHolder. A file request first reduces the
 * page's accepted types to one MIME type, then stores the callback in WoodWebView's static
 * filePathCallback and restarts the view's timeout task. Image capture requests go to the camera,
 * asking for permission first when needed; all other requests open a GET_CONTENT chooser started
 * with request code 110, the same code registered with the activity in the constructor.
 */
package app.ui2;

import app.capture.CaptureController;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.lanrofen.view.webview.WoodWebView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.DismissListener;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import webclient.ActionState;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AnimatorCallback;

import agent.PermissionRequest;

/**
 * Animates the page load progress and serves file chooser and camera capture requests.
 */
public class AppWebChromeClient extends WebChromeClient {

    public final Context context;
    public final WoodWebView webView;
    public ProgressHolder progressHolder;

    public AppWebChromeClient(Context context, WoodWebView webView) {
        this.context = context;
        this.webView = webView;
        // The listener is registered only when the context is a BaseActivity; any other context
        // gets no handler for request code 110.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).addListener(110, new ActionState(webView, 1));
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        WoodWebView woodWebView = webView;
        // The holder is created the first time the view exposes a progress bar and is then reused;
        // while no bar exists, progress updates do nothing here.
        if (woodWebView.getProgressBar() != null && progressHolder == null) {
            progressHolder = new ProgressHolder(woodWebView.getProgressBar());
        }
        ProgressHolder h = progressHolder;
        if (h != null) {
            ProgressBar b = h.bar;
            int p = h.progress;
            // Repeated values are ignored, so an animation already running toward that value is
            // not restarted.
            if (newProgress != p) {
                // A drop in progress means a new load has begun, so the bar snaps to 0 first;
                // going from 80 to 10 animates 0 to 10 rather than sliding down.
                if (newProgress < p) b.setProgress(0);
                h.progress = newProgress;
                // Only one animator may drive the bar's progress property, so a running one is
                // cancelled before the next is created.
                if (h.animator != null && h.animator.isRunning()) { h.animator.cancel(); h.animator = null; }
                // Below 100, the bar is made visible and animates over 400 ms from its displayed
                // value to the new one.
                if (newProgress < 100) {
                    b.setVisibility(View.VISIBLE);
                    h.animator = ObjectAnimator.ofInt(b, "progress", new int[]{b.getProgress(), newProgress});
                    h.animator.setDuration(400);
                    h.animator.start();
                } else {
                    // At 100, the bar animates to full and the holder is handed to
                    // AnimatorCallback, which receives the animator's end events; visibility is
                    // not changed on this path.
                    h.animator = ObjectAnimator.ofInt(b, "progress", new int[]{b.getProgress(), newProgress});
                    h.animator.addListener(new AnimatorCallback(2, h));
                    h.animator.setDuration(400);
                    h.animator.start();
                }
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView view,
                                     ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        String[] acceptTypes = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
        String baseType = null;
        int matchingTypes = 0;
        String singleType = null;
        // Set when the accepted types cannot be narrowed to a single top-level type.
        boolean anyType = false;
        if (acceptTypes != null && acceptTypes.length != 0) {
            for (String acceptType : acceptTypes) {
                if (acceptType == null) continue;
                String normalized = acceptType.trim();
                if (normalized.isEmpty()) continue;
                if ("*/*".equals(normalized)) { anyType = true; break; }
                int slash = normalized.indexOf('/');
                if (slash <= 0) { anyType = true; break; }
                String currentBase = normalized.substring(0, slash);
                if (singleType == null) {
                    singleType = normalized;
                    baseType = currentBase;
                } else if (!baseType.equals(currentBase)) {
                    anyType = true;
                    break;
                }
                matchingTypes++;
            }
        }
        if (anyType || baseType == null) {
            baseType = "*/*";
        } else if (matchingTypes == 1) {
            baseType = singleType;
        } else {
            baseType = baseType.concat("/*");
        }
        boolean cameraCapture = fileChooserParams != null && fileChooserParams.isCaptureEnabled();
        WoodWebView woodWebView = webView;
        Runnable runnable  = woodWebView.timeoutTask;
        ValueCallback<Uri[]> previousCallback = WoodWebView.filePathCallback;
        // A callback left over from an earlier request is answered with null before it is
        // replaced, so the page is not left waiting. Exceptions from it are swallowed so the
        // replacement still happens.
        if (previousCallback != null && previousCallback != filePathCallback) {
            try { previousCallback.onReceiveValue(null); } catch (Throwable ignored) { }
        }
        // The callback is held in a static field, so it is shared by every WoodWebView instance.
        WoodWebView.filePathCallback = filePathCallback;
        // Removing the task before posting it keeps only one timeoutTask pending, now due 300000
        // ms (5 minutes) from this request.
        woodWebView.removeCallbacks(runnable );
        woodWebView.postDelayed(runnable , 5 * 60 * 1000L);

        if (cameraCapture && baseType.startsWith("image/")) {
            Context ancestor = woodWebView.context;
            // The camera path checks the web view's own context, while the picker path below
            // checks the context given to this client.
            if (!(ancestor instanceof Activity)) {
                woodWebView.deliverResult(null);
            } else {
                try {
                    WoodWebView target = woodWebView;
                    // With CAMERA already granted, the camera opens at once; otherwise an
                    // explanation dialog appears whose two buttons map to WebViewClickListener
                    // modes 0 and 1.
                    if (PermissionRequest.isGranted(target.context, Manifest.permission.CAMERA)) {
                        target.openCamera();
                    } else {
                        target.cameraPending = false;
                        final CaptureController captureController = CaptureController.createItemDialog((Activity) ancestor,
                                R.drawable.ic_photo_camera_white_24dp,
                                R.string.web_camera_permission_title, R.string.web_camera_permission_summary,
                                new WebViewClickListener(woodWebView, 0),
                                new WebViewClickListener(woodWebView, 1));
                        captureController.showPermissionDialog();
                        ((BottomActionDialog) captureController.v4).setOnDismissListener(new DismissListener(8, woodWebView));
                        captureController.showDialog();
                    }
                } catch (Exception e) {
                    // If building or showing the camera flow throws, the request is answered with
                    // null and the user sees a toast.
                    woodWebView.cameraPending = true;
                    woodWebView.deliverResult(null);
                    Toast.makeText(ancestor, R.string.web_camera_unavailable, Toast.LENGTH_SHORT).show();
                }
            }
            // Returning true tells WebView that this client will invoke the callback itself.
            return true;
        }

        boolean allowMultiple = fileChooserParams != null && fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
        Context ancestor = context;
        if (!(ancestor instanceof Activity)) {
            woodWebView.deliverResult(null);
        } else {
            // CATEGORY_OPENABLE limits the choices to content that can be opened as a stream.
            Intent _localIntent = new Intent("android.intent.action.GET_CONTENT");
            _localIntent.addCategory("android.intent.category.OPENABLE");
            try {
                // MimeTypeInfo may replace the computed type with a non-empty one of its own; any
                // exception keeps the computed type.
                MimeTypeInfo actionHolder = MimeTypeInfo.fromMimeType(baseType);
                if (actionHolder.getMimeType() != null && !actionHolder.getMimeType().isEmpty()) {
                    baseType = actionHolder.getMimeType();
                }
            } catch (Exception ignored) { }
            _localIntent.setType(baseType == null || baseType.isEmpty() ? "*/*" : baseType);
            _localIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
            // Request code 110 matches the listener registered in the constructor. If the chooser
            // cannot start, the callback gets null and a toast appears.
            try {
                ((Activity) ancestor).startActivityForResult(Intent.createChooser(_localIntent, "File Choose"), 110);
            } catch (Exception e) {
                ValueCallback<Uri[]> pendingCallback = WoodWebView.filePathCallback;
                woodWebView.deliverResult(null);
                Toast.makeText(ancestor, R.string.web_file_picker_unavailable, Toast.LENGTH_SHORT).show();
            }
        }
        // The request is claimed even when no activity was started, because those branches have
        // already called deliverResult(null).
        return true;
    }
}
