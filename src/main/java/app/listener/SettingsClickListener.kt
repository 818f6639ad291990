/*
 * Handles clicks on the danmaku settings screen, with index choosing the action. Indices 0 and 1
 * open a color picker seeded from the matching preview, and ColorChangeListener writes the result
 * back. Index 2 passes the config on as JSON, index 3 toggles the colorful flag, and any other
 * index closes the activity.
 */
package app.listener

import android.os.Bundle
import android.view.View
import app.colorpicker.ColorPickerLauncher
import app.log.AppUtils
import com.bumptech.glide.OooO_2
import com.google.gson.Gson

class SettingsClickListener(
    val fragment: HandheldDanmakuSettingsFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                // The index is stored in AppUtils.sNoValue before the picker opens, matching the
                // index given to ColorChangeListener.
                AppUtils.sNoValue = 0
                val picker = ColorPickerLauncher(fragment)
                picker.listener = ColorChangeListener(fragment, 0)
                picker.showColorDialog(fragment.binding.textColorPreview.getColor(), null)
            }

            1 -> {
                AppUtils.sNoValue = 1
                val picker = ColorPickerLauncher(fragment)
                picker.listener = ColorChangeListener(fragment, 1)
                picker.showColorDialog(fragment.binding.colorPreview.getColor(), null)
            }

            2 -> {
                val context = fragment.requireContext()
                val bundle = Bundle()
                // The config is serialized with Gson under the "config" key so it can travel in
                // the Bundle.
                bundle.putString("config", Gson().toJson(fragment.config))
                OooO_2.startProgramWith(context, 18, bundle)
            }

            3 -> {
                // The background image is shown only while isColorful is true, so the view follows
                // the flag that was just flipped.
                fragment.config.isColorful = !fragment.config.isColorful
                fragment.binding.backgroundImage.visibility = if (fragment.config.isColorful) View.VISIBLE else View.GONE
            }

            else -> fragment.requireActivity().finish()
        }
    }
}
