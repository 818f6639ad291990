/*
 * Generates random numbers between two typed bounds and shows them either as one text result or as
 * a group of chips. A generate click reads both bounds, raises the upper one by one, works out the
 * count and fills generatedNumbers. The copy button joins that list with newlines for the
 * clipboard. The repeat checkbox decides whether randomNumber may return a value already in the
 * list; its listener only swaps the checkbox icon.
 */
package com.Belnofen.WoodenLetter.program.otherutils.random

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.FragmentRandomNumberGenerateBinding
import com.Belnofen.WoodenLetter.util.AndroidUtil
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.litesuits.common.utils.RandomUtil
import toast.ToastUtils
import java.math.BigInteger

class RandomNumberFragment : Fragment() {
    private lateinit var binding: FragmentRandomNumberGenerateBinding
    /**
     * Holds the numbers from the latest generate click as strings. The list is cleared at the
     * start of each click and read by both the duplicate check and the copy action.
     */
    private val generatedNumbers = mutableListOf<String>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentRandomNumberGenerateBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener(::onGenerateClick)
        binding.copy.setOnClickListener(::onCopyClick)
        binding.repeatAllowed.setOnCheckedChangeListener(::onRepeatCheckedChanged)
    }

    private fun onRepeatCheckedChanged(button: CompoundButton, checked: Boolean) {
        button.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), if (checked) R.drawable.ic_baseline_check_box_24 else R.drawable.ic_baseline_check_box_outline_blank_24),
            null, null, null
        )
    }

    private fun onCopyClick(ignore: View) {
        AndroidUtil.copyToClipboard(generatedNumbers.joinToString("\n"))
        ToastUtils.show(requireContext(), R.string.already_copied)
    }

    private fun onGenerateClick(ignore: View) {
        // The list is cleared before validation, so a rejected click leaves nothing to copy.
        generatedNumbers.clear()
        if (binding.rangeMinNumberText.text.toString().isBlank() || binding.rangeMaxNumberText.text.toString().isBlank()) {
            Snackbar.make(
                binding.rangeMaxNumberText,
                R.string.plz_at_the_same_time,
                1500
            ).show()
            return
        } else binding.copy.visibility = View.VISIBLE
        // Blank fields were rejected above; toLong still throws NumberFormatException on text that
        // is not a whole number within Long range.
        val min = BigInteger.valueOf(binding.rangeMinNumberText.text.toString().toLong())
        // With a typed range of 1 to 10, min is 1 and max is 11.
        val max = BigInteger.valueOf(binding.rangeMaxNumberText.text.toString().toLong() + 1)
        // Compares against the raised bound from the line above, so equality means min exceeds the typed maximum.
        if (min >= max) {
            ToastUtils.show(requireContext(), R.string.range_min_must_be_less_than_max)
            return
        }
        // A count of 1 takes the single-result branch, which also relabels the button. Larger
        // counts clear the old chips and add one chip per number.
        if (getCount() > 1) {
            binding.chipGroup.removeAllViews()
            generateNumbers(min, max)
            binding.chipGroup.visibility = View.VISIBLE
            binding.randomResultText.visibility = View.GONE
        } else {
            binding.randomResultText.visibility = View.VISIBLE
            binding.chipGroup.visibility = View.GONE
            val number = randomNumber(min, max)
            generatedNumbers.add(number)
            binding.randomResultText.text = number
            binding.button.setText(R.string.reset_random_title)
        }
    }

    // Without repeats the count cannot exceed the range size; smaller counts are kept within 1..2000
    private fun getCount(): Int {
        val str = binding.numberEditText.text.toString()
        if (str.isBlank()) {
            return 1
        }
        val count = Integer.parseInt(str)
        // getRangeMaxNumber() minus the typed minimum is the range size: with range 1 to 10 and count 15,
        // the result is 15 with repeats allowed and 10 without.
        val rangeSize = getRangeMaxNumber().subtract(BigInteger.valueOf(binding.rangeMinNumberText.text.toString().toLong()))
        return if (!isRepeatAllowed() && BigInteger.valueOf(count.toLong()) > rangeSize) {
            rangeSize.toInt()
        } else if (count < 1) {
            1
        } else if (count > 2000) {
            // Writes the clamped value back into the field so the user sees the limit.
            binding.numberEditText.setText("2000")
            2000
        } else count
    }

    // Draws again while the value was already generated and repeats are not allowed
    private fun randomNumber(min: BigInteger, max: BigInteger): String {
        // Both bounds are narrowed to Int before the draw, and the result is kept as a decimal
        // string, which is the form the duplicate check compares.
        val number = RandomUtil.getRandom(min.toInt(), max.toInt()).toString()
        return if (generatedNumbers.contains(number) && !isRepeatAllowed()) randomNumber(min, max) else number
    }

    private fun isRepeatAllowed() = binding.repeatAllowed.isChecked

    /**
     * Recomputed from the field rather than passed in; it matches the max built in
     * onGenerateClick.
     */
    private fun getRangeMaxNumber() = BigInteger.valueOf(binding.rangeMaxNumberText.text.toString().toLong() + 1)

    private fun generateNumbers(rangeMinNumber: BigInteger, rangeMaxNumber: BigInteger) {
        // getCount is evaluated once for the loop range. Each number is added to generatedNumbers
        // before the next draw, so the duplicate check sees it.
        for (i in 0 until getCount()) {
            val number = randomNumber(rangeMinNumber, rangeMaxNumber)
            generatedNumbers.add(number)
            binding.chipGroup.addView(createChip(number))
        }
    }

    private fun createChip(number: String): Chip {
        // requireActivity throws if the fragment is not attached. Each chip shows black text at
        // size 20 on the lightgrey colour resource.
        return Chip(requireActivity()).apply {
            text = number
            textSize = 20f
            setTextColor(Color.BLACK)
            setChipBackgroundColorResource(R.color.lightgrey)
        }
    }
}
