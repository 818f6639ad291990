/*
 * Routes clicks on the selfie-light screen by the action code fixed at construction: back, photo,
 * permission request, three-second timer photo, or mirror toggle for any other code. The photo and
 * timer paths fall back to requestCameraPermission(true) when camera permission is missing.
 * activity.isCapturing is shared state that blocks a second capture while one runs, and
 * activity.cameraJob holds the countdown coroutine.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.selfielight

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.Belnofen.WoodenLetter.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import agent.PermissionRequest

class SelfieLightClickListener(
    private val activity: SelfieLightActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            BACK_ACTION -> activity.finish()
            CAMERA_ACTION -> {
                if (!PermissionRequest.check(activity, Manifest.permission.CAMERA)) {
                    activity.requestCameraPermission(true)
                    return
                }
                // Ignores the tap while a capture or countdown is already in progress.
                if (activity.isCapturing) return
                activity.takePhoto()
            }
            SETTINGS_ACTION -> activity.requestCameraPermission(true)
            TIMER_ACTION -> {
                if (!PermissionRequest.check(activity, Manifest.permission.CAMERA)) {
                    activity.requestCameraPermission(true)
                } else if (MembershipGate.ensureMembership(activity.activity) && !activity.isCapturing) {
                    val timerView = activity.findViewById<ImageView>(R.id.timer_view) ?: return
                    activity.isCapturing = true
                    timerView.visibility = View.VISIBLE
                    // Cancels any previous countdown job before it is replaced.
                    activity.cameraJob?.cancel()
                    // Runs in lifecycleScope, so the countdown is cancelled if the activity is
                    // destroyed.
                    activity.cameraJob = activity.lifecycleScope.launch {
                        try {
                            timerView.setImageResource(R.drawable.timer_3)
                            delay(1000)
                            timerView.setImageResource(R.drawable.timer_2)
                            delay(1000)
                            timerView.setImageResource(R.drawable.timer_1)
                            delay(1000)
                            timerView.visibility = View.GONE
                            activity.takePhoto()
                        } finally {
                            activity.isCapturing = false
                            timerView.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                // isPreviewReady serves as the mirror flag here: true rotates the preview card 180
                // degrees around Y, and false restores 0.
                activity.isPreviewReady = !activity.isPreviewReady
                activity.findViewById<View>(R.id.preview_card)?.rotationY =
                    if (activity.isPreviewReady) MIRRORED_ROTATION_Y else DEFAULT_ROTATION_Y
                Toast.makeText(
                    activity,
                    activity.getString(
                        if (activity.isPreviewReady) R.string.prompt_mirrored_enabled
                        else R.string.prompt_mirrored_disabled
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        private const val DEFAULT_ROTATION_Y = 0f
        private const val MIRRORED_ROTATION_Y = 180f
        private const val BACK_ACTION = 1
        private const val CAMERA_ACTION = 2
        private const val SETTINGS_ACTION = 0
        private const val TIMER_ACTION = 3
    }
}
