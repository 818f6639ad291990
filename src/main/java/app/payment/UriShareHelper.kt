package app.payment

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Hands a file's URI to other apps. */
object UriShareHelper {

    /**
     * Shares the file through the system's share sheet. [extraFlags] are added to the share
     * intent; reading the URI is always granted.
     */
    @JvmStatic
    fun shareUri(uri: Uri, context: Context, mimeType: String, extraFlags: Int) {
        val send = Intent(Intent.ACTION_SEND)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or extraFlags)
        context.startActivity(Intent.createChooser(send, null))
    }

    /** Opens the file with an app that handles [action] for its type, such as VIEW. */
    @JvmStatic
    fun openUri(uri: Uri, context: Context, mimeType: String, action: String) {
        context.startActivity(
            Intent(action).setDataAndType(uri, mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }
}
