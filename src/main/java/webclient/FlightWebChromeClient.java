package webclient;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.lanrofen.webapp.view.FlightWebView;

/** Shows the page's load progress on the web view's progress bar, if it has one. */
public final class FlightWebChromeClient extends WebChromeClient {
    private final FlightWebView webView;

    public FlightWebChromeClient(FlightWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (webView.progressBar != null) {
            webView.progressBar.setProgress(newProgress);
            webView.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }
}
