/*
 * Responds to a dialog button by mode. Mode 0 asks for READ_EXTERNAL_STORAGE through
 * PermissionRequest, using code 11 and a TypedHolder callback wrapping the activity. Any other
 * mode opens settings via PermissionRequest instead.
 */
package com.Belnofen.WoodenLetter.activitys

import android.content.DialogInterface
import agent.PermissionRequest
import app.tagged.TypedHolder

class StoragePermissionListener(
    val activity: ThemeManageActivity,
    val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface, which: Int
    ) {
        // The clicked button index is ignored, so only mode decides the action.
        when (mode) {
            0 -> {
                val callback = TypedHolder(22, activity)
                val request = PermissionRequest(activity.activity, 11)
                request.addPermission("android.permission.READ_EXTERNAL_STORAGE")
                request.request(callback)
            }

            else -> {
                PermissionRequest.openSettings(activity.activity)
            }
        }
    }
}
