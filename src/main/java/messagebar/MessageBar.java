/*
 * Wraps one Snackbar. The static factories build it from text or a string resource, and the
 * chainable setters pass each call straight to it until show or dismiss.
 */
package messagebar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * A Snackbar under the app's name. Durations are Snackbar's: -2 indefinite, -1 short, 0 long, or
 * milliseconds.
 */
public final class MessageBar {
    /** The theme attribute that styles the action button. */
    public static final int[] buttonStyleAttrs = {com.google.android.material.R.attr.snackbarButtonStyle};

    /**
     * Public, so Snackbar calls that this class does not forward can still be made on it directly.
     */
    public final Snackbar snackbar;
    /** The bar's layout (a Snackbar.SnackbarLayout). */
    public final View view;

    private MessageBar(Snackbar snackbar) {
        this.snackbar = snackbar;
        // The view is read once here, so it is the layout of the bar as it was made, and both
        // fields stay final.
        this.view = snackbar.getView();
    }

    public static MessageBar make(View view, CharSequence text, int duration) {
        return new MessageBar(Snackbar.make(view, text, duration));
    }

    public static MessageBar make(View view, int resId, int duration) {
        return new MessageBar(Snackbar.make(view, resId, duration));
    }

    /**
     * Same as make with text; fromResource below does the same for a string resource id.
     */
    public static MessageBar fromText(View view, CharSequence text, int duration) {
        return make(view, text, duration);
    }

    public static MessageBar fromResource(View view, int resId, int duration) {
        return make(view, resId, duration);
    }

    /** Shows the bar above [anchor] (such as a bottom navigation bar). */
    public MessageBar anchorTo(View anchor) {
        snackbar.setAnchorView(anchor);
        return this;
    }

    /**
     * Each setter returns this so that calls chain, as in make(v, text, -1).setAction(id,
     * l).show().
     */
    public MessageBar setAction(int resId, View.OnClickListener listener) {
        snackbar.setAction(resId, listener);
        return this;
    }

    public MessageBar setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public MessageBar addCallback(BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        snackbar.addCallback(callback);
        return this;
    }

    public int getDuration() {
        return snackbar.getDuration();
    }

    /**
     * Unlike the other setters, this returns nothing, so it ends a chain.
     */
    public void setDuration(int duration) {
        snackbar.setDuration(duration);
    }

    public void setAnimationMode(int mode) {
        snackbar.setAnimationMode(mode);
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }
}
