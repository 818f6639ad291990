/*
 * Builds a random string from the options in the fragment's view model state when mode is 0,
 * copies the shown result in mode 1, and opens the save dialog for any other mode. The character
 * pool is a list of strings made from the chosen number range, the letters and the ASCII
 * punctuation. The result is length picks from that pool, and picks can repeat.
 */
package app.randomstring

import android.view.View
import app.capture.DialogCallback
import app.error.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.WoodUtils

class RandomStringClickListener(val fragment: RandomStringFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The state must already hold a value; if it is null, this line throws.
                val config = fragment.viewModel.state.value!!
                val characters = mutableListOf<String>()
                // length holds the slider's Float value and is truncated here; for example, 8.0
                // gives 8.
                val length = config.length.toInt()
                // 数字
                if (config.number) {
                    // Each number in the range is one pool entry, so a multi-digit number counts
                    // as one pick: range 0..12 with length 3 may give "1207" from the picks 12, 0
                    // and 7.
                    val min = config.range.first
                    val max = config.range.last
                    if (min == max) {
                        characters.add("$min")
                    } else {
                        // A reversed range adds no numbers.
                        if (min <= max) {
                            for (number in min..max) {
                                characters.add(number.toString())
                            }
                        }
                    }
                }

                // 字母
                if (config.uppercase || config.lowercase) {
                    // Each letter is added in every case chosen, so choosing both cases gives 52
                    // entries.
                    val alphabet = ('A'..'Z').map { it.toString() }
                    alphabet.forEach {
                        if (config.uppercase) characters.add(it.uppercase())
                        if (config.lowercase) characters.add(it.lowercase())
                    }
                }

                // 符号
                if (config.symbol) {
                    // Printable ASCII from 33 to 126, minus the digits and the upper- and
                    // lowercase letters, leaves the 32 punctuation signs.
                    val symbol = (33..126).filterNot {
                        it in 48..57 || it in 65..90 || it in 97..122
                    }.map { it.toChar().toString() }
                    characters.addAll(symbol)
                }

                // With no option chosen the pool is empty, so a fixed message is shown instead;
                // random() would throw on an empty list.
                val resultText = if (characters.isNotEmpty()) {
                    val builder = StringBuilder(length)
                    repeat(length) {
                        builder.append(characters.random())
                    }
                    builder.toString()
                } else "No available characters."

                fragment.binding.resultText.text = resultText

                // The card is shown with an animation only the first time; later draws just change
                // its text.
                if (fragment.binding.resultCard.visibility != View.VISIBLE) {
                    WoodUtils.setVisibilityAnimated(fragment.binding.resultCard, true)
                }
            }

            1 -> {
                ClipboardUtil.copyText(fragment.binding.resultText.getText().toString())
                CommonUtils.showToastResource(
                    fragment.requireContext(),
                    R.string.message_copy_success
                )
            }

            else -> {
                fragment.showSaveDialog(-1, arrayListOf<Any?>(), DialogCallback(0))
            }
        }
    }
}
