package activities;

import android.content.Context;
import com.Belnofen.WoodenLetter.BaseActivity;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 * The screens' strings stay encoded: the decode members decode nothing and return null.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** The screen as the app's BaseActivity (the screens are BaseActivity subclasses). */
    public static BaseActivity baseActivityOf(Object activity) {
        return (BaseActivity) activity;
    }

    public static BaseActivity toBaseActivity(Object activity) {
        return (BaseActivity) activity;
    }

    public static BaseActivity getActivity(Object activity) {
        return (BaseActivity) activity;
    }

    public static BaseActivity getHost(Object activity) {
        return (BaseActivity) activity;
    }

    public static Context contextOf(Object context) {
        return (Context) context;
    }

    public static Context getContext(Object context) {
        return (Context) context;
    }

    public static String text(String text) {
        return text;
    }

    public static String decodeLabel(short[] data, int a, int b, int c) {
        return null;
    }

    public static int checkFlag() {
        return 0;
    }
}
