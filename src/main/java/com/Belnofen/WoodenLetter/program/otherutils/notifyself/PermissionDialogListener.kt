/*
 * Handles any button of the read-storage permission dialog. Type 0 requests the permission with
 * code 11, and any other type opens settings. The which argument is ignored, so every button does
 * the same.
 */
package com.Belnofen.WoodenLetter.program.otherutils.notifyself

import agent.PermissionRequest
import android.Manifest
import android.content.DialogInterface
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener

class PermissionDialogListener(
    private val activity: NotifySelfFragment,
    private val type: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                PermissionRequest(activity.requireContext(), 11).apply {
                    addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    request(DispatchListener(11, activity))
                }
            }

            else -> {
                PermissionRequest.openSettings(activity.requireActivity())
            }
        }
    }
}
