/*
 * Adapts many different two-argument callbacks to one function type: the integer kind picks a
 * branch, and each branch casts target and both arguments to the types that branch expects. Most
 * branches push the values into the target's state or views and return Unit. The text-search
 * branches return the match position and length as a pair, or null when nothing matches, and the
 * print branch returns whatever PrintDispatcher returns. Every cast is unchecked, so a caller must
 * pair each kind with matching argument types or the cast throws ClassCastException.
 */
package com.Belnofen.WoodenLetter.daily

import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import ambient.audio.VolumeUpdater
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingAddActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingAnnualReportActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingEditActivity
import com.Belnofen.WoodenLetter.program.dailyutils.lifegrid.LifeBlockType
import com.Belnofen.WoodenLetter.program.dailyutils.lifegrid.LifeGridActivity
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.WhitenoiseMainActivity
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.ColorPalette
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.VibrationTestActivity
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.VolumeTestActivity
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintDispatcher
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadColor
import java.util.Calendar
import java.util.Locale

// Two-argument callback whose behaviour is selected by kind, acting on target.
class DailyActionFunction2(val kind: Int, val target: Any) : (Any?, Any?) -> Any? {
    /**
     * Any kind without its own branch, such as 8 or 9, falls through to the final string-search
     * branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val activity = target as DailyEditorActivity
                val start = first as Int
                val end = second as Int
                // Selection changes are recorded only while the editor is ready and is neither
                // restoring history nor previewing.
                if (activity.ready && !activity.restoringHistory && !activity.previewing) {
                    val current = activity.history.snapshots.getOrNull(activity.history.selectedIndex)
                    // The selection is stored only when the selected snapshot's text equals the
                    // current body text, so offsets are never attached to different text.
                    if (current != null && current.second == activity.bodyInput.text.toString()) {
                        // The snapshot is replaced by a copy that keeps its first three values and
                        // takes the new start and end.
                        activity.history.snapshots[activity.history.selectedIndex] =
                            DailyEditorSnapshot(current.first, current.second, current.style, start, end)
                    }
                }
                Unit
            }
            // With no onPaperSize listener set nothing happens; otherwise both Int arguments are
            // passed on in the same order.
            1 -> {
                (target as DailyNotePageLayout).onPaperSize?.invoke(first as Int, second as Int)
                Unit
            }
            2 -> {
                (target as DailyNoteScrollContentLayout).onPaperSize?.invoke(first as Int, second as Int)
                Unit
            }
            3 -> {
                val activity = target as BookkeepingAddActivity
                // Only the second argument is used; the first is ignored.
                val display = second as String
                activity.amountDisplay.text = display
                activity.updateSaveButton()
                Unit
            }
            4 -> {
                val activity = target as BookkeepingAnnualReportActivity
                activity.categoryType = first as Int
                activity.selectedCategory = second as String
                Unit
            }
            5 -> {
                val activity = target as BookkeepingEditActivity
                val display = second as String
                // A model type of 0 gets a minus prefix and any other type gets a plus, so type 0
                // with "12.50" shows "- ¥ 12.50".
                activity.findViewById<TextView>(R.id.tv_edit_amount_display).text =
                    (if (activity.model.type == 0) "- ¥ " else "+ ¥ ") + display
                activity.updateEnabledState()
                Unit
            }
            6 -> {
                val activity = target as LifeGridActivity
                val index = first as Int
                val type = second as LifeBlockType
                // birthMonth goes straight into Calendar.set, which counts months from 0.
                val cal = Calendar.getInstance().apply { set(activity.birthYear, activity.birthMonth, activity.birthDay, 0, 0, 0) }
                // Each grid cell covers 72 days from birth; index 4 spans days 288 to 360, shown
                // as ages 0.8 to 1.0 years after dividing by 365.25.
                val startDays = index * 72
                val endDays = index * 72 + 72
                // Each offset is added to its own clone, so both dates start from the same birth
                // date.
                val startCal = cal.clone() as Calendar
                startCal.add(Calendar.DAY_OF_YEAR, startDays)
                val endCal = cal.clone() as Calendar
                endCal.add(Calendar.DAY_OF_YEAR, endDays)
                // The cell number is shown one-based, as index + 1.
                val info = String.format(
                    Locale.CHINA,
                    "格子序号: 第 %d / 400 格\n类型: %s\n年龄阶段: %.1f 岁 ~ %.1f 岁\n对应时间区间: %s ~ %s",
                    index + 1, type.label(), startDays / 365.25, endDays / 365.25,
                    activity.dateFormat.format(startCal.time), activity.dateFormat.format(endCal.time)
                )
                val builder = dialog.AlertDialogBuilder(activity)
                builder.setTitle("人生格子详情")
                builder.setMessage(info)
                builder.setNeutralButton("确定", null)
                builder.show()
                Unit
            }
            10 -> PrintDispatcher.onValuesChanged(target as PrintDispatcher, first as Int, second as Int)
            11 -> {
                val activity = target as PerlerBeadActivity
                val index = first as Int
                val color = second as PerlerBeadColor
                // If canvasView, paletteAdapter or paletteRecycler is null, its step is skipped,
                // but the toast and the tool-button update still run.
                activity.canvasView?.activeColorObject = color
                activity.canvasView?.activeColorIndex = index
                activity.paletteAdapter?.notifyDataSetChanged()
                activity.refreshPaletteSummary()
                activity.paletteRecycler?.scrollToPosition(index)
                Toast.makeText(activity, "吸管已拾取色号：${color.code} (${color.name})", Toast.LENGTH_SHORT).show()
                activity.updateToolButtons()
                Unit
            }
            // Next delimiter character at or after the index, as (index, length).
            12 -> {
                // Each match is a single character, so the length is always 1; searching "a,b" for
                // ',' from 0 gives (1, 1), and no match gives null.
                val index = (first as CharSequence).indexOfAny(target as CharArray, second as Int, false)
                if (index >= 0) index to 1 else null
            }
            7 -> {
                val activity = target as WhitenoiseMainActivity
                val sound = first as com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.CompositionWidgetRequest
                val volume = second as Float
                val name = sound.name
                val manager = activity.soundManager
                // Sounds are matched by name. A sound not in the list is ignored, and its volume
                // is left unchanged.
                val found = manager.sounds.firstOrNull { it.name == name }
                if (found != null) {
                    // Volume is limited to 0..1 before it is stored on the sound and sent to the
                    // player, so 1.3 becomes 1.0.
                    val clamped = volume.coerceIn(0f, 1f)
                    found.volume = clamped
                    val player = manager.controller.engine
                    val playerVolume = clamped.coerceIn(0f, 1f)
                    // Only the post happens under player.lock. The volume change itself runs later
                    // on the handler's thread, on the sound's running player.
                    synchronized(player.lock) {
                        player.handler.post(VolumeUpdater(player, name, playerVolume))
                    }
                }
                Unit
            }
            // Next delimiter string at or after the index, as (index, length).
            else -> (first as CharSequence).findAnyOf(target as List<String>, second as Int, false)
                ?.let { it.first to it.second.length }
        }
    }
}
