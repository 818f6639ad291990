/*
 * Handles clicks for two unrelated dialogs in one listener, chosen by mode. The sync constructor
 * builds mode 0 and the print constructor builds mode 1. Each secondary constructor packs its
 * arguments into the shared untyped fields, and onClick casts them back by position, so what a
 * field holds depends on mode rather than on its name. In mode 0 a click either launches a
 * coroutine sync run or sends the user to login. In the other mode it checks the typed print
 * values, then either applies a new draft or asks before replacing a draft that has cuts.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.SharedPreferences
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintDraft
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintToolsFragment
import com.Belnofen.WoodenLetter.services.sync.MembershipGate
import com.Belnofen.WoodenLetter.services.sync.SyncControls
import com.Belnofen.WoodenLetter.services.sync.SyncSession
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Shared click listener: mode 0 starts a bookkeeping sync, mode 1 applies print settings.
 */
class DialogActionClickListener(
    val mode: Int,
    val dialog: Any?,
    val statusView: TextView,
    val subject: Any?,
    val secondSwitch: TextView,
    val switchOrRunner: Any?,
    val fragmentOrText: Any?,
    val actionButton: Button,
    val detailView: KeyEvent.Callback,
    val locale: Any?,
    val options: Any?
) : View.OnClickListener {
    /**
     * Maps the print arguments onto the primary fields: draft to dialog, fragment to subject,
     * singleBackSwitch to secondSwitch, landscapeSwitch to switchOrRunner, section to
     * fragmentOrText, fillSwitch to actionButton, confirmDialog to detailView and inputs to
     * options.
     */
    constructor(
        fragment: PrintToolsFragment,
        draft: PrintDraft,
        section: String,
        statusView: TextView,
        landscapeSwitch: SwitchMaterial,
        fillSwitch: SwitchMaterial,
        singleBackSwitch: SwitchMaterial,
        confirmDialog: app.dispatch.DialogCallback,
        inputs: LinkedHashMap<String, View>,
        locale: Locale
    ) : this(
        1,
        draft,
        statusView,
        fragment,
        singleBackSwitch,
        landscapeSwitch,
        section,
        fillSwitch,
        confirmDialog,
        locale,
        inputs
    )

    /**
     * Maps the sync arguments onto the primary fields: bottomDialog to dialog, session to subject,
     * localVersionText to secondSwitch, onSessionExpired to switchOrRunner, activity to
     * fragmentOrText, prefs to locale, remoteVersionText to detailView and timestampText to
     * options.
     */
    constructor(
        session: SyncSession?,
        bottomDialog: BottomActionDialog,
        activity: FragmentActivity,
        onSessionExpired: () -> Any,
        button: MaterialButton,
        statusView: TextView,
        prefs: SharedPreferences,
        localVersionText: TextView,
        remoteVersionText: TextView,
        timestampText: TextView
    ) : this(
        0,
        bottomDialog,
        statusView,
        session,
        localVersionText,
        onSessionExpired,
        activity,
        button,
        remoteVersionText,
        prefs,
        timestampText
    )

    override fun onClick(view: View) {
        // Only 0 selects the sync branch; every other value falls to the print branch.
        when (mode) {
            0 -> {
                val session = subject as SyncSession?
                val dialogHandle = dialog as BottomActionDialog
                val activity = fragmentOrText as FragmentActivity
                @Suppress("UNCHECKED_CAST")
                val onSessionExpired = switchOrRunner as () -> Any
                val button = actionButton as MaterialButton
                val prefs = locale as SharedPreferences
                // A null or unauthorized session skips the sync entirely and goes to login
                // instead.
                if (session != null && session.isAuthorized) {
                    // Because && short-circuits, the registry add runs only after the membership
                    // check passes. Sync starts only when both return true, so a click whose add
                    // is refused does nothing visible.
                    if (MembershipGate.checkMembership(activity) &&
                        ListenerRegistry.LISTENERS.add(session.scope)
                    ) {
                        // Disabling the button before launching blocks further taps on it while
                        // the run is pending.
                        button.isEnabled = false
                        statusView.setText(R.string.sync_running)
                        // lifecycleScope ties the run to the activity, so it is cancelled when the
                        // activity is destroyed.
                        activity.lifecycleScope.launch {
                            // The local version, remote version and timestamp views from the sync
                            // constructor are passed on here, which is why detailView and options
                            // are cast to TextView.
                            syncProcess(
                                activity, session, { onSessionExpired.invoke() }, statusView, button, prefs,
                                secondSwitch, detailView as TextView, options as TextView
                            )
                        }
                    }
                } else {
                    // The bottom sheet is closed before login starts, and onSessionExpired is
                    // forwarded as the login callback.
                    dialogHandle.dismiss()
                    SyncControls.startLogin(activity, activity) { onSessionExpired.invoke() }
                }
            }

            else -> {
                val fragment = subject as PrintToolsFragment
                val draft = dialog as PrintDraft
                val section = fragmentOrText as String
                val landscapeSwitch = switchOrRunner as SwitchMaterial
                val fillSwitch = actionButton as SwitchMaterial
                val singleBackSwitch = secondSwitch as SwitchMaterial
                val confirmDialog = detailView as app.dispatch.DialogCallback
                @Suppress("UNCHECKED_CAST")
                val inputs = options as LinkedHashMap<String, View>
                val inputLocale = this.locale as Locale
                // Returns before reading any input when the fragment has no host, leaving the
                // draft and the status text unchanged.
                if (!fragment.isHostAvailable()) {
                    return
                }
                // Each read passes the draft's current value for that field as the last argument.
                // Copies is widened to Double so all five values are compared the same way.
                val number = PrintToolsFragment.readInputValue(
                    inputs,
                    inputLocale,
                    "width",
                    draft.pageWidth
                )
                val number2 = PrintToolsFragment.readInputValue(
                    inputs,
                    inputLocale,
                    "height",
                    draft.pageHeight
                )
                val number3 = PrintToolsFragment.readInputValue(
                    inputs,
                    inputLocale,
                    "margin",
                    draft.margin
                )
                val number4 = PrintToolsFragment.readInputValue(
                    inputs,
                    inputLocale,
                    "gap",
                    draft.gap
                )
                val number5 = PrintToolsFragment.readInputValue(
                    inputs,
                    inputLocale,
                    "copies",
                    draft.copies.toDouble()
                )
                // Width, height and copies are range-checked only when section is "size"; in other
                // sections their values are still copied into the new draft. Copies must be whole:
                // 2.5 fails because 2.5 != 2.0, while 3.0 passes. A NaN value fails every range
                // test, since NaN lies inside no range.
                val sizeInvalid = section == "size" && (
                    number !in 0.1..500.0 ||
                        number2 !in 0.1..500.0 ||
                        number5 !in 1.0..100.0 ||
                        number5 != number5.toInt().toDouble()
                    )
                // Margin and gap are checked in every section. Any failure shows the invalid
                // message and returns before the dialog is dismissed.
                if (sizeInvalid || number3 !in 0.0..80.0 || number4 !in 0.0..100.0) {
                    statusView.setText(R.string.print_invalid)
                    return
                }
                // Builds the replacement draft from the switches and typed values. Cuts is always
                // reset to null, and copies is truncated to Int.
                val next = draft.copy(
                    landscape = landscapeSwitch.isChecked,
                    pageWidth = number,
                    pageHeight = number2,
                    margin = number3,
                    gap = number4,
                    copies = number5.toInt(),
                    numbers = fillSwitch.isChecked,
                    lock = singleBackSwitch.isChecked,
                    cuts = null
                )
                // The settings dialog closes on both paths below, including the one that still
                // asks for confirmation.
                confirmDialog.dismiss()
                // Confirmation is asked only when a layout exists, the old draft had cuts and the
                // paper section was edited; otherwise the new draft is applied at once.
                if (fragment.printViewModel.hasLayout() &&
                    draft.cuts != null &&
                    section == "paper"
                ) {
                    val builder = AppDialogBuilder(fragment.requireActivity())
                    builder.setTitle(R.string.print_reflow)
                    builder.setMessage(R.string.print_reflow_body)
                    builder.setNegativeButton(android.R.string.cancel, null)
                    // Only the OK button carries the new draft on, through DialogClickListener;
                    // cancel leaves the current draft as it was.
                    builder.setPositiveButton(
                        android.R.string.ok,
                        DialogClickListener(fragment, 16, next)
                    )
                    // The shown dialog is kept on the fragment.
                    fragment.dialog = builder.show()
                } else {
                    fragment.printViewModel.updateDraft(next)
                }
            }
        }
    }
}
