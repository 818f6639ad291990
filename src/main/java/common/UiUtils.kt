package common

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri

/** Size conversions for drawing code. */
object UiUtils {
    /** dp in pixels at the screen's density, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * Hands a saved image to other apps: mode 6 through the share sheet, any other mode (2) to a
     * viewer. A null [mimeType] means any image type.
     */
    @JvmStatic
    fun shareOrViewUri(uri: Uri, context: Context, mimeType: String?, mode: Int) {
        val type = mimeType ?: "image/*"
        val intent = if (mode == 6) {
            Intent.createChooser(Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null)
        } else {
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(intent)
    }
}
