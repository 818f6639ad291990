package app.util4;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.Belnofen.WoodenLetter.WoodApplication;
import com.Belnofen.WoodenLetter.activitys.WebActivity;

/** The application context and small tasks that need one. */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return WoodApplication.appContext;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Context get() {
        return getContext();
    }

    /** Puts the text on the clipboard as plain text. */
    public static void copyText(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static void copyToClipboard(CharSequence text) {
        copyText(text);
    }

    /** Opens the address in the app's web page screen, or in the system's browser. */
    public static void openUrl(Context context, String url, boolean inApp) {
        Intent intent = inApp
                ? new Intent(context, WebActivity.class).setData(Uri.parse(url))
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        openUrl(context, url, false);
    }

    /** The app's version name, or an empty string when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** True when the text holds at least one letter or digit of any script. */
    public static boolean isValidText(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.isLetterOrDigit(text.charAt(i))) return true;
        }
        return false;
    }

    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }

    /** Draws [view] at its laid-out size into a new bitmap of [config] (1 x 1 when it has no size). */
    public static Bitmap renderView(View view, Bitmap.Config config) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), config);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap renderViewGroup(View view) {
        return renderView(view, Bitmap.Config.ARGB_8888);
    }

    /** The app's default preferences. */
    public static android.content.SharedPreferences getPreferences() {
        return prefs.AppPreferences.get();
    }
}
