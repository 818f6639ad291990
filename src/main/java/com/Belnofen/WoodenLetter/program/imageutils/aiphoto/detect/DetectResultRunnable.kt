/*
 * Runs on the UI thread to apply one asynchronous reply to DetectActivity: it shows an error,
 * presents a detection result, or applies the limited-mode config. The constructor's mode picks
 * the branch, while the detection branch reads activity.detectMode again to find and show the
 * right result.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.body.LandmarkBody
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.body.LimitedConfigBody
import com.google.gson.Gson
import org.json.JSONObject

class DetectResultRunnable(
    private val activity: DetectActivity,
    private val result: String?,
    private val mode: Int
) : Runnable {

    // mode 0: error message, 1: detect result, otherwise: limited-mode config
    override fun run() {
        when (mode) {
            0 -> {
                activity.dismissProgressDialog()
                activity.error(result)
            }
            1 -> {
                activity.dismissProgressDialog()
                result?.let {
                    // The response is read at data.result.<category>, where the category name
                    // comes from detectMode as it is now, not from when the upload began.
                    val categoryName = PhotoDetector.CATEGORIES[activity.detectMode]
                    val data = JSONObject(it).getJSONObject("data")
                        .getJSONObject("result")
                        .getJSONObject(categoryName)
                        .toString()
                    // This local shadows the constructor's mode, so from here on it means the
                    // detection category, not the branch selector.
                    val mode = activity.detectMode
                    if (mode == 4) {
                        val name = Gson().fromJson(data, LandmarkBody::class.java)
                            .result
                            .landmark
                        val dialog = BottomActionDialog(activity.activity)
                        dialog.setTitle(R.string.result_detect)
                        dialog.inflateCustomView(R.layout.dialog_aidetect_landmark)
                        dialog.show()
                        val textView = dialog.findViewById<TextView>(R.id.name_tvw)!!
                        val imageView = dialog.findViewById<ImageView>(R.id.icon)!!
                        val rightImageView = dialog.findViewById<ImageView>(R.id.right_ivw)!!
                        // An empty landmark name shows an error icon and message, hides the
                        // right-hand arrow and attaches no click handler.
                        if (name.isNullOrEmpty()) {
                            imageView.setImageResource(R.drawable.ic_error_red_24dp)
                            textView.setText(R.string.invalid_detect_msg)
                            rightImageView.visibility = View.GONE
                        } else {
                            textView.text = name
                            (textView.parent as View)
                                .setOnClickListener(DispatchClickListener(name, 7, activity))
                        }
                    } else {
                        // Every mode other than landmark hands the raw category JSON to
                        // GeneralResultActivity, along with the mode and the image path.
                        val intent = Intent().setClass(activity.activity, GeneralResultActivity::class.java)
                        intent.putExtra("data", data)
                        intent.putExtra("detect_mode", activity.detectMode)
                        intent.putExtra("img_path", activity.imageFile!!.absolutePath)
                        activity.startActivity(intent)
                    }
                }
            }
            else -> {
                // Gson returns null for null or empty input, which the let skips.
                Gson().fromJson(result, LimitedConfigBody::class.java)?.let {
                    if (it.code == 0 && it.data.limited.isNotEmpty()) {
                        it.data.limited.forEach {
                            // Each number in limited is used as a position in detectItems; for
                            // example, [0, 2] enables the general and animal entries. A number
                            // outside 0..6 throws.
                            activity.detectItems[it].enabled = true
                        }
                        activity.limitedTextView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
