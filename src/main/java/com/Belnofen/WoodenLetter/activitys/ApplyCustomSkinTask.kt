/*
 * Imports a custom skin on the IO dispatcher, then resumes on the caller's context to update the
 * theme screen. The skin layout is re-enabled whether or not the import worked. On success the
 * screen closes, and on failure an error toast is shown.
 */
package com.Belnofen.WoodenLetter.activitys

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.ActivityStackManager
import com.Belnofen.WoodenLetter.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyCustomSkinTask(
    private val activity: ThemeManageActivity,
    private val uri: Uri
) {
    suspend fun run() {
        val success = withContext(Dispatchers.IO) {
            ImportCustomSkinTask(activity, uri).run()
        }
        activity.mCustomSkinLy.isEnabled = true
        if (success) {
            activity.mDisableCheckBox.isChecked = true
            // When the activity stack holds no MainActivity, one is started in a new task before
            // this screen finishes.
            if (ActivityStackManager.findActivity(MainActivity::class.java) == null) {
                val context: Context = activity
                val intent = Intent()
                intent.setClass(context, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            activity.finish()
        } else {
            activity.toast(R.string.get_error)
        }
    }
}
