package clicks

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.colorpicker.PixelColorPickerFragment
import palette.ColorSwatch

/** Kind 9: lists the picked image's palette colours; the chosen one becomes the picker's colour. */
class ClickAction(private val swatches: List<ColorSwatch>, private val kind: Int, private val page: PixelColorPickerFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val names = swatches.map { String.format("#%06X", 0xFFFFFF and it.rgb) }.toTypedArray<CharSequence>()
        AlertDialog.Builder(v.context)
            .setItems(names) { dialog, which ->
                page.applyColor(swatches[which].rgb)
                dialog.dismiss()
            }
            .show()
    }
}
