/*
 * Handles a dialog button click by acting on the index fixed at construction rather than on the
 * button pressed. Indices 0 and 1 make the same call. Index 2 opens the app store page for this
 * package and shows a toast if that fails. Index 3 opens the membership screen, 4 and 5 pass the
 * dialog and button on, and any other index requests permissions.
 */
package com.Belnofen.WoodenLetter.activitys.about

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.widget.Toast

import androidx.recyclerview.widget.o0000O0_2

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorAccess
import com.Belnofen.WoodenLetter.services.sync.MembershipGate
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.bumptech.glide.OooO_2
import agent.PermissionRequest

class ViewClickListener(
    val activity: Activity,
    val index: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (index) {
            0 -> OooO_2.startProgram(activity, 19)
            1 -> OooO_2.startProgram(activity, 19)
            2 -> if (!with(WoodUtils) { activity.openAppStore(activity.packageName) }) {
                Toast.makeText(activity, R.string.jump_failed, Toast.LENGTH_SHORT).show()
            }

            3 -> activity.openMember()
            4 -> ProtractorAccess.openMembersPage(activity, dialog, which)
            5 -> MembershipGate.onRenewClicked(activity, dialog, which)
            else -> PermissionRequest.requestPermission(activity)
        }
    }

    private fun Activity.openMember() {
        // Nothing opens when the activity already is the membership screen, or when it is
        // finishing or destroyed.
        if (this !is MemberSubActivity && !isFinishing && !isDestroyed) {
            o0000O0_2.OooOo00(MemberSubActivity.Companion, this, FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
    }

}
