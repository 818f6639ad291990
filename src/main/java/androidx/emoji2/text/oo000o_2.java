package androidx.emoji2.text;

import android.content.Context;

import app.emoji.EmojiMetadata;
import app.fonts.FontResult;

/**
 * Loads emoji metadata from a downloadable font for DispatchRunnable's case 23: OooO0Oo fetches
 * the font, OoooO hears the outcome (under the lock Oooo) and OooO0O0 cleans up afterwards. The
 * fetching belongs to a subclass; the app defines none, so nothing posts that case yet.
 */
public abstract class oo000o_2 {
    public final Object Oooo = new Object();
    public Context Oooo0o;
    public Callback OoooO;

    public abstract FontResult OooO0Oo();

    public abstract void OooO0O0();

    /** Hears whether the metadata loaded. */
    public interface Callback {
        void onLoaded(EmojiMetadata metadata);

        void onFailed(Throwable throwable);
    }
}
