/*
 * Handles two picker buttons for the fragment. One shows the currently selected pixel color as a
 * hex string and as an "r,g,b" string in a dialog. The other opens an image chooser from the
 * fragment.
 */
package app.colorpicker

import android.graphics.Color
import android.view.View
import codec.CookieCodec
import actions.ThemeSelectListener
import com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.showColorValuesDialog
import com.Belnofen.WoodenLetter.util.WoodUtils

class ColorPickerListener(val fragment: PixelColorPickerFragment) : ThemeSelectListener
{
	override fun onColorSelectClick(view: View)
	{
		// Until an image has been loaded there is no color to report, so the click is ignored.
		if (fragment.sourceBitmap == null) return
		val color: Int = fragment.selectedColor
		val hex: String = CookieCodec.toHexString(color).uppercase()
		// Parsing the hex back gives the channel values: for example "#FF8000" yields red 255,
		// green 128 and blue 0, shown as "255,128,0".
		val parsed: Int = Color.parseColor("#$hex")
		val r: Int = Color.red(parsed)
		val g: Int = Color.green(parsed)
		val b: Int = Color.blue(parsed)
		val rgb: String = "$r,$g,$b"
		showColorValuesDialog(fragment.requireActivity(), "#$hex", rgb)
	}

	override fun onSelectImageClick(view: View)
	{
		WoodUtils.startMatisseFromFragment(fragment, 19, 1, null, null)
	}
}
