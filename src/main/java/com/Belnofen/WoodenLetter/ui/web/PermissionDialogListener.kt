/*
 * Handles a dialog button click by starting a storage permission request on the host activity,
 * handing the request a holder built from the activity and resultCallback. actionId picks how the
 * permissions are named and which holder receives the request.
 */
package com.Belnofen.WoodenLetter.ui.web

import android.app.Activity
import android.content.DialogInterface
import app.camera.task.MultiTask
import app.holder.TaggedHolder
import agent.PermissionRequest
import permissions.PermissionLists
import permissions.PermissionSet

class PermissionDialogListener(
    private val hostActivity: Activity,
    private val resultCallback: () -> Unit,
    private val actionId: Int
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only actionId is checked; the dialog and the clicked button (which) are ignored. Zero
        // requests the PermissionSet.STORAGE list through ports with a MultiTask, and any other
        // value names READ_EXTERNAL_STORAGE directly with a TaggedHolder.
        when (actionId) {
            0 -> {
                val crawlManager = MultiTask(
                    hostActivity,
                    resultCallback,
                    false,
                    18
                )
                val request = PermissionRequest(hostActivity, 11)
                request.ports(PermissionLists.asList(PermissionSet.STORAGE))
                request.request(crawlManager)
            }
            else -> {
                val crawlManager = TaggedHolder(resultCallback, hostActivity, false, 20)
                val request = PermissionRequest(hostActivity, 11)
                request.addPermission("android.permission.READ_EXTERNAL_STORAGE")
                request.request(crawlManager)
            }
        }
    }
}
