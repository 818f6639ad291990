/*
 * Holds the activity, the url and a lazily created ActionHolder dialog that DialogTask shows and
 * dismisses. Its main-looper handler receives the delayed message 1 that is sent on show.
 */
package app.web;

import app.dispatch.DispatchHandler;

import android.app.Activity;
import android.os.Looper;

public final class DialogController {
    public ActionHolder dialog;

    public final DispatchHandler handler = new DispatchHandler(this, Looper.getMainLooper(),5);
    public final Activity activity;
    public final String url;

    public DialogController(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

}
