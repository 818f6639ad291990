package o00OO0;

import android.net.Uri;

/**
 * A file made in the shared Downloads collection, by its content (or file) URI.
 */
public final class DownloadsFile {
    private final Uri uri;

    public DownloadsFile(Uri uri) {
        this.uri = uri;
    }

    public Uri OooO00o() {
        return uri;
    }

    public Uri getUri() {
        return uri;
    }
}
