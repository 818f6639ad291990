/*
 * Applies a LiveData value from StatusViewModel to the MD5 screen, with the constructor index
 * choosing the view. Indices 0 to 2 set the three result text fields, 3 swaps the panel and
 * container, and 4 maps a HashState to the progress bar and title. Any other index updates
 * thirdEditText.
 */
package app.viewmodel

import android.view.View
import cn.lanrofen.viewmodel.HashState
import com.Belnofen.WoodenLetter.R

class Md5StateObserver(
    val fragment: Md5HashFragment,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (index) {
            0 -> {
                // Branches 0, 1, 2 and the last one cast without a null check, so they expect a
                // non-null String.
                val value = data as String
                fragment.binding.fourthEditText.setText(value)
            }

            1 -> {
                val value = data as String
                fragment.binding.firstEditText.setText(value)
            }

            2 -> {
                val uiValue = data as String
                fragment.binding.secondEditText.setText(uiValue)
            }

            3 -> {
                val value = data as Int?
                if (value == null || value != 0) {
                    fragment.binding.panel.visibility = View.GONE
                    fragment.binding.container.visibility = View.VISIBLE
                } else {
                    fragment.binding.panel.visibility = View.VISIBLE
                    fragment.binding.container.visibility = View.GONE
                }
            }

            4 -> {
                // IDLE and DONE hide both views, COMPUTING shows the bar with a computing message,
                // and ERROR shows only the error message; null reaches the else branch and throws.
                when (data as HashState?) {
                    HashState.IDLE -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.title.visibility = View.GONE
                    }

                    HashState.COMPUTING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.binding.title.visibility = View.VISIBLE
                        fragment.binding.title.setText(R.string.md5_computing)
                    }

                    HashState.DONE -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.title.visibility = View.GONE
                    }

                    HashState.ERROR -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.title.visibility = View.VISIBLE
                        fragment.binding.title.setText(R.string.md5_error_computing)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                val text = data as String
                // Comparing first stops setText from firing the text watcher on thirdEditText
                // again and resetting the cursor when the value already matches what was typed.
                if (fragment.binding.thirdEditText.text.toString() != text) {
                    fragment.binding.thirdEditText.setText(text)
                }
            }
        }
    }
}
