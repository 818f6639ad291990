/*
 * Turns text typed into a color field into a color, choosing the parser by mode: 0 fades the
 * background from hex, 1 reads CMYK, 2 reads hex, and 3 or any other value reads RGB. Modes 1 to 3
 * pass an Rgb to updateColorFields with their own page, so every other field is refreshed. Text
 * that does not parse yet, such as a half-typed value, throws and is handed to
 * CommonUtils.createFailure, so the callback returns normally and editing goes on.
 */
package app.tools

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import app.error.CommonUtils
import com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.Cmyk
import com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.Rgb

class ColorInputWatcher(
    private val fragment: ColorConvertFragment,
    private val mode: Int
) : TextWatcher {

    /**
     * Runs on every keystroke, so each partial value is parsed afresh.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                val content: String = text.toString()

                try {
                    content.let {
                        // With the '#' added, parseColor accepts only six or eight hex digits:
                        // "FF8800" gives 0xFFFF8800, while "FF88" throws and the background keeps
                        // its color.
                        val parseColor: Int =
                            Color.parseColor("#" + it) // Add '#' before parsing
                        fragment.animateBackground(parseColor)
                    }

                } catch (e: Throwable) {
                    CommonUtils.createFailure(e)
                }
            }

            1 -> {
                if (text != null) {
                    try {
                        // Split the string content into list of strings
                        val list: List<String> =
                            text.split(",") // Split by comma

                        // Check if the list has exactly 4 elements
                        if (list.size == 4) {
                            // Example: "0,50,100,0" gives Cmyk(0, 50, 100, 0). Parts are not
                            // trimmed, so "0, 50,100,0" fails in toInt and is dropped, and a count
                            // other than four is ignored without any error.
                            val cmyk = Cmyk(
                                list.first().toInt(),
                                list[1].toInt(),
                                list[2].toInt(),
                                list.last().toInt()
                            )
                            Log.d("wtr", cmyk.toRgb().toString())
                            fragment.updateColorFields(cmyk.toRgb(), AnnualReportSnapshot.CMYK)
                        }
                    } catch (e: Throwable) {
                        CommonUtils.createFailure(e)
                    }
                }
            }

            2 -> {
                try {
                    // Example: "80FF0000" parses with alpha 0x80, but only the red, green and blue
                    // channels are kept, giving Rgb(255, 0, 0).
                    val parseColor: Int = Color.parseColor("#" + text)
                    fragment.updateColorFields(
                        Rgb(
                            Color.red(parseColor),
                            Color.green(parseColor),
                            Color.blue(parseColor)
                        ), AnnualReportSnapshot.HEX
                    )
                } catch (e: Throwable) {
                    CommonUtils.createFailure(e)
                }
            }

            else -> {
                val cmd: String = text.toString()

                text?.let {
                    // A blank RGB field clears the other three fields and fades the background to
                    // -0x1, which is opaque white. The RGB field itself keeps its whitespace.
                    if (it.isBlank()) {
                        fragment.binding.cmykEditText.setText("")
                        fragment.binding.hexEditText.setText("")
                        fragment.binding.hsvEditText.setText("")
                        fragment.animateBackground(-0x1)
                        return
                    }

                    try {
                    // Parse each non-empty comma-separated part as a trimmed integer
                    val list2: List<Int> = buildList {
                        // Empty parts are skipped, so "10,,20,30" gives 10, 20, 30. A part of only
                        // spaces passes the check, trims to empty and throws.
                        it.split(",").forEach { i ->
                            if (i.isNotEmpty()) {
                                add(i.trim().toInt())
                            }
                        }
                    }

                        // Takes the first three values: "10,20,30,40" gives Rgb(10, 20, 30).
                        // Fewer than three throws and is caught.
                        fragment.updateColorFields(
                            Rgb(list2.first(), list2[1], list2[2]), AnnualReportSnapshot.RGB
                        )
                    } catch (th2: Throwable) {
                        CommonUtils.createFailure(th2)
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> {
                onTextChangeEventA(start, count, after, text)
            }

            1 -> {
                onTextChangeEventB(start, count, after, text)
            }

            2 -> {
                onTextChangeEventC(start, count, after, text)
            }

            else -> {
                onTextChangeEventD(start, count, after, text)
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {
                onEditableEventA(editable)
            }

            1 -> {
                onEditableEventB(editable)
            }

            2 -> {
                onEditableEventC(editable)
            }

            else -> {
                onEditableEventD(editable)
            }
        }
    }

    private fun onTextChangeEventA(
        i: Int, i2: Int, i3: Int, charSequence: CharSequence?
    ): Unit {

    }

    private fun onTextChangeEventB(
        i: Int, i2: Int, i3: Int, charSequence: CharSequence?
    ): Unit {}

    private fun onTextChangeEventC(
        i: Int, i2: Int, i3: Int, charSequence: CharSequence?
    ): Unit {

    }

    private fun onTextChangeEventD(
        i: Int, i2: Int, i3: Int, charSequence: CharSequence?
    ): Unit {

    }

    private fun onEditableEventA(editable: Editable?): Unit {

    }

    private fun onEditableEventB(editable: Editable?): Unit {

    }

    private fun onEditableEventC(editable: Editable?): Unit {

    }

    private fun onEditableEventD(editable: Editable?): Unit {

    }
}
