package com.Belnofen.WoodenLetter.activitys

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import com.Belnofen.WoodenLetter.app.widget.VerseWidgetHelper

/**
 * The configuration screen for the verse AppWidget.
 */
class VerseAppWidgetConfigureActivity : Activity() {
    /**
     * Stays INVALID_APPWIDGET_ID when the extra is missing, which makes the activity finish below.
     */
    var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED)

        // Find the widget id from the intent.
        intent?.extras?.let {
            appWidgetId = it.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID,
            )
        }

        // If this activity was started with an intent without an app widget ID,
        // finish with an error.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        val appWidgetManager = AppWidgetManager.getInstance(this@VerseAppWidgetConfigureActivity)
        // No settings screen is shown. The widget is drawn once, straight away, before success is
        // reported.
        VerseWidgetHelper.updateWidget(
            this@VerseAppWidgetConfigureActivity, appWidgetManager, appWidgetId, null
        )

        // Make sure we pass back the original appWidgetId.
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // This replaces the RESULT_CANCELED set at the start, so the host keeps the widget.
        setResult(RESULT_OK, resultValue)
        finish()
    }

}
