/*
 * Reads the text fields and starts the postal code program in one of two ways. The first button
 * passes four text values and the number 16. The second button passes the third field parsed as an
 * integer, and the number 15. Pressing the keyboard's search key in the fifth or third field
 * clicks the matching button, so both input paths run the same code.
 */
package com.Belnofen.WoodenLetter.program.query.postalcodequery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.setSystemBarsLight
import com.bumptech.glide.OooO_2
import app.ui.binding.TextFieldsBindingBase
import navigation.ProgramArgs

class PostalCodeQueryFragment : Fragment() {
    private lateinit var binding : TextFieldsBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Light system bars are set each time the view is created, so they are set again when
        // returning to this fragment.
        val window = requireActivity().window
        window.setSystemBarsLight(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_postal_code_query, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.firstButton.setOnClickListener {
            val activity = requireActivity()
            // Values are read when the button is clicked, not cached, so the latest edits are
            // always sent.
            val fourthText = binding.fourthInput.text.toString()
            val secondText = binding.secondInput.text.toString()
            // The second value is left empty when it repeats the fourth one
            val secondValue = if (binding.fourthInput.text.toString() == secondText) "" else secondText
            OooO_2.startProgramWith(
                activity, 38,
                ProgramArgs.postalCodeResult(
                    0, 16, fourthText, secondValue,
                    binding.fifthInput.text.toString(),
                    binding.firstInput.text.toString()
                )
            )
        }
        binding.secondButton.setOnClickListener {
            val codeText = binding.thirdInput.text.toString()
            // toInt fails on empty text, non-digits or values beyond Int range: "100000" gives
            // 100000, while "" or "9999999999" both fail, and then no program is started.
            runCatching { codeText.toInt() }.onSuccess {
                OooO_2.startProgramWith(
                    requireActivity(), 38,
                    ProgramArgs.postalCodeResult(it, 15, null, null, null, null)
                )
            }.onFailure {
                val context = requireContext()
                // The parse exception and the context are passed to o0000O0_2.OooOOoo instead of
                // being thrown.
                o0000O0_2.OooOOoo(context, "requireContext(...)", it, context)
            }
        }
        // The listener returns true for every action, so all editor actions are consumed, but only
        // the search action triggers a click.
        binding.fifthInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) binding.firstButton.performClick()
            true
        }
        binding.thirdInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) binding.secondButton.performClick()
            true
        }
    }
}
