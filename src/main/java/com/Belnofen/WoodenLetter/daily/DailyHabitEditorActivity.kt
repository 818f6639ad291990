package com.Belnofen.WoodenLetter.daily

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import java.text.DateFormatSymbols
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The habit editor screen: a habit's name, its weekdays and its icon. Extra "id" edits that habit;
 * without it a new habit is created. Saving writes through the daily store and closes the screen.
 */
class DailyHabitEditorActivity : DailyBaseActivity() {
    /** The habit being edited, or null for a new one. */
    var habit: DailyHabit? = null
    val habitId: String?
        get() = habit?.id
    /** The id that a retried create reuses. */
    var draftId: String? = null
    var originalName = ""
    var originalMask = 127
    var originalIcon = "builtin:wake_up"
    var ready = false
    var saving = false
    lateinit var habitNames: DailyStatisticsStore
    lateinit var nameInput: TextView
    lateinit var saveButton: View
    internal lateinit var iconPicker: HabitIconPicker
    /** Each weekday's bit index (0 = Monday) with its check box. */
    val dayBoxes = ArrayList<Pair<Int, CheckBox>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        habitNames = DailyStatisticsStore.getInstance(this)
        draftId = savedInstanceState?.getString("draftId")
        saveButton = addToolbar(if (intent.hasExtra("id")) R.string.dd_edit_habit else R.string.dd_habits) { trySave() }!!
        val inset = uiHelper.dpToPx(16)
        nameInput = EditText(this).apply { setHint(R.string.dd_habit_name) }
        rootLayout.addView(nameInput, LinearLayout.LayoutParams(-1, -2).apply { setMargins(inset, inset, inset, 0) })
        val days = uiHelper.createRow()
        val names = DateFormatSymbols.getInstance().shortWeekdays
        for (index in 0 until 7) {
            // Bit 0 is Monday, bit 6 Sunday.
            val box = CheckBox(this).apply { text = names[(index + 1) % 7 + Calendar.SUNDAY] }
            dayBoxes += index to box
            days.addView(box)
        }
        rootLayout.addView(days, LinearLayout.LayoutParams(-1, -2).apply { setMargins(inset, inset, inset, 0) })
        iconPicker = HabitIconPicker(this)
        rootLayout.addView(iconPicker, LinearLayout.LayoutParams(-1, -2).apply { setMargins(inset, inset, inset, 0) })
        // Inputs stay off until the habit is loaded.
        saveButton.isEnabled = false
        nameInput.isEnabled = false
        dayBoxes.forEach { it.second.isEnabled = false }
        iconPicker.setInputEnabled(false)
        lifecycleScope.launch { initHabitEditor(this@DailyHabitEditorActivity, savedInstanceState) }
    }

    /** The weekday mask of the checked boxes. */
    fun currentMask(): Int = dayBoxes.filter { it.second.isChecked }.sumOf { 1 shl it.first }

    /** Saves when the name is set and at least one day is checked; else says what is missing. */
    fun trySave() {
        if (!ready || saving) return
        val name = nameInput.text.toString().trim()
        val mask = currentMask()
        if (name.isEmpty() || mask == NO_DAYS) {
            nameInput.error = if (name.isEmpty()) getString(R.string.dd_habit_name) else null
            if (mask == NO_DAYS) android.widget.Toast.makeText(this, R.string.dd_schedule_weekdays, android.widget.Toast.LENGTH_SHORT).show()
            return
        }
        saving = true
        saveButton.isEnabled = false
        nameInput.isEnabled = false
        dayBoxes.forEach { it.second.isEnabled = false }
        iconPicker.setInputEnabled(false)
        if (draftId == null && habit == null) draftId = java.util.UUID.randomUUID().toString()
        lifecycleScope.launch { saveHabit(name, iconPicker.selectedKey, mask) }
    }

    /** Whether the name, days or icon differ from the loaded habit. */
    fun isDirty(): Boolean = nameInput.text.toString().trim() != originalName || currentMask() != originalMask ||
        iconPicker.selectedKey != originalIcon

    override fun onBackPressed() {
        // Back is ignored while a save runs; unsaved changes ask to save, discard or keep editing.
        if (saving) return
        if (ready && isDirty()) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder(this, 0).setTitle(R.string.dd_unsaved)
                .setPositiveButton(R.string.dd_save, DailyHabitDialogListener(this, 0))
                .setNegativeButton(R.string.dd_discard, DailyHabitDialogListener(this, 1))
                .setNeutralButton(R.string.dd_keep_editing, null)
                .show()
            return
        }
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("ready", ready)
        outState.putString("draftId", draftId)
        if (!ready) return
        habit?.let { outState.putLong("revision", it.revision) }
        outState.putString("originalName", originalName)
        outState.putInt("originalMask", originalMask)
        outState.putString("originalIcon", originalIcon)
        outState.putString("name", nameInput.text.toString())
        outState.putInt("mask", currentMask())
        outState.putString("icon", iconPicker.selectedKey)
    }

    companion object {
        /** The mask of a habit scheduled on no day. */
        const val NO_DAYS = 0
    }
}
