package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.Belnofen.WoodenLetter.util.WoodUtils
import java.text.NumberFormat

/**
 * The habits of [habits] that are active (or, with [active] false, archived), in their order, each
 * with its display name from [name]. Habits that share a name (an archived one may repeat an
 * active one's) are numbered from 1 in that order; the others get no number.
 */
fun buildHabitList(habits: List<DailyHabit>, name: (DailyHabit) -> Any?, active: Boolean): ArrayList<Choice> {
    val entries = habits.filter { it.active == active }.map { Choice(it, name(it) as String, null) }
    val counts = entries.groupingBy { it.name }.eachCount()
    val numbers = HashMap<String, Int>()
    return entries.mapTo(ArrayList()) { entry ->
        if (counts.getValue(entry.name) > 1) entry.copy(ordinal = numbers.merge(entry.name, 1) { a, b -> a + b }) else entry
    }
}

/** The chooser row of [entry]: its habit's icon and name, and its number in [format] if it has one. */
fun buildSummaryItem(context: Context, widgets: WidgetFactory, format: NumberFormat, entry: Choice): Row =
    Row(entry.name, entry.ordinal?.let { format.format(it) }.orEmpty(), entry.habit)

/** A list dialog titled [titleRes] that shows [rows] and hands the tapped one to [onPick]. */
fun showListDialog(context: Context, titleRes: Int, rows: List<Row>, onPick: (Row) -> Any?) {
    val items = ArrayList(rows)
    val adapter = DailyChoiceAdapter2(items, LayoutInflater.from(context), WoodUtils.getAccentColor(context))
    AlertDialog.Builder(context)
        .setTitle(titleRes)
        .setAdapter(adapter, ChoiceClickListener(2) { position -> onPick(items[position as Int]) })
        .show()
}
