/*
 * Decides which navigations the WebView loads itself and which go to other apps, and asks the user
 * before continuing past an SSL error. Both shouldOverrideUrlLoading overloads route through
 * openExternalUrl, where true means the WebView must not load the URL.
 */
package app.ui2;


import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.Belnofen.WoodenLetter.R;

import dialog.AlertDialogBuilder;

public class AppWebViewClient extends WebViewClient {

    public static boolean openExternalUrl(WebView view, Uri uri, boolean mainFrame) {
        if (uri == null) {
            return true;
        }
        // The scheme is lowercased, so "HTTPS" counts as web; a missing scheme becomes "" and
        // falls through to the external-app path.
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if ("http".equals(scheme) || "https".equals(scheme) || "about".equals(scheme)
                || "javascript".equals(scheme) || "data".equals(scheme) || "blob".equals(scheme)) {
            return false;
        }
        // File and content URIs are neither loaded nor handed to another app; they are simply
        // blocked.
        if ("file".equals(scheme) || "content".equals(scheme)) {
            return true;
        }
        // Sub-frames never launch other apps; their non-web navigations are just dropped.
        if (!mainFrame) {
            return true;
        }
        try {
            // A non-intent scheme such as "tel:123" parses into an ACTION_VIEW intent carrying
            // that data. Clearing the component and selector stops the URI from naming a specific
            // target, so the system resolves it by action and data.
            Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
            intent.setComponent(null);
            intent.setSelector(null);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException ignored) {
            // Failures show a toast and still return true, so the WebView does not try to load the
            // URI.
            Toast.makeText(view.getContext(), R.string.web_open_external_failed, Toast.LENGTH_SHORT).show();
        } catch (Throwable ignored) {
            Toast.makeText(view.getContext(), R.string.web_open_external_failed, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The dialog shows the SslError's text; the neutral button proceeds (mode 0) and the
        // positive button cancels (mode 1).
        AlertDialogBuilder builder = new AlertDialogBuilder(view.getContext());
        builder.setTitle(R.string.title_ssl_error);
        String message = error.toString();
        builder.params.message = message;
        builder.setNeutralButton(R.string.label_still_visit, new SslErrorClickListener(handler, 0));
        builder.setPositiveButton(android.R.string.cancel, new SslErrorClickListener(handler, 1));
        builder.show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String httpUrl) {
        // The string overload gives no frame information, so every URL it receives is treated as
        // main-frame.
        return openExternalUrl(view, Uri.parse(httpUrl), true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return openExternalUrl(view, request.getUrl(), request.isForMainFrame());
    }
}
