/*
 * Implements an okhttp Callback for the sticker pack check. okhttp calls it on its own thread, so
 * each outcome is handed to the activity's UI thread before any toast or dialog appears. The
 * server's "ver" is compared with the "ver" value in the activity's preferences. offerUpdate then
 * asks the user, and only on OK does it show a loading dialog and start the download.
 */
package network

import androidx.appcompat.app.AlertDialog
import app.error.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.DialogActionRunner
import com.Belnofen.WoodenLetter.app.dialog.LoadingAnimator
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorFunction
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity
import handler.ResultHandler
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * The answer to the sticker pack check (kind 16), {"down_url": ..., "ver": ...}: a pack newer than
 * the stored "ver" is offered for download (the download then runs as the pack dialog's button
 * does); otherwise [onUpToDate] runs. Failures are shown as a toast.
 */
class ResponseCallbacks(
    private val activity: StickerActivity,
    private val kind: Int,
    private val onUpToDate: ResultHandler,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        activity.runOnUiThread { CommonUtils.showToastMessage(activity, e.message) }
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is read and the response closed here, on the network thread, because string()
        // blocks; body!! throws if the response has no body.
        val text = response.use { it.body!!.string() }
        activity.runOnUiThread {
            try {
                val json = JSONObject(text)
                val url = json.getString("down_url")
                val version = json.getInt("ver")
                // A stored "ver" of 3 (or 0 when never stored) against a server "ver" of 4 opens
                // the dialog; a server "ver" of 3 runs onUpToDate. A null preferences object
                // throws here.
                if (version > activity.preferences!!.getInt("ver", 0)) offerUpdate(url, version) else onUpToDate()
            } catch (e: JSONException) {
                // A missing "down_url" or "ver", or text that is not a JSON object, ends here as a
                // toast.
                CommonUtils.showToastMessage(activity, e.message)
            }
        }
    }

    private fun offerUpdate(url: String, version: Int) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.title_prompt)
            .setMessage(R.string.prompt_sticker_resources_have_been_updated)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val loading = LoadingAnimator(activity, true)
                loading.messageView.text = activity.getString(R.string.downloading)
                loading.show()
                activity.exportStickerPack(url, ProtractorFunction(2), DialogActionRunner(loading, activity, version, 6))
            }
            .show()
    }
}
