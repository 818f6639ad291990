/*
 * Serves as a single callback whose kind flag picks a branch, with the six constructor slots cast
 * to different types in each branch. Callers must pass arguments in the order that matches the
 * kind, because every slot is cast unchecked on each call and a mismatch throws
 * ClassCastException. The kind-0 branch either opens the archived list or forwards the selected
 * habit id to the selector. The other branch copies TtsParams into three labels, three fragment
 * preferences and two toggle buttons.
 */
package com.Belnofen.WoodenLetter.daily

import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.LambdaDispatcher
import com.Belnofen.WoodenLetter.program.textutils.tts.TextToSpeechFragment
import com.Belnofen.WoodenLetter.program.textutils.tts.TtsParams
import java.text.NumberFormat

/**
 * Callback shared by two call sites. With [kind] 0 it handles a picked [Row];
 * with any other value it applies picked [TtsParams] to the speech views and preferences.
 */
class DailyActionHandler(
    private val rowOrSpeedLabel: Any?,
    private val groupsOrIntonationLabel: Any?,
    private val selectorOrVolumeLabel: Any?,
    private val hostOrFragment: Any?,
    private val widgetsOrFirstButton: Any?,
    private val formatOrSecondButton: Any?,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val archived = rowOrSpeedLabel as Row
                val entries = groupsOrIntonationLabel as NoteGroups
                val selector = selectorOrVolumeLabel as StatsViewAdapter
                val requester = hostOrFragment as FragmentActivity
                val ghosts = widgetsOrFirstButton as WidgetFactory
                val formatter = formatOrSecondButton as NumberFormat
                // The passed value must also be a Row here, separate from the archived row held in
                // the first slot.
                val selected = value as Row
                if (selected.archives) {
                    // The archive row opens a dialog listing the archived choices below it
                    val items = listOf(archived) +
                        entries.archived.map { buildSummaryItem(requester, ghosts, formatter, it as Choice) }
                    showListDialog(requester, R.string.dd_archived, items, LambdaDispatcher(13, selector))
                } else {
                    // Rows without a habit pass null to the selector.
                    selector.invoke(selected.habit?.id)
                }
            }
            else -> {
                val speedLabel = rowOrSpeedLabel as TextView
                val intonationLabel = groupsOrIntonationLabel as TextView
                val volumeLabel = selectorOrVolumeLabel as TextView
                val fragment = hostOrFragment as TextToSpeechFragment
                val firstModeButton = widgetsOrFirstButton as CompoundButton
                val secondModeButton = formatOrSecondButton as CompoundButton
                val params = value as TtsParams
                speedLabel.text = params.speed.toString()
                intonationLabel.text = params.pitch.toString()
                volumeLabel.text = params.volume.toString()
                // The preferences receive the same values the labels now show.
                fragment.speechSpeedPref.set(params.speed)
                fragment.intonationPref.set(params.pitch)
                fragment.volumePref.set(params.volume)
                // A gap of 0 checks only the first button, 1 checks only the second, and any other
                // value unchecks both.
                firstModeButton.isChecked = params.gap == 0
                secondModeButton.isChecked = params.gap == 1
            }
        }
    }
}
