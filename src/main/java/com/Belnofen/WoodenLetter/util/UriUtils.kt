package com.Belnofen.WoodenLetter.util

import android.content.Context
import android.net.Uri

/** File paths of content and file uris. */
object UriUtils {
    /** The file path behind [uri], or null when it has none. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? = WoodUtils.getPathFromUri(context, uri)
}
