/*
 * Handles clicks on the notify-self screen, with the type fixed at construction choosing the
 * action: 0 posts a notification, 1 picks an image, and any other value closes the host activity.
 * It reads the fragment's binding, bitmap and launcher, so those must be set up before any click
 * arrives.
 */
package com.Belnofen.WoodenLetter.program.otherutils.notifyself

import agent.PermissionRequest
import android.Manifest
import android.view.View
import app.capture.CaptureController
import app.util.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import notification.NotificationUtils

class NotifySelfClickListener(
    private val activity: NotifySelfFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val title = activity.binding.nameEditText.text.toString()
                val message = activity.binding.editText.text.toString()
                // The error appears only when both fields are empty, and it is shown on the
                // message field. A title alone, such as "Hi" with no message, still posts.
                if (message.isEmpty() && title.isEmpty()) {
                    activity.binding.editText.error = activity.getString(R.string.cannot_be_empty)
                } else {
                    // Exceptions from posting become a toast with their message instead of
                    // propagating. The bitmap is null unless an image was picked.
                    runCatching {
                        NotificationUtils.showNotification(
                            activity.requireActivity(),
                            title,
                            message,
                            activity.bitmap
                        )
                    }.onFailure {
                        CommonUtils.showToastMessage(
                            activity.requireContext(),
                            it.message
                        )
                    }.onSuccess {
                        CommonUtils.showToastResource(
                            activity.requireContext(),
                            R.string.message_notify_success
                        )
                    }
                }
            }

            1 -> {
                if (!PermissionRequest.hasPermission(
                        activity.requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    // Without read permission, this shows a dialog whose button goes to
                    // PermissionDialogListener type 0. That listener requests the permission
                    // instead of opening the picker.
                    CaptureController.createReadStoragePermissionDialog(
                        activity.activity,
                        PermissionDialogListener(
                            activity,
                            0
                        )
                    ).showDialog()
                } else {
                    WoodUtils.startMatisseWithCallback(
                        activity.requireActivity(),
                        activity.launcher
                    )
                }
            }

            else -> {
                activity.requireActivity().finish()
            }

        }
    }
}
