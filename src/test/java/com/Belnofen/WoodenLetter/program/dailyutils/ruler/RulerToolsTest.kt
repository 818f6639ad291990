/*
 * Opens the ruler tools on a phone-sized Robolectric screen and checks three flows: the chooser's
 * layout and the straight ruler's calibration, which stores pixels per millimetre in the default
 * preferences; dragging the handle, which changes the span and the line's width together; and
 * opening the caliper through ToolRouter, which starts no activity and shows a dialog. The main
 * looper is idled after clicks and selections so posted work has run before the asserts.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.routers.ToolRouter
import com.Belnofen.WoodenLetter.routers.ToolScreens
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** D15: the ruler chooser opens the straight ruler, whose calibration saves the line over the chosen reference; D16: the caliper stops a user who is no member. */
@RunWith(RobolectricTestRunner::class)
class RulerToolsTest {
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun chooserOpensTheStraightRuler() {
        val chooser = ToolScreens.open(R.string.tool_ruler)
        // On a phone the title bar stands on top, and each card under it shows its title.
        val bar = chooser.findViewById<View>(R.id.toolbar)
        val card = chooser.findViewById<View>(R.id.image_protractor_card_view)
        val barAt = IntArray(2).also { bar.getLocationInWindow(it) }
        val cardAt = IntArray(2).also { card.getLocationInWindow(it) }
        // The bar's top plus its height must not pass the card's top, so the bar lies wholly above
        // the card.
        assertTrue(ToolScreens.fitsWindow(bar) && ToolScreens.fitsWindow(card) && barAt[1] + bar.height <= cardAt[1])
        assertEquals(chooser.getString(R.string.protractor_pro_title), card.findViewById<TextView>(R.id.ruler_tool_title).text.toString())
        chooser.findViewById<View>(R.id.ruler_card_view).performClick()
        val ruler = ToolScreens.started(chooser)
        assertTrue(ruler is MeasureActivity)
        ruler as MeasureActivity
        val spinner = ruler.findViewById<AppCompatSpinner>(R.id.spinner)
        assertEquals(2, spinner.count)
        // Index 1 is the second of the two entries, and the prompt that follows names the
        // reference length and its hint.
        spinner.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = ruler.getString(R.string.drag_line_prompt, ruler.getString(R.string.ruler_reference_length), ruler.getString(R.string.ruler_reference_length_hint))
        assertEquals(prompt, ruler.findViewById<TextView>(R.id.prompt).text.toString())
        // The line has room beside the handle, so 完成 is enabled and stores its span over 50 mm.
        val complete = ruler.findViewById<View>(R.id.complete_btn)
        assertTrue(ruler.spanPx > 0 && complete.isEnabled)
        complete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The stored string is span pixels per millimetre, so a 500 px span over the 50 mm
        // reference would save 10.0; it is read back as a float within 1e-4.
        assertEquals(ruler.spanPx / 50f, SettingsStore.getDefaultPrefs().getString("key_unit_mm_number", null)!!.toFloat(), 1e-4f)
        assertTrue(ruler.isFinishing)
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun draggingTheHandleSetsTheLine() {
        val chooser = ToolScreens.open(R.string.tool_ruler)
        chooser.findViewById<View>(R.id.ruler_card_view).performClick()
        val ruler = ToolScreens.started(chooser) as MeasureActivity
        shadowOf(Looper.getMainLooper()).idle()
        val handle = ruler.findViewById<View>(R.id.drag)
        val before = ruler.spanPx
        // Down at x 500, then move and up at x 400, drags the handle 100 px left, so the span
        // shrinks by exactly 100.
        listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f).forEach { (action, x) ->
            handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        assertEquals(before - 100, ruler.spanPx)
        assertEquals(ruler.spanPx, ruler.findViewById<View>(R.id.line).layoutParams.width)
    }

    @Test
    fun caliperAsksANonMemberToSubscribe() {
        val shell = ToolScreens.shell()
        ToolRouter(shell).openTool(R.string.caliper_title)
        // No next started activity means openTool launched nothing; the latest dialog must be a
        // showing BottomActionDialog instead.
        assertNull(shadowOf(shell).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is BottomActionDialog && dialog.isShowing)
    }
}
