/*
 * A single comparator whose type picks both the ordering and the element class it casts to. An
 * element of the wrong class for that type throws ClassCastException. Types 0 and 2 apply the same
 * habit-position order, and any type above 7 falls back to DailyHabit position.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.View
import java.util.Comparator
import com.Belnofen.WoodenLetter.daily.DailyDayDetails.Companion.getDayReminderMillis

class SortComparator(val type:Int):Comparator<Any?>{
    override fun compare(o1: Any?, o2: Any?): Int {
        when(type){
            0->{
                return (o1 as DayInfo).habit.position.compareTo((o2 as DayInfo).habit.position)
            }
            1->{
                // Because false sorts before true, entries with a reminder come before entries
                // without one.
                return (getDayReminderMillis(o1 as DayInfo) == null).compareTo(getDayReminderMillis(o2 as DayInfo) == null)
            }
            2->{
                return (o1 as DayInfo).habit.position.compareTo((o2 as DayInfo).habit.position)
            }
            3->{
                // Items whose kind is exactly "task" sort before all other kinds.
                val order1 = if ((o1 as DailyItem).kind == "task") 0 else 1
                val order2 = if ((o2 as DailyItem).kind == "task") 0 else 1
                return order1.compareTo(order2)
            }
            4->{
                // The arguments are swapped, so pinned items (true) come first.
                return (o2 as DailyItem).pinned.compareTo((o1 as DailyItem).pinned)
            }
            5->{
                // Swapped arguments give descending order by the date string.
                return getItemDateString(o2 as DailyItem).compareTo(getItemDateString(o1 as DailyItem))
            }
            6->{
                return (o1 as NoteSizeRange).start.compareTo((o2 as NoteSizeRange).start)
            }
            7->{
                // Orders views by their horizontal center.
                return ((o1 as View).left + o1.width / 2).compareTo((o2 as View).left + o2.width / 2)
            }
            else->{
                return (o1 as DailyHabit).position.compareTo((o2 as DailyHabit).position)
            }
        }
    }
}
