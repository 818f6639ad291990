/*
 * Serves as the DiffUtil item callback for three list types, chosen by kind. Kind 0 matches
 * DailyHabit values by id, kind 1 matches ListItem values by type, and any other kind matches
 * ProtractorHistoryEntry values by source.key. Contents are always compared with full equals.
 */
package com.Belnofen.WoodenLetter.daily

import androidx.recyclerview.widget.DiffUtil

import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorHistoryEntry

class HabitDiffCallback<T : Any>(
    private val kind: Int
) : DiffUtil.ItemCallback<T>() {
    /**
     * The casts throw ClassCastException if T does not match the type that kind selects.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        when (kind) {
            0 -> oldItem as DailyHabit == newItem as DailyHabit
            1 -> oldItem as ListItem == newItem as ListItem
            else -> oldItem as ProtractorHistoryEntry == newItem as ProtractorHistoryEntry
        }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        when (kind) {
            0 -> {
                val oldHabit = oldItem as DailyHabit
                val newHabit = newItem as DailyHabit
                oldHabit.id == newHabit.id
            }
            1 -> (oldItem as ListItem).type == (newItem as ListItem).type
            else -> (oldItem as ProtractorHistoryEntry).source.key == (newItem as ProtractorHistoryEntry).source.key
        }
}
