/*
 * Checks the verse widget's configure activity. A widget is registered with Robolectric's shadow
 * AppWidgetManager and its id is handed to the activity in a configure intent. After setup the
 * activity must have set RESULT_OK, returned the same widget id and be finishing.
 */
package com.Belnofen.WoodenLetter.activitys

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.VerseAppWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** W1: placing a verse widget opens its configure screen, which keeps the widget and hands its id back. */
@RunWith(RobolectricTestRunner::class)
class VerseWidgetConfigureTest {
    @Test
    fun configureScreenKeepsThePlacedWidget() {
        val app = RuntimeEnvironment.getApplication()
        // createWidget gives a fresh id bound to the verse provider and layout, so an id in the
        // result can only have come from the intent.
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(VerseAppWidget::class.java, R.layout.verse_app_widget)
        val placed = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, VerseAppWidgetConfigureActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val screen = Robolectric.buildActivity(VerseAppWidgetConfigureActivity::class.java, placed).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The -1 default makes a missing extra fail the comparison instead of matching a real id.
        assertEquals(id, shadowOf(screen).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        assertTrue(screen.isFinishing)
    }
}
