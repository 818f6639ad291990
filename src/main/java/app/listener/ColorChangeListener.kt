/*
 * Receives a color from the picker and shows it on textColorPreview when index is 0, or on
 * colorPreview for any other index.
 */
package app.listener

import app.colorpicker.OnColorPickedListener

class ColorChangeListener(
    val fragment: HandheldDanmakuSettingsFragment,
    val index: Int
) : OnColorPickedListener {

    override fun onColorPicked(color: Int) {
        when (index) {
            0 -> fragment.binding.textColorPreview.setColor(color)
            else -> fragment.binding.colorPreview.setColor(color)
        }
    }
}
