/*
 * Dialog listener for IDUpdateActivity: whichever button is pressed, it disables mButton and then
 * calls setUsername with the stored title in the activity's lifecycle scope on the main
 * dispatcher.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.camera.disableButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IdUpdateDialogClickListener(private val activity: IDUpdateActivity, private val title: String) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        activity.mButton.disableButton()
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.setUsername(title)
        }
    }

}
