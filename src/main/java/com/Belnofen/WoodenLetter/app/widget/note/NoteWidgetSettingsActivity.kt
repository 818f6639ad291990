/*
 * Lets the user choose a note for a note widget by opening DailyItemsActivity in widget-pick mode,
 * then reports the outcome to the host and can request pinning a new widget. Intent parsing runs
 * first in both onCreate and onNewIntent. It finishes the activity when the widget id is invalid
 * or unbound, and only after that is the picker launched. The request code and a launched flag
 * survive recreation, so a restored activity waits for the pending result instead of opening a
 * second picker. For configure actions, back presses and every result path except a valid pick set
 * RESULT_CANCELED.
 */
package com.Belnofen.WoodenLetter.app.widget.note

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import app.dispatch.BookkeepingDialogs
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBindingHelper
import com.Belnofen.WoodenLetter.daily.DailyItemsActivity

class NoteWidgetSettingsActivity : Activity() {

    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private var isConfigureAction = false
    private var pickerLaunched = false
    private var pinAfterPick = false
    /**
     * Holds the request code of the latest picker launch. Results carrying any other code are
     * ignored.
     */
    private var requestCode = DEFAULT_REQUEST_CODE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestCode = savedInstanceState?.getInt(KEY_PICKER_REQUEST, DEFAULT_REQUEST_CODE)
            ?: DEFAULT_REQUEST_CODE
        if (!parseIntent(intent)) return
        // After recreation the previous picker is still pending, so only the flag is restored and
        // its result is awaited.
        if (savedInstanceState?.getBoolean(KEY_PICKER_LAUNCHED) == true) {
            pickerLaunched = true
            return
        }
        launchPicker()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PICKER_LAUNCHED, pickerLaunched)
        outState.putInt(KEY_PICKER_REQUEST, requestCode)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!parseIntent(intent)) return
        launchPicker()
    }

    private fun parseIntent(intent: Intent): Boolean {
        appWidgetId = WidgetBindingHelper.getWidgetIdFromIntent(intent)
        isConfigureAction = intent.action == ACTION_APPWIDGET_CONFIGURE
        pinAfterPick = intent.getBooleanExtra(EXTRA_PIN_AFTER_PICK, false)
        val bound = WidgetBindingHelper.isWidgetBound(
            this,
            NoteWidget4x2::class.java,
            appWidgetId,
            isConfigureAction
        )
        // An unbound widget is rejected as well as an invalid id. Both cases finish without
        // setting any result.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID || !bound) {
            finish()
            return false
        }
        return true
    }

    private fun launchPicker() {
        pickerLaunched = true
        // Advances from the restored or previous code and wraps back to 19984 after 32767. For
        // example, the first launch after 19984 uses 19985.
        requestCode = if (requestCode >= 32767) DEFAULT_REQUEST_CODE else requestCode + 1
        val activityIntent = Intent(
            this,
            DailyItemsActivity::class.java
        )
            .putExtra("daily_items_show_all", true)
            .putExtra("daily_items_widget_pick", true)
            .putExtra("daily_items_widget_pick_id", appWidgetId)
        startActivityForResult(activityIntent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Drops results from an older picker launch, such as one replaced by a launch from
        // onNewIntent.
        if (requestCode != this.requestCode) return

        if (resultCode != RESULT_OK) {
            if (isConfigureAction) {
                setResult(RESULT_CANCELED)
            }
            finish()
            return
        }

        val itemId = data?.getStringExtra("id")
        // The picker must echo this widget's id. A missing extra reads as 0 and fails the check.
        if (data == null || data.getIntExtra(EXTRA_APP_WIDGET_ID, 0) != appWidgetId) {
            if (isConfigureAction) {
                setResult(RESULT_CANCELED)
            }
            finish()
            return
        }

        // Binding is checked again because it can change while the picker is open.
        if (itemId != null &&
            !itemId.isBlank() &&
            WidgetBindingHelper.isWidgetBound(
                this,
                NoteWidget4x2::class.java,
                appWidgetId,
                isConfigureAction
            )
        ) {
            if (pinAfterPick) {
                pinWidget(itemId)
            }
            if (isConfigureAction) {
                val result = Intent()
                result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                setResult(Activity.RESULT_OK, result)
            }
            finish()
            return
        }

        if (isConfigureAction) {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun pinWidget(itemId: String) {
        val appWidgetManager = AppWidgetManager.getInstance(this)
        if (appWidgetManager != null) {
            // Pinning needs API 26 and launcher support. Without them, or when requestPinWidget
            // reports false, a toast is shown instead. A null AppWidgetManager does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported) {
                val provider = ComponentName(this, NoteWidget4x2::class.java)
                val callback = Intent(
                    this,
                    NoteWidgetPinReceiver::class.java
                )
                callback.setPackage(packageName)
                callback.action = "com.Belnofen.WoodenLetter.action.NOTE_WIDGET_PINNED"
                // The item id in the data URI and the request code from its hash keep callbacks
                // for different notes apart. FLAG_MUTABLE lets the system add the new widget id to
                // the callback when pinning succeeds.
                callback.data = Uri.parse("woodbox://widget/note/pinned/$itemId")
                callback.putExtra("id", itemId)
                val callbackIntent = PendingIntent.getBroadcast(
                    this,
                    itemId.hashCode() + 19972,
                    callback,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
                if (!BookkeepingDialogs.requestPinWidget(appWidgetManager, provider, callbackIntent)) {
                    Toast.makeText(this, R.string.bk_widget_pin_unavailable, Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(this, R.string.bk_widget_pin_unavailable, Toast.LENGTH_LONG).show()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When back cancels a configure action, the activity reports RESULT_CANCELED so the host
        // does not keep an unconfigured widget.
        if (isConfigureAction) {
            setResult(RESULT_CANCELED)
        }
        super.onBackPressed()
    }

    companion object {
        const val ACTION_APPWIDGET_CONFIGURE = AppWidgetManager.ACTION_APPWIDGET_CONFIGURE

        private const val KEY_PICKER_LAUNCHED = "note_widget_picker_launched"
        private const val KEY_PICKER_REQUEST = "note_widget_picker_request"
        private const val DEFAULT_REQUEST_CODE = 19984

        /**
         * Set to true by the launching intent to request a pinned widget after a successful pick.
         */
        const val EXTRA_PIN_AFTER_PICK = "note_widget_pin_after_pick"
        const val EXTRA_APP_WIDGET_ID = AppWidgetManager.EXTRA_APPWIDGET_ID
    }
}
