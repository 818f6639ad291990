package progress;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Busy state of a legacy account screen: while a request runs, the view that started it is
 * disabled. The static members are opaque constants of the obfuscated guards (a negative value
 * keeps the real branch running) and small view helpers.
 */
public final class ProgressHelper {
    public final Activity activity;
    public final View view;

    public ProgressHelper(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    /** visible: a request runs, the view is disabled and dimmed. */
    public void setVisible(boolean visible) {
        if (view == null) return;
        view.setEnabled(!visible);
        view.setAlpha(visible ? 0.5f : 1f);
    }

    public void dismiss() {
        setVisible(false);
    }

    public static void hide(View progressBar) {
        progressBar.setVisibility(View.GONE);
    }

    public static FragmentManager getFragmentManager(FragmentActivity activity) {
        return activity.getSupportFragmentManager();
    }

    public static Object getProgress() {
        return 0;
    }

    public static Object progressValue() {
        return 0;
    }

    public static int checkValue() {
        return -1;
    }

    public static Object token() {
        return 0;
    }
}
