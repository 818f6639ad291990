package app.compat;

import android.content.res.Resources;
import android.view.Window;
import android.view.WindowManager;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import app.resource.Callback;

/**
 * Small shared object whose role is chosen by its kind: a lock or key object (any kind), the
 * pool resetter that leaves released objects as they are ({@link #accept2}), the divider size of
 * the wallpaper grid (kind 24, {@link #getLayoutType}), the notch strategy on Oppo (kind 25,
 * {@link #adjustWindow}: no cutout API, so the window is kept full screen), or, made by
 * {@link #createCipher}, the holder of a cipher in {@link #value}.
 */
public final class CacheSlot implements Callback, NotchAdapter {
    /** Divider width of the wallpaper grid in dp. */
    public static final int GRID_DIVIDER_DP = 8;

    public final int kind;
    public Object value;

    /** Shared instance, made when a notch strategy is first chosen on API 26 and 27. */
    public static CacheSlot instance;

    public CacheSlot(int kind) {
        this.kind = kind;
    }

    /** A holder of a new cipher for the transformation, from the given provider or the default one. */
    public static CacheSlot createCipher(String transformation, String provider) throws GeneralSecurityException {
        CacheSlot slot = new CacheSlot(0);
        slot.value = provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
        return slot;
    }

    /** Released pool objects need no reset. */
    @Override
    public void accept2(Object obj) {
    }

    @Override
    public void adjustWindow(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** The divider size in pixels (kind 24). */
    public int getLayoutType() {
        return Math.round(GRID_DIVIDER_DP * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The value of an Android system property, "" when it is unset or can't be read. */
    public static String getSystemProperty(String key) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
