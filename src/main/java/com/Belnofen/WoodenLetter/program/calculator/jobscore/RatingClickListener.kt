/*
 * Handles three buttons on the job-score result screen, chosen by mode. Mode 0 shows a dialog
 * holding the rating rules, mode 1 finishes the activity, and any other mode shares the result
 * image.
 */
package com.Belnofen.WoodenLetter.program.calculator.jobscore

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.databinding.DialogToolAboutBinding
import app.util.CompatUtils
import html.toSpanned
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RatingClickListener(private val caller: JobScoreResultFragment, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val view = DialogToolAboutBinding.inflate(caller.layoutInflater)
                val activity = caller.requireActivity()
                val builder = AppDialogBuilder(activity)
                builder.setView(view.root)
                builder.show()
                // The message is filled after show(); it still appears because this binding holds
                // the same views the dialog displays. The string resource is first converted to a
                // Spanned.
                view.message.text = caller.getString(R.string.prompt_rating_rule).toSpanned()
            }
            1 -> caller.requireActivity().finish()
            else -> caller.lifecycleScope.launch(Dispatchers.Main) {
                caller.shareResult().collect { CompatUtils.shareImage(caller.requireContext(), it) }
            }
        }
    }
}
