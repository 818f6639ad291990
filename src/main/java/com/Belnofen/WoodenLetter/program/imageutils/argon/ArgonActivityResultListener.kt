/*
 * Dispatches an activity result to one of three handlers picked by mode, each of which casts
 * payload to the type it needs without a check, so payload must match the mode. Mode 0 hands the
 * first picked image path to a wallpaper activity for cropping. Mode 1 forwards returned text with
 * key_num 15 to OooO_2.startProgramWith and then unregisters itself. Any other mode uploads the
 * picked images under a progress dialog. A result whose request code, result code or data does not
 * fit the branch is ignored.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.ActivityResultCallback
import com.Belnofen.WoodenLetter.DialogClickHandler
import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.routers.ActivityBinder
import com.Belnofen.WoodenLetter.routers.ImageUploadLambda
import com.Belnofen.WoodenLetter.routers.ToolRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles an activity result in the way selected by [mode].
 */
@Suppress("DEPRECATION")
class ArgonActivityResultListener(val mode: Int, val payload: Any) :
    ActivityResultCallback {
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (mode) {
            0 -> {
                val holder = payload as NativeWallpaperActivity

                // Only request code 20 with RESULT_OK is handled here; the first entry of the
                // selection list becomes selectedPath, and startCrop receives that same stored
                // value.
                if (requestCode == 20 && resultCode == Activity.RESULT_OK && data != null) {
                    val selectList = data.getStringArrayListExtra("extra_result_selection_path")
                    holder.selectedPath = selectList[0]
                    holder.startCrop(holder.selectedPath)
                }
            }
            1 -> {
                val holder = payload as ToolRouter
                val activity = holder.host
                if (resultCode == Activity.RESULT_OK && requestCode == 156) {
                    // The text is copied into a fresh Bundle next to key_num 15; if the extra is
                    // absent nothing happens and the listener stays registered.
                    if (data!!.getStringExtra("text_key") != null) {
                        val bundle = Bundle()
                        bundle.putInt("key_num", 15)
                        bundle.putString(
                            "text_key",
                            data.getStringExtra("text_key")
                        )

                        com.bumptech.glide.OooO_2.startProgramWith(activity, 10, bundle)

                        // Unregisters this listener under the same request code only after the
                        // text has been passed on, so later results with 156 no longer reach it.
                        activity.removeListener(requestCode)
                    }
                }
            }
            else -> {
                val listener = payload as ActivityBinder

                if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
                    val selectList = data.getStringArrayListExtra("extra_result_selection_path")
                    // An empty or missing selection list skips the upload entirely, so no dialog
                    // is built.
                    if (selectList != null && selectList.isNotEmpty()) {
                        val activity = listener.activity
                        // The dialog's max is the number of picked images and its message starts
                        // at image 1; for example, three picks give a max of 3.
                        val progressDialog = ProgressDialogHolder(activity).apply {
                            setTitle(R.string.upload_img)
                            setMessage(activity.getString(R.string.upload_img_num, 1))
                            setMax(selectList.size)
                            setButton(R.string.backstage, null)
                        }
                        // the upload runs as a suspend lambda on the main dispatcher
                        val job = activity.lifecycleScope.launch(Dispatchers.Main) {
                            ImageUploadLambda(progressDialog, selectList, listener)()
                        }
                        // The job is created before the cancel button is wired because the click
                        // handler is given that job; since it runs in lifecycleScope, it is also
                        // cancelled when the activity's lifecycle is destroyed.
                        val clickHandler = DialogClickHandler(22, job)
                        val clickListener = DialogClickListener(progressDialog, 1, clickHandler)
                        progressDialog.dialog.setNegativeButton(android.R.string.cancel, clickListener)
                    }
                }
            }
        }
    }

}
