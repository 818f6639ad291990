/*
 * Processes the HTTP reply to a registration request. The body is read on the callback thread and
 * then posted to the activity's handler, where it is parsed as JSON. A decoded status field picks
 * the branch. Zero saves a nested object through Preference, and any other value hides the
 * activity's hint view.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.view.View
import androidx.savedstate.TextDecoder
import coding.StringDecoder
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import util.Preference

class RegisterCallback(
    private val activity:RegisterActivity
):Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Failures are ignored.
    }

    override fun onResponse(call: Call, response: Response){
        // A reply with no body stops here, so neither branch runs.
        val body = response.body() ?: return
        val content = body.string()
        // The text is already buffered in content, so the posted task needs no open stream.
        body.close()
        // The response is handled on the activity's handler thread.
        activity.handler.post { handleResponse(content, activity) }
    }

    companion object {
        // Encoded text, read through the string decoders.
        private val STRING_DATA = shortArrayOf(2072, 2136, 2141, 2120, 2141, 2594, 2622, 2623, 2597, 2674, 2662, 1784,
                1780, 1791, 1790, 1579, 1578, 1585, 1580, 1571, 1596, 1553, 1587, 1586, 2563, 2566, 2579, 2566, 1749,
                1740, 1744, 1745, 1776, 1757, 1749, 1754, 1756, 1739, 1681, 1752, 1754, 1739, 1781, 1772, 1776, 1777,
                1776, 1757, 1749, 1754, 1756, 1739, 1687, 1693, 1755, 1758, 1739, 1758, 1693, 1686, 613, 615, 618, 618,
                1102, 1113, 1103, 1100, 1107, 1106, 1103, 1113, 2693, 2695, 2698, 2698, 528)

        private fun handleResponse(content: String, activity: RegisterActivity) {
            try {
                val json = JSONObject(content)
                // getInt throws JSONException when this field is missing or not numeric.
                if (json.getInt(StringDecoder.decode(STRING_DATA, 11, 4, 1691)) == 0) {
                    val data = json.getJSONObject(TextDecoder.decode(STRING_DATA, 24, 4, 2663))
                    Preference.saveJsonToData(activity, data)
                } else {
                    activity.hintView.visibility = View.GONE
                }
            } catch (e: JSONException){
                e.printStackTrace()
            }
        }
    }
}
