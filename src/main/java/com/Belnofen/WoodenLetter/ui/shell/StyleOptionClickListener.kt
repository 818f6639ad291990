/*
 * Handles button clicks in the tool list style dialog. Action 0 only dismisses it. Any other
 * action stores the selected style under "all_tools_list_style", dismisses, and, unless the dialog
 * was opened for automatic onboarding, posts "tool_list_style_applied" to the parent fragment
 * manager.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.os.Bundle
import android.view.View
import com.Belnofen.WoodenLetter.util.helper.SettingsStore

class StyleOptionClickListener(
    val fragment: ToolListStyleDialogFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(button: View) {
        // Action 0 only dismisses the dialog. It saves nothing and sends no result.
        when (action) {
            0 -> {
                fragment.dismiss()
                return
            }
            else -> {
                // automaticOnboarding works as a one-time latch here. It is set before the save,
                // so repeated taps return early. A manager whose state is already saved also ends
                // the click with nothing stored.
                if (fragment.automaticOnboarding || fragment.parentFragmentManager.isStateSaved) {
                    return
                }
                fragment.automaticOnboarding = true
                button.isEnabled = false
                // Captured before dismiss runs, because parentFragmentManager throws once the
                // fragment is detached.
                val fragmentManager = fragment.parentFragmentManager
                SettingsStore.getInstance().putString("all_tools_list_style", fragment.selectedStyle.storageValue())
                fragment.dismiss()
                // Missing arguments, or a missing "automatic_onboarding" key, count as false, so
                // the result is posted.
                val shouldDeferApply = fragment.arguments?.getBoolean("automatic_onboarding", false) == true
                if (!shouldDeferApply) {
                    fragmentManager.setFragmentResult("tool_list_style_applied", Bundle())
                }
            }
        }
    }
}
