/*
 * Handles the two buttons of the random number screen: mode 0 checks the typed range, draws
 * numbers through the fragment and shows them, and any other mode copies the last results. The
 * listener reads and writes the fragment's binding and its shared results list. A draw clears that
 * list before filling it, and the copy action joins it line by line. The fragment supplies the
 * upper bound as max plus one, the count and each single draw, so the checks here must run before
 * those calls parse the fields.
 */
package app.randomstring

import android.graphics.Color
import android.view.View
import app.error.CommonUtils
import messagebar.MessageBar
import app.text.StringUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.google.android.material.chip.Chip
import java.math.BigInteger

/**
 * mode picks the action: 0 draws and any other value copies; the fragment builds one listener of
 * each.
 */
class RandomNumberClickListener(val fragment: RandomNumberFragment, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val results = fragment.results
                // Cleared first so that the repeat check in generateUniqueNumber and the copy
                // action see only this draw's numbers.
                results.clear()

                // Both bounds must be non-empty; if either is empty, control falls through to the
                // hint at the end of this branch.
                if (!StringUtils.isEmpty(fragment.binding.rangeMinNumberText.getText().toString())) {
                    if (!StringUtils.isEmpty(
                            fragment.binding.rangeMaxNumberText.getText().toString()
                        )
                    ) {
                        // The draw takes Ints: a bound that is no number or that an Int can't hold
                        // (the maximum plus one included) gets the same hint.
                        if (listOf(fragment.binding.rangeMinNumberText, fragment.binding.rangeMaxNumberText).any {
                                it.getText().toString().toLongOrNull()?.takeIf { n -> n >= Int.MIN_VALUE && n < Int.MAX_VALUE } == null }) {
                            MessageBar.make(fragment.binding.rangeMaxNumberText, R.string.value_empty_hint, 1500).show()
                            return
                        }
                        fragment.binding.copy.visibility = View.VISIBLE
                        // This parse can't throw, because the check above has already accepted
                        // both fields as Long values within Int range.
                        val rangeMin: BigInteger =
                            BigInteger.valueOf(
                                fragment.binding.rangeMinNumberText.getText().toString().toLong()
                            )
                        val rangeMax: BigInteger =
                            fragment.getMaxPlusOne()
                        // Compared against the typed maximum (max + 1 less one).
                        if (rangeMin.compareTo(rangeMax.subtract(BigInteger.ONE)) > 0) {
                            CommonUtils.showToastResource(
                                fragment.requireContext(),
                                R.string.message_minimum_value_must_not_exceed_the_maximum_value
                            )
                            return
                        }

                        // More than one number is shown as chips, one per result; a single number
                        // goes to the large result text instead.
                        if (fragment.getCount() > 1) {
                            // Old chips are removed so that a new draw replaces the previous set
                            // instead of adding to it.
                            fragment.binding.chipGroup.removeAllViews()
                            for (i in 0 until fragment.getCount()) {
                                val uniqueNumber = fragment.generateUniqueNumber(rangeMin, rangeMax)
                                // The result is added before the next draw because
                                // generateUniqueNumber looks in results for repeats.
                                results.add(uniqueNumber)

                                val chip = Chip(fragment.requireActivity(), null)
                                chip.text = uniqueNumber
                                chip.textSize = 20f
                                chip.setTextColor(Color.BLACK)
                                chip.setChipBackgroundColorResource(R.color.almost_white)
                                fragment.binding.chipGroup.addView(chip)
                            }
                            fragment.binding.chipGroup.visibility = View.VISIBLE
                            fragment.binding.randomResultText.visibility = View.GONE
                        } else {
                            fragment.binding.randomResultText.visibility = View.VISIBLE
                            fragment.binding.chipGroup.visibility = View.GONE
                            val uniqueNumber = fragment.generateUniqueNumber(rangeMin, rangeMax)
                            results.add(uniqueNumber)
                            fragment.binding.randomResultText.text = uniqueNumber
                            fragment.binding.button.setText(R.string.rand_next)
                        }
                        return
                    }
                }
                // Reached only when a bound field is empty.
                MessageBar.make(
                    fragment.binding.rangeMaxNumberText,
                    R.string.value_empty_hint,
                    1500
                ).show()
            }

            else -> {
                // Copies the last draw, one number per line; an empty results list copies an empty
                // string.
                ClipboardUtil.copyText(fragment.results.joinToString("\n"))
                CommonUtils.showToastResource(
                    fragment.requireContext(),
                    R.string.message_copy_success
                )
            }
        }
    }
}
