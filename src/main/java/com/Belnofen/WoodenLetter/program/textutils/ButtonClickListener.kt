/*
 * Handles the pinyin screen's two buttons by mode: mode 0 copies the shown result to the
 * clipboard, and any other mode runs a query on the typed input. The query path shows the progress
 * bar and disables the reset button. It then launches a lifecycle-scoped coroutine that calls
 * PostalCodeService and writes the result back through the fragment's binding.
 */
package com.Belnofen.WoodenLetter.program.textutils

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.PostalCodeService
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import common.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.ViewUtils
import views.isVisible
import widget.ButtonUtils

class ButtonClickListener(
    val fragment: PinyinFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                ClipboardUtil.copyText(fragment.binding.mTitleText.text.toString())
                CommonUtils.showToastResource(
                    fragment.requireContext(),
                    R.string.message_copy_success
                )
            }

            else -> if (fragment.binding.mInputEdit.text.toString().isEmpty()) {
                // Empty input stops here with a prompt, so no query starts and the progress
                // spinner stays hidden.
                CommonUtils.showToastResource(
                    fragment.requireContext(),
                    R.string.prompt_not_entered
                )
            } else {
                ViewUtils.show(fragment.progressbar)
                val button = fragment.binding.mResetButton
                ButtonUtils.disableButton(button)
                // The main dispatcher keeps the view updates in both branches on the UI thread,
                // and lifecycleScope cancels the work if the fragment is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    val result = PostalCodeService.queryFiltered(
                        input = fragment.binding.mInputEdit.text.toString(),
                        useUppercase = fragment.binding.mUppercaseCheckBox.isChecked,
                        usePolyphone = fragment.binding.mEnableCheckBox.isChecked
                    )

                    // Both branches hide the spinner and re-enable the reset button, so the screen
                    // returns to idle however the query ends; only success fills the title and
                    // reveals the card.
                    result.onSuccess { resultStr ->
                        ViewUtils.hide(fragment.progressbar)
                        fragment.binding.mTitleText.setText(resultStr)
                        ButtonUtils.enableButton(fragment.binding.mResetButton)
                        if (!fragment.binding.mCard.isVisible) {
                            ViewUtils.show(fragment.binding.mCard)
                        }
                    }.onFailure { e ->
                        ViewUtils.hide(fragment.progressbar)
                        CommonUtils.showToastMessage(fragment.requireContext(), e.message)
                        ButtonUtils.enableButton(fragment.binding.mResetButton)
                    }
                }
            }
        }
    }

}
