/*
 * Holds account prompts that can be shown from any activity: a redirect to the member subscription
 * page when no account status is cached, and a bottom-sheet login prompt. The prompt is built by
 * createDialog, restyled, then shown. Its close button dismisses it through onCloseClick, and
 * onLoginClick dismisses it before starting LoginActivity.
 */
package com.Belnofen.WoodenLetter.activitys.user.util

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.ClickDispatcher
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.LoginActivity
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetEditDialog
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.button.MaterialButton

object LoginDialogs {

    fun showMemberPageIfNeeded(activity: Activity) {
        // Every guard must pass. A cached account status, already being on the member page, or an
        // activity that is finishing or destroyed each skip the redirect, so the page never opens
        // over itself or from a dying activity.
        if (!AccountCache.hasAccountStatus()
            && activity !is MemberSubActivity
            && !activity.isFinishing
            && !activity.isDestroyed
        ) {
            o0000O0_2.OooOo00(
                MemberSubActivity.Companion,
                activity,
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
        }
    }

    fun showLoginPrompt(activity: Activity) {
        // Reuses the premium upgrade layout. Each view below is looked up by id and restyled, and
        // the safe calls skip any id the layout lacks.
        val dialog = createDialog(activity, R.layout.dialog_upgrade_premium)
        val button = dialog.findViewById<MaterialButton>(R.id.button)
        button?.let {
            val background = it.background
            if (background != null) {
                // mutate gives this button its own drawable state, so the tint does not spread to
                // other views that share the same background.
                background.mutate()
                background.setTint(WoodUtils.withAlpha(0.05f, with(WoodUtils) { activity.getThemeColor() }))
            }
            it.setTextColor(with(WoodUtils) { activity.getThemeColor() })
            it.setText(R.string.login)
            it.setOnClickListener(ClickDispatcher(dialog, 4, activity))
        }

        val title: TextView? = dialog.findViewById(R.id.title)
        val prompt: TextView? = dialog.findViewById(R.id.prompt)
        val icon: ImageView? = dialog.findViewById(R.id.icon)
        val iconCard: CardView? = dialog.findViewById(R.id.icon_card)

        title?.setText(R.string.title_login_first)
        prompt?.setText(R.string.feature_is_only_available_for_logged_in_users)

        icon?.setImageResource(R.drawable.baseline_login_24)
        icon?.setColorFilter(with(WoodUtils) { activity.getThemeColor() })
        iconCard?.setCardBackgroundColor(activity.getColor(R.color.windowForeground))

        dialog.show()
    }

    private fun createDialog(activity: Activity, layoutRes: Int): BottomSheetEditDialog {
        val dialog = BottomSheetEditDialog(activity)
        dialog.setContentView(layoutRes)
        dialog.setRoundedBackground()
        // The close view is optional; when it is present, it dismisses the sheet.
        dialog.findViewById<View>(R.id.close)?.setOnClickListener { onCloseClick(dialog, it) }
        return dialog
    }

    @JvmStatic
    fun onLoginClick(dialog: BottomSheetEditDialog, activity: Activity, view: View) {
        // Dismissing first keeps the sheet from staying open behind LoginActivity.
        dismissDialog(dialog, view)
        val intent = LoginActivity.buildIntent(activity, null, null)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun onCloseClick(dialog: BottomSheetEditDialog, view: View) {
        dismissDialog(dialog, view)
    }

    @JvmStatic
    private fun dismissDialog(dialog: BottomSheetEditDialog, view: View) {
        dialog.dismiss()
    }
}
