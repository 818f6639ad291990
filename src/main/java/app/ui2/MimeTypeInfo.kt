package app.ui2

import android.webkit.MimeTypeMap

/**
 * A MIME type with its file extension (with the dot, e.g. ".pdf"), looked up in the platform's
 * MimeTypeMap.
 */
class MimeTypeInfo(val mimeType: String, val extension: String) {
    companion object {
        /** null when the type is unknown or has no extension. */
        @JvmStatic
        fun fromMimeType(mimeType: String?): MimeTypeInfo? {
            val type = mimeType ?: return null
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type) ?: return null
            return MimeTypeInfo(type, ".$ext")
        }

        /** A name without a known extension gives application/octet-stream. */
        @JvmStatic
        fun fromFileName(name: String): MimeTypeInfo {
            val ext = name.substringAfterLast('.', "").lowercase()
            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "application/octet-stream"
            return MimeTypeInfo(type, if (ext.isEmpty()) "" else ".$ext")
        }
    }
}
