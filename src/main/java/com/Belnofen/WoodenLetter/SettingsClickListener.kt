package com.Belnofen.WoodenLetter

import agent.PermissionRequest
import android.content.DialogInterface
import app.holder.TaggedHolder
import com.Belnofen.WoodenLetter.routers.ToolRouter

/**
 * The "manual authorization" button of the permission-denied dialog that [holder] shows for a tool
 * router: asks for the permission again from the router's activity. [kind] names the dialog (20).
 */
class SettingsClickListener(val kind: Int, val holder: TaggedHolder) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        PermissionRequest.requestFor((holder.secondary as ToolRouter).host)
    }
}
