/*
 * Hands each WebView download to the system by starting an ACTION_VIEW intent for its url; the
 * other download details are ignored.
 */
package app.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public final class ExternalDownloadListener implements DownloadListener {
    public final Context context;

    public ExternalDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String str = url;
        try {
            Uri uri = Uri.parse(str);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // NEW_TASK is required when the context is not an activity; if parsing fails or no app
            // can open the url, the error is swallowed and nothing happens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable ignored) {
        }
    }

}
