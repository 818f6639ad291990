/*
 * Prepares the habit editor form. It loads the habit named by the intent's "id" extra off the
 * calling thread and records its original name, mask and icon. It then overlays state saved by an
 * earlier instance, fills the inputs, and enables them last. A missing habit shows a toast and
 * closes the activity, and any other failure shows the error and closes it too.
 */
package com.Belnofen.WoodenLetter.daily

import android.os.Bundle
import android.widget.Toast
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun initHabitEditor(activity: DailyHabitEditorActivity, saved: Bundle?) {
  try {
    // The saved state is used only if the earlier instance had finished initialising.
    val bundle = if (saved?.getBoolean("ready") == true) saved else null
    val habitId = activity.intent.getStringExtra("id")
    activity.habit = null
    if (habitId != null) {
      activity.habit = withContext(Dispatchers.IO) { loadHabitById(activity, habitId) }
      if (activity.habit == null) {
        Toast.makeText(activity, R.string.dd_not_found, Toast.LENGTH_LONG).show()
        activity.finish()
        return
      }
    }
    // With no id this is a new habit, so the originals are an empty name, mask 127 and the default
    // icon.
    activity.originalName = activity.habit?.let { activity.habitNames.displayName(it) } ?: ""
    activity.originalMask = activity.habit?.mask ?: 127
    activity.originalIcon = activity.habit?.icon ?: "builtin:wake_up"
    // The saved revision replaces the loaded one only when the key is present.
    activity.habit = activity.habit?.let { hb ->
      bundle?.takeIf { it.containsKey("revision") }?.let { it.getLong("revision").let { hb.copy(revision = it) } } ?: hb
    }
    activity.originalName = bundle?.getString("originalName") ?: activity.originalName
    // Bundle.getInt returns 0 for a missing key, so once a bundle is in use the fallback never
    // applies.
    val originalMask = bundle?.getInt("originalMask") ?: activity.originalMask
    activity.originalMask = originalMask
    activity.originalIcon = bundle?.getString("originalIcon") ?: activity.originalIcon

    activity.nameInput.text = bundle?.getString("name") ?: activity.originalName

    val savedMask = bundle?.getInt("mask") ?: activity.originalMask
    val savedIcon = bundle?.getString("icon") ?: activity.originalIcon

    // each entry pairs a weekday bit index with its checkbox
    for ((index, checkBox) in activity.dayBoxes) {
      // For example, mask 5 (binary 101) checks the boxes at indices 0 and 2, and mask 127 checks
      // indices 0 through 6.
      checkBox.isChecked = (1 shl index and savedMask) != 0
    }

    activity.iconPicker.selectKey(savedIcon, fallbackKey = activity.habit?.preset)

    // The inputs are enabled only after every field has been filled.
    activity.ready = true
    activity.saveButton.isEnabled = true
    activity.nameInput.isEnabled = true

    activity.dayBoxes.forEach { it.second.isEnabled = true }
    activity.iconPicker.setInputEnabled(true)
  } catch (e: CancellationException) {
    // Cancellation is rethrown so it is not shown as an error and does not close the activity.
    throw e
  } catch (e: Exception) {
    activity.showError(e)
    activity.finish()
  }
}
