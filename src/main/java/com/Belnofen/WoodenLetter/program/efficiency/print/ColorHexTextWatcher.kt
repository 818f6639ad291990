/*
 * Drives one of two behaviours from a single text watcher, chosen by `kind`. Kind 0 forwards every
 * text change to `PrintToolsFragment.updateLockedHeight`, passing the constructor arguments cast
 * to the types it expects. Any other kind reads the text as a hex colour for a
 * `PalettePageFragment`: it normalizes the text, parses it, pushes the colour into the picker and
 * a background view, retints the text and two icons, and picks a favourite icon. The constructor
 * arguments are typed `Any`, so each one has to match the casts for its kind.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import app.colorpicker.PalettePageFragment
import java.util.LinkedHashMap
import java.util.Locale

class ColorHexTextWatcher(
    private val target: Any,
    private val extra: Any,
    private val view: View,
    private val tintTarget: Any,
    private val kind: Int
) : TextWatcher {

    override fun onTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {
        when (kind) {
            0 -> PrintToolsFragment.updateLockedHeight(
                target as PrintDraft,
                extra as LinkedHashMap<String, View>,
                view as SwitchMaterial,
                tintTarget as Locale
            )

            else -> {
                val hexEdit = view as ImageView
                val dialog = target as PalettePageFragment
                try {
                    if (sequence.isNotEmpty()) {
                        // Uppercasing with `Locale.ROOT` turns a typed "0x" into "0X" so the check
                        // below catches it; for example "0xff00aa" becomes "0XFF00AA" and then
                        // "#FF00AA".
                        var hex = sequence.toString().uppercase(Locale.ROOT)
                        // A "0X" prefix is replaced with "#", a bare value gains a "#" (so
                        // "ff0000" becomes "#FF0000"), and text that already has "#" is kept as
                        // typed.
                        hex = if (hex.contains("0X", ignoreCase = false)) {
                            hex.replace("0X", "#")
                        } else if (!hex.contains("#", ignoreCase = false)) {
                            "#$hex"
                        } else {
                            hex
                        }
                        // `Color.parseColor` throws on text it cannot read, such as a half-typed
                        // value. The catch below swallows that, so nothing is updated until the
                        // text parses.
                        val pickedColor = Color.parseColor(hex)
                        val picker = dialog.colorPickerView
                        picker.setColor(pickedColor, false)
                        picker.invalidate()
                        (extra as View).setBackgroundColor(pickedColor)
                        // Light colours get a dark grey tint and all others get white, so the hex
                        // text and icons stay readable against the new background.
                        val tintColor = if (WoodUtils.isLightColor(pickedColor)) Color.DKGRAY else Color.WHITE
                        dialog.colorValueEdtTxt.setTextColor(tintColor)
                        hexEdit.setColorFilter(tintColor)
                        (tintTarget as ImageView).setColorFilter(tintColor)
                        // The favourites lookup uses the colour's decimal Int string rather than
                        // the typed hex; opaque red 0xFFFF0000 is looked up as "-65536".
                        hexEdit.setImageResource(
                            if (dialog.viewModel.favorites.isFavorite(pickedColor.toString())) {
                                R.drawable.ic_favorite_24
                            } else {
                                R.drawable.ic_favorite_border_24
                            }
                        )
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable) {}

    private fun onEmptyText(editable: Editable) {}

    private fun ignoreChange(i: Int, i1: Int, i2: Int, sequence: CharSequence) {}
}
