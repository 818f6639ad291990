package app.camera;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Wraps a delegate together with the state its users share: a lock, a count of references
 * handed out, a close listener and the view that takes input.
 */
public class ImageProxyWrapper {
    public final Object lock = new Object();
    public Object delegate;
    public int refCount;
    public Object closeListener;
    /** The input view, a View. */
    public Object surface;

    /** Hides the soft keyboard from the input view and takes the focus off it. */
    public void hideKeypad() {
        View view = (View) surface;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }
}
