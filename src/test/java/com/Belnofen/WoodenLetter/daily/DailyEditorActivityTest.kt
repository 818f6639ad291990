/*
 * Robolectric tests for the daily note editor and its preview, the anniversary list and its create
 * form, and the note body's key handling while editing is refused. Saves and loads finish off the
 * test thread, so the tests poll: up to 100 rounds of a 30 ms sleep followed by draining the main
 * looper, about 3 seconds at most. The first test chains two screens: the id of the row the editor
 * stored opens the preview. The class-wide shadow replaces all-files access for every test here.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.calculator.CalculatorToolsTest.assertOnScreen
import com.Belnofen.WoodenLetter.ToolScreens
import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity
import com.Belnofen.WoodenLetter.routers.OpenTool
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** D2: a note written in the editor opened from the shell is saved to the daily store. D22: the anniversary list shows the sample days that its store starts with. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OpenTool.NoAllFilesAccess::class])
class DailyEditorActivityTest {
    @Test
    fun savedNoteIsStoredForToday() {
        val editor = OpenTool.open(R.string.tool_write_note) as DailyEditorActivity
        editor.findViewById<EditText>(R.id.dd_editor_body).setText("Buy milk")
        editor.findViewById<View>(R.id.note_save).performClick()
        // Null until the stored row appears; the `row == null` check stops further queries once it
        // is found.
        var row: List<String>? = null
        repeat(100) {
            if (row == null) {
                Thread.sleep(30)
                shadowOf(Looper.getMainLooper()).idle()
                // The row is matched by kind and body only; column 3 holds its id, which the
                // preview below needs.
                DailyStatisticsStore.getInstance(editor).readableDatabase
                    .rawQuery("SELECT kind, body, note_date, id FROM daily_items WHERE kind = ? AND body = ?", arrayOf("note", "Buy milk")).use { c ->
                        if (c.moveToFirst()) row = listOf(c.getString(0), c.getString(1), c.getString(2), c.getString(3))
                    }
            }
        }
        // Only kind, body and date are compared, because the id is generated by the store.
        assertEquals(listOf("note", "Buy milk", DailyDates.today()), row!!.take(3))
        // The note's preview, opened by its id, shows its text.
        val preview = Robolectric.buildActivity(DailyNotePreviewActivity::class.java, Intent().putExtra("id", row!![3])).setup().get()
        val body = preview.b.previewDocument.ddEditorBody
        // The preview fills its body after opening, so this waits until the text is no longer
        // empty.
        repeat(100) {
            if (body.text.isNullOrEmpty()) {
                Thread.sleep(30)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals("Buy milk", body.text.toString())
    }

    /** The undo history kept for a restart holds the latest versions that fit in 48000 characters. */
    @Test
    fun savedStateKeepsTheLatestUndoHistoryThatFits() {
        val intent = DailyViewHelper.createEditorIntent(org.robolectric.RuntimeEnvironment.getApplication(), "note")
        val editor = Robolectric.buildActivity(DailyEditorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val body = editor.findViewById<EditText>(R.id.dd_editor_body)
        // Each `pushHistory` records the current body. Three 20000-character versions make 60000
        // characters, more than the 48000 limit, so the oldest ("a") must drop and "b" plus "c"
        // (40000) remain.
        for (text in listOf("a", "b", "c")) { body.setText(text.repeat(20000)); editor.pushHistory() }
        val out = android.os.Bundle()
        // `onSaveInstanceState` is protected, so it is reached by reflection. Invoking the base
        // method still dispatches to the editor's override.
        android.app.Activity::class.java.getDeclaredMethod("onSaveInstanceState", android.os.Bundle::class.java)
            .apply { isAccessible = true }.invoke(editor, out)
        // Order matters: the older kept version comes first.
        assertEquals(listOf("b".repeat(20000), "c".repeat(20000)), out.getStringArrayList("historyBodies"))
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun noteBackShowsItsIconAndClosesTheEmptyNote() {
        val editor = OpenTool.open(R.string.tool_write_note) as DailyEditorActivity
        val back = editor.findViewById<View>(R.id.note_back)
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(back)
        // The note was never typed in, so back is expected to close the editor rather than ask
        // anything.
        back.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, editor.isFinishing)
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun memorialDaysListTheSampleDaysInsteadOfTheEmptyPrompt() {
        val days = OpenTool.open(R.string.tool_memorial_day)!!
        // Waits for the list to load its starting sample days, found by one day's name.
        repeat(100) {
            if (OpenTool.withText(days.window.decorView, "今年的进度条") == null) {
                Thread.sleep(30)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertNotNull(OpenTool.withText(days.window.decorView, "今年的进度条"))
        // The empty-list prompt must be absent once sample days exist.
        assertNull(OpenTool.withText(days.window.decorView, days.getString(R.string.prompt_memorial_day_is_empty)))
        // A row shows the day's name, date and count; the button that adds a day is on the screen.
        val row = OpenTool.withText(days.window.decorView, "今年的进度条")!!.parent.parent as View
        // The date and count views are looked up in the row two parents above the name text.
        assertOnScreen(OpenTool.withText(days.window.decorView, "今年的进度条")!!, row.findViewById(R.id.date),
            row.findViewById(R.id.days), days.findViewById(R.id.fab))
        // A new day saved without a name is told so under its name field.
        val create = Robolectric.buildActivity(MaterialContainerActivity::class.java, Intent().putExtra("program", 33)).setup().get()
        // Drains pending layout and loading before the form's fields are checked.
        shadowOf(Looper.getMainLooper()).idle()
        val form = create.window.decorView
        assertOnScreen(ToolScreens.findView(form, TextInputLayout::class.java), OpenTool.withText(form, "日期")!!, OpenTool.withText(form, "每年重复")!!,
            OpenTool.withText(form, "置顶显示")!!, OpenTool.withText(form, "保存")!!)
        // Save is tapped with the name field left blank.
        OpenTool.withText(create.window.decorView, "保存")!!.performClick()
        val name = ToolScreens.findView(create.window.decorView, TextInputLayout::class.java)
        // The error appears on the first `TextInputLayout` found, which the test takes to be the
        // name field.
        assertEquals(create.getString(R.string.cannot_be_empty), name.error)
    }

    /** While editing is refused, the body swallows typed keys but lets back through to the screen. */
    @Test
    fun refusedBodyKeepsTypedKeysButPassesBack() {
        val body = DailyNoteBodyInput(org.robolectric.RuntimeEnvironment.getApplication(), null)
        // Refuses every edit for the rest of this test.
        body.editPermission = { false }
        val back = android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)
        val letter = android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_A)
        // `false` means the key is not consumed, so back reaches the screen.
        assertEquals(false, body.onKeyDown(back.keyCode, back))
        assertEquals(true, body.onKeyDown(letter.keyCode, letter))
        assertEquals("", body.text.toString())
    }
}
