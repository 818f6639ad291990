/*
 * Three fixed file types, each pairing a MIME type with one extension.
 */
package mime;

/** File types with their MIME type and extension. */
public enum MimeType {
    AUDIO_MPEG3_MP3("audio/mpeg", "mp3"),
    IMAGE_JPEG_JPE("image/jpeg", "jpe"),
    APPLICATION_APK("application/vnd.android.package-archive", "apk");

    public final String type;
    public final String extension;

    MimeType(String type, String extension) {
        this.type = type;
        this.extension = extension;
    }

    /**
     * Returns the same value as the public type field; extension has no getter.
     */
    public String getType() {
        return type;
    }
}
