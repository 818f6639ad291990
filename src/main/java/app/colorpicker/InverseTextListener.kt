package app.colorpicker

import com.flask.colorpicker.OnColorChangedListener

/** Writes the colour picked on the wheel into the palette page's hex field, e.g. "#FF1E6FC8". */
class InverseTextListener(private val fragment: PalettePageFragment) : OnColorChangedListener {
    override fun onColorChanged(selectedColor: Int) {
        fragment.colorValueEdtTxt.setText(String.format("#%08X", selectedColor))
    }
}
