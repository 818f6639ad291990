/*
 * Handles the result of a check on whether the account's ID may be changed. On success it stores
 * the flag on the activity and sets the ID row's click handler, which opens the ID update screen
 * or shows a message dialog. A failed result changes nothing.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.content.Intent
import android.view.View
import com.Belnofen.WoodenLetter.activitys.user.IDUpdateActivity
import constants.ResourceKey
import dialog.MessageDialog
import kotlin.jvm.internal.Lambda

internal class AccountManageCallback(private val activity: AccountManageActivity) :
    Lambda<Unit>(1), (Result<Boolean>) -> Unit {
    /**
     * The arity of 1 passed to Lambda matches the single Result argument, and invoke only forwards
     * to onResult.
     */
    override fun invoke(data: Result<Boolean>) = onResult(data)

    fun onResult(data: Result<Boolean>) {
        data.onSuccess { canUpdate ->
            activity.canUpdateId = canUpdate
            // The flag is stored before the listener is set, so a click always reads the latest
            // value.
            activity.binding.idItem.setOnClickListener { v -> handleClick(activity, v) }
        }
    }

    fun handleClick(activity: AccountManageActivity, v: View) {
        startIdUpdate(activity, v)
    }

    private fun startIdUpdate(activity: AccountManageActivity, v: View) {
        // Comparing with == true sends any value other than true to the message dialog.
        if (activity.canUpdateId == true) {
            activity.startActivity(Intent(activity, IDUpdateActivity::class.java))
        } else {
            // The message's string resource id is stored masked and unmasked here.
            MessageDialog.getInstance().show(
                activity.activity,
                activity.getString(2131332420 xor 0x221f xor 0x1ef1 xor (ResourceKey.get() as Int))
            )
        }
    }
}
