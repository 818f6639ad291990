package com.Belnofen.WoodenLetter.activitys

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

/**
 * A click on a view or a dialog button that acts on an activity according to kind. Kind 1 opens
 * the app's page in the system settings, where the user grants the refused permission.
 */
class ActivityClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : View.OnClickListener, DialogInterface.OnClickListener {
    constructor(activity: Activity, kind: Int) : this(kind, activity)

    override fun onClick(view: View?) {
        dispatch()
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dispatch()
    }

    private fun dispatch() {
        when (kind) {
            1 -> {
                val activity = target as Activity
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.packageName, null))
                activity.startActivity(intent)
            }
        }
    }
}
