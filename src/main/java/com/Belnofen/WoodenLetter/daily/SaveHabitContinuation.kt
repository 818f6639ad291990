package com.Belnofen.WoodenLetter.daily

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The daily store's saveHabit runs on IO and the activity finishes only on success. The finally block clears saving
 * and re-enables every input whether the save succeeds, fails or is cancelled.
 */
internal suspend fun DailyHabitEditorActivity.saveHabit(name: String, icon: String, mask: Int) {
    try {
        withContext(Dispatchers.IO) { saveHabit(this@saveHabit, name, icon, mask) }
        finish()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showError(e)
    } finally {
        saving = false
        saveButton.isEnabled = true
        nameInput.isEnabled = true
        for (box in dayBoxes) {
            box.second.isEnabled = true
        }
        iconPicker.setInputEnabled(true)
    }
}
