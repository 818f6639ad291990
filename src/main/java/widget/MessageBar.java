package widget;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** A Snackbar with a text resource and an optional action. */
public final class MessageBar {
    public final Snackbar snackbar;

    private MessageBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** duration is Snackbar's: -2 indefinite, -1 short, 0 long, or milliseconds. */
    public static MessageBar make(View view, int resId, int duration) {
        return new MessageBar(Snackbar.make(view, resId, duration));
    }

    public MessageBar setAction(int resId, View.OnClickListener listener) {
        snackbar.setAction(resId, listener);
        return this;
    }

    public void show() {
        snackbar.show();
    }
}
