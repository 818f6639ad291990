package com.Belnofen.WoodenLetter.program.dailyutils.lifegrid

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.routers.ToolScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** D5: a picked birth date gives the time lived and left (to 80) and the progress. */
@RunWith(RobolectricTestRunner::class)
class LifeGridActivityTest {
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun pickedBirthDateShowsTimeLivedAndLeft() {
        val activity = ToolScreens.open(R.string.tool_life_grid)
        // Until a date is picked only the button that asks for it shows, not the date's card.
        org.junit.Assert.assertFalse(activity.findViewById<View>(R.id.card_birth_date).isShown)
        activity.findViewById<View>(R.id.btn_select_birth).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val birth = Calendar.getInstance().apply { add(Calendar.YEAR, -40) }
        picker.updateDate(birth[Calendar.YEAR], birth[Calendar.MONTH], birth[Calendar.DAY_OF_MONTH])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_content).visibility)
        assertEquals(SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(birth.time), activity.findViewById<TextView>(R.id.tv_birth_date).text.toString())
        // The date shows inside its card, which is tapped to change it.
        assertEquals(R.id.card_birth_date, (activity.findViewById<View>(R.id.tv_birth_date).parent as View).id)
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(activity.findViewById(R.id.tv_birth_date), activity.findViewById(R.id.life_grid_view))
        activity.findViewById<View>(R.id.card_birth_date).performClick()
        org.junit.Assert.assertTrue(ShadowDialog.getLatestDialog() !== picker && ShadowDialog.getLatestDialog() is DatePickerDialog)
        // Forty calendar years are about 40.6 years of 360 days: half of the 80 expected, rounded down.
        assertEquals("50%", activity.findViewById<TextView>(R.id.tv_progress_percent).text.toString())
    }
}
