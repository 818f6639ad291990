/*
 * Starts a runtime permission request when a dialog button is clicked, with the permissions and
 * the callback chosen by action. Each branch builds a PermissionRequest on host.host with 11 and
 * hands it a callback that carries host and argument.
 */
package com.Belnofen.WoodenLetter.routers

import android.Manifest
import android.content.DialogInterface
import app.holder.TaggedHolder
import permission.PermissionSet
import permission.PermissionUtils
import agent.PermissionRequest
import app.camera.task.MultiTask
import holder.TypedHolder

/**
 * Dialog click listener that requests a permission depending on the action.
 */
class PermissionDialogClickListener(
    val host: ToolRouter,
    val argument: Int?,
    val action: Int
) : DialogInterface.OnClickListener {

    /**
     * which is not read, so every button this listener is set on starts the same request.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                val context = host.host
                val callback = TypedHolder(host, argument, false, 17)
                PermissionRequest(context, 11).apply {
                    // Action 0 passes the flattened PermissionSet.PERMISSIONS through ports rather
                    // than a single permission through route.
                    ports(PermissionUtils.flatten(arrayOf(PermissionSet.PERMISSIONS)))
                    request(callback)
                }
            }

            1 -> {
                val context = host.host
                val callback = MultiTask(host, 17, argument)
                PermissionRequest(context, 11).apply {
                    route(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    request(callback)
                }
            }

            else -> {
                // Any action other than 0 or 1, for example 2 or -1, requests read storage.
                val context = host.host
                val callback = TaggedHolder(host, 19, argument)
                PermissionRequest(context, 11).apply {
                    route(Manifest.permission.READ_EXTERNAL_STORAGE)
                    request(callback)
                }
            }
        }
    }
}
