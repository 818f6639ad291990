package com.Belnofen.WoodenLetter.ui.shell

import android.os.Bundle
import android.view.View
import com.Belnofen.WoodenLetter.util.helper.SettingsStore

class StyleOptionClickListener(
    val fragment: ToolListStyleDialogFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(button: View) {
        // Action 0 only calls OooOO0(false, false). It saves nothing and sends no result.
        when (action) {
            0 -> {
                fragment.OooOO0(false, false)
                return
            }
            else -> {
                // Repeated taps are ignored once applying has started. The button is also
                // disabled.
                if (fragment.automaticOnboarding || fragment.parentFragmentManager.Oooo0o0()) {
                    return
                }
                fragment.automaticOnboarding = true
                button.isEnabled = false
                // Captured before OooOO0 runs, because parentFragmentManager throws once the
                // fragment is detached.
                val fragmentManager = fragment.parentFragmentManager
                SettingsStore.getInstance().putString("all_tools_list_style", fragment.selectedStyle.storageValue())
                fragment.OooOO0(false, false)
                // Missing arguments count as false, so the result is sent.
                val shouldDeferApply = fragment.arguments?.getBoolean("automatic_onboarding", false) == true
                if (!shouldDeferApply) {
                    fragmentManager.OoooOoO(Bundle(), "tool_list_style_applied")
                }
            }
        }
    }
}
