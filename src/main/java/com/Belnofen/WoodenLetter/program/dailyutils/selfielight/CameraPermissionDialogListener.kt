/*
 * Handles the camera-permission dialog's buttons. Action 0 starts a camera permission request. Any
 * other action shows a refusal toast, stores the refusal time in preferences and asks the activity
 * to show its permission hint.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.selfielight

import android.Manifest
import android.content.DialogInterface

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.helper.SettingsStore

import callbacks.PermissionCallback

import app.error.CommonUtils

import agent.PermissionRequest

class CameraPermissionDialogListener(
    private val activity: SelfieLightActivity,
    private val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            POSITIVE_BUTTON_ACTION -> {
                val request = PermissionRequest(activity.activity, 11)
                request.addPermission(Manifest.permission.CAMERA)
                request.request(PermissionCallback(29, activity))
            }
            else -> {
                CommonUtils.showToastResource(activity.activity, R.string.prompt_camera_permission_refused)
                SettingsStore.getInstance()
                // Stores the refusal moment as milliseconds since the epoch under this key;
                // apply() writes it asynchronously.
                SettingsStore.getDefaultPrefs().edit().putLong("key_camera_permission_denied_time", System.currentTimeMillis()).apply()
                activity.showPermissionHint()
            }
        }
    }

    companion object {
        private const val POSITIVE_BUTTON_ACTION = 0
    }
}
