/*
 * A screen for changing the user's name: onCreate binds the submit button and name field, and the
 * name button handler checks the typed text and asks for confirmation in a dialog. Confirming
 * passes the name to uploadIdName, which calls setUsername in a lifecycle-bound coroutine on the
 * main thread. Companion functions expose the private fields and handlers to outside callers.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app._00O0OO00O
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.litesuits.common._0000O000000ooO0oOOoo
import com.tencent.mm.opensdk.modelbiz._0OoOO000
import app.install.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import p6.CardFlags

class IDUpdateActivity : BaseActivity() {
    private lateinit var nameInput: EditText
    private lateinit var submitButton: Button
    /**
     * Read-only view of submitButton; like the field, it throws if read before onCreate assigns
     * it.
     */
    val mButton: Button get() = submitButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492962)
        ScreenUtils.setupWindow(activity.window)
        submitButton = findViewById(R.id.myid_submit)
        nameInput = findViewById(R.id.id_name_input)
        // Must stay after nameInput is assigned: getNameInput reads the lateinit field, which
        // would throw UninitializedPropertyAccessException if read earlier.
        _0000O000000ooO0oOOoo._0000O000000oo00oooOO(activity, IDUpdateActivity.getNameInput(this@IDUpdateActivity))

        findViewById<View>(R.id.activity_out).setOnClickListener {
            IDUpdateActivity.onSubmitClick(this@IDUpdateActivity, it)
        }
    }

    /**
     * Stops at the first failed check with a toast, so an empty name never reaches
     * CardFlags.isValid. Only a name that passes both checks opens the dialog, and Cancel closes
     * it without uploading.
     */
    fun onUNameSettingsButtonClick(v: View) {
        val nameInput = IDUpdateActivity.getNameInput(this@IDUpdateActivity)
        val name = nameInput.text.toString()
        if (name.isEmpty()) {
            toast(R.string.name_is_empty)
            return
        }
        if (!CardFlags.isValid(name)) {
            toast(2131886371)
            return
        }
        val message = activity.getString(2131887377, name)
        // Ask for confirmation before the new name is submitted
        AlertDialog.Builder(activity)
            .setTitle(2131887207)
            .setMessage(message)
            .setPositiveButton(2131887012) { dialog, which ->
                IDUpdateActivity.onDialogConfirm(this@IDUpdateActivity, name, dialog, which)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun uploadIdName(name: String) {
        _00O0OO00O._00O00ooO0(submitButton)
        // The coroutine belongs to lifecycleScope, so it is cancelled if the activity is destroyed
        // before setUsername finishes.
        lifecycleScope.launch(Dispatchers.Main) {
            setUsername(name)
        }
    }

    companion object {
        private fun handleSubmit(activity: IDUpdateActivity, view: View) {
            _0OoOO000._0000O000000o0O0oOo0(activity)
        }

        /**
         * The dialog and which arguments are ignored; any positive click uploads the name captured
         * when the dialog was built.
         */
        private fun handleDialogConfirm(activity: IDUpdateActivity, name: String, dialog: DialogInterface, which: Int) {
            activity.uploadIdName(name)
        }

        @JvmStatic
        fun onSubmitClick(activity: IDUpdateActivity, view: View) = handleSubmit(activity, view)

        @JvmStatic
        fun onDialogConfirm(activity: IDUpdateActivity, name: String, dialog: DialogInterface, which: Int) =
            handleDialogConfirm(activity, name, dialog, which)

        @JvmStatic
        fun getSubmitButton(activity: IDUpdateActivity): Button = activity.submitButton

        @JvmStatic
        fun getNameInput(activity: IDUpdateActivity): EditText = activity.nameInput
    }
}
