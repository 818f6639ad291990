/*
 * Six media types with their MIME strings, and two sets of them.
 */
package mediatype;

import java.util.EnumSet;
import java.util.Set;

/** Media types that the picker can offer. */
public enum MediaType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MP4("video/mp4");

    public final String mimeType;

    MediaType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static Set<MediaType> ofAll() {
        return EnumSet.allOf(MediaType.class);
    }

    public static Set<MediaType> ofImage() {
        // The range follows declaration order, so it holds JPEG through WEBP without MP4, and a
        // constant declared between them would join it.
        return EnumSet.range(JPEG, WEBP);
    }
}
