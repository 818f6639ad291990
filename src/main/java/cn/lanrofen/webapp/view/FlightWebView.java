/*
 * WebView subclass that installs its own chrome client, page client and download handler when it
 * is constructed, each bound to this view. It also carries a progress bar reference that outside
 * code assigns and reads.
 */
package cn.lanrofen.webapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.ui2.AppWebViewClient;
import webclient.FlightWebChromeClient;

import android.webkit.WebView;

import com.Belnofen.WoodenLetter.ui.web.DownloadHandler;

public class FlightWebView extends WebView {
    /**
     * Kept in a field so that getClient returns the same instance that setWebViewClient registers
     * below.
     */
    public final AppWebViewClient client;
    /**
     * Stays null until setProgressBar is called.
     */
    public ProgressBar progressBar;

    public FlightWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getContext();
        setWebChromeClient(new FlightWebChromeClient(this));
        client = new AppWebViewClient();
        setWebViewClient(client);
        setDownloadListener(new DownloadHandler(2, this));
    }

    public AppWebViewClient getClient() {
        return client;
    }

    public void setOpenAppEnable(boolean b) {
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

}
