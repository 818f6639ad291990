package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.routers.ToolRouter
import com.Belnofen.WoodenLetter.routers.ToolScreens
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** D15: the ruler chooser opens the straight ruler; D16: the caliper stops a user who is no member. */
@RunWith(RobolectricTestRunner::class)
class RulerToolsTest {
    @Test
    fun chooserOpensTheStraightRuler() {
        val chooser = ToolScreens.open(R.string.tool_ruler)
        chooser.findViewById<View>(R.id.ruler_card_view).performClick()
        val ruler = ToolScreens.started(chooser)
        assertTrue(ruler is MeasureActivity)
    }

    @Test
    fun caliperAsksANonMemberToSubscribe() {
        val shell = ToolScreens.shell()
        ToolRouter(shell).openTool(R.string.caliper_title)
        assertNull(shadowOf(shell).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is BottomActionDialog && dialog.isShowing)
    }
}
