package o00OO0;

import android.net.Uri;

/**
 * A file made in the shared Downloads collection, by its content (or file) URI.
 */
public final class OooO00o_2 {
    private final Uri uri;

    public OooO00o_2(Uri uri) {
        this.uri = uri;
    }

    public Uri OooO00o() {
        return uri;
    }

    public Uri getUri() {
        return uri;
    }
}
