/*
 * Holds one MIME type, fixed when it is made from a file name.
 */
package mime;

import android.webkit.MimeTypeMap;

/** The MIME type of a file, found from its extension ("*&#47;*" when unknown). */
public final class ActionHolder {
    private final String mimeType;

    private ActionHolder(String mimeType) {
        this.mimeType = mimeType;
    }

    public static ActionHolder fromFileName(String name) {
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return new ActionHolder(type == null ? "*/*" : type);
    }

    public String getMimeType() {
        return mimeType;
    }
}
