/*
 * Handles clicks for the QR screen's controls, with one `action` code per control. The codes cover
 * clearing the text, picking from a dialog, toggling automatic colors, picking background images
 * behind a storage permission check, choosing colors, choosing the stroke style, closing the
 * screen and saving the result. Several branches write activity state such as
 * `qrCodeOptions.colorConfig` and `qrCodeResult` and then call `refreshQrCode` or open a picker
 * that acts on that state.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.view.View
import com.Belnofen.WoodenLetter.app.dialog.ImageSaveDialog
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import com.Belnofen.WoodenLetter.ui.web.PermissionDialogListener
import dialogs.createReadStoragePermissionDialog
import agent.PermissionRequest

class QrCodeClickListener(
    private val activity: QRCodeActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = activity
        when (action) {
            0 -> activity.binding.content.setText("")
            1 -> {
                // The selection goes to a `DispatchCallback` bound to the activity, and `OooOOOo`
                // shows the dialog under the tag "selectDialog".
                val callback = DispatchCallback(7, activity)
                SelectDialog(callback).OooOOOo(activity.supportFragmentManager, "selectDialog")
            }

            2 -> {
                val binding = activity.binding
                val qrCodeOptions = activity.qrCodeOptions
                // The checkbox is flipped first, and the branch then reads the new state.
                binding.run {
                    autoColorCheckedView.apply {
                        this.isChecked = !this.isChecked
                    }
                }
                val checked = binding.autoColorCheckedView.isChecked
                // Turning auto color off copies the three swatch colors into the config so the
                // manual colors apply again. Turning it on only sets `isColorMatch` and leaves the
                // stored colors as they are.
                qrCodeOptions.colorConfig.apply {
                    isColorMatch = checked
                    if (!checked) {
                        darkColor = binding.darkColorView.color
                        lightColor = binding.lightColorView.color
                        colorBackground = binding.backgroundColorView.color
                        if (activity.logoFile == null) {
                            activity.refreshQrCode(false)
                        }
                    }
                }
                // While auto color is on, the dark and light swatches cannot be clicked and are
                // dimmed to half opacity. The background swatch stays active.
                for (imageColorView in arrayOf(binding.darkColorView, binding.lightColorView)) {
                    imageColorView.isClickable = !checked
                    imageColorView.alpha = if (checked) {
                        0.5f
                    } else {
                        1f
                    }
                }
                activity.refreshQrCode(false)
            }

            3 -> {
                val baseActivity = activity.activity
                val runnable = BackgroundPickAction(activity, 0)
                // Without READ_EXTERNAL_STORAGE, the pick action is handed to a permission dialog
                // listener instead of running at once. Code 4 does the same with pick mode 1.
                if (!PermissionRequest.hasSelfPermission(baseActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    baseActivity.createReadStoragePermissionDialog(
                        PermissionDialogListener(baseActivity, runnable, 1)
                    ).showDialog()
                } else {
                    runnable()
                }
            }

            4 -> {
                val baseActivity = activity.activity
                val runnable = BackgroundPickAction(activity, 1)
                if (!PermissionRequest.hasSelfPermission(baseActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    baseActivity.createReadStoragePermissionDialog(
                        PermissionDialogListener(baseActivity, runnable, 1)
                    ).showDialog()
                } else {
                    runnable()
                }
            }

            /**
             * @see 调整黑块颜色
             */
            5 -> {
                // The target slot is recorded before the picker opens. Codes 6 and 7 do the same
                // for the light and background colors.
                activity.qrCodeResult = ColorTarget.DARK
                activity.colorPicker.pickColorFromView(activity.binding.darkColorView.imageView)
            }

            6 -> {
                activity.qrCodeResult = ColorTarget.LIGHT
                activity.colorPicker.pickColorFromView(activity.binding.lightColorView.imageView)
            }

            7 -> {
                activity.qrCodeResult = ColorTarget.BACKGROUND
                activity.colorPicker.pickColorFromView(activity.binding.backgroundColorView.imageView)
            }

            // Codes 8 and 9 pick the stroke style, and only 9 makes it square.
            8 -> activity.updateStyleStroke(isSquare = false)
            9 -> activity.updateStyleStroke(isSquare = true)
            10 -> {
                activity.finish()
            }

            else -> {
                // Any other code opens the save dialog. It shows `outputFile` when one exists and
                // otherwise `logoBitmap`, which must then be non-null.
                val baseActivity = activity.activity
                val dialog = ImageSaveDialog(baseActivity)
                if (activity.outputFile == null) {
                    dialog.setImage(activity.logoBitmap!!)
                } else {
                    dialog.setImage(activity.outputFile!!)
                }
                dialog.show()
            }
        }
    }

}
