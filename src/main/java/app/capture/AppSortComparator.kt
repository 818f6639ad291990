package app.capture

import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightRecord
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.RoundEntry
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfo
import java.io.File
import java.text.Collator
import java.util.Locale

/**
 * Sort orders chosen by kind:
 * 2 weight records by measuring time, newest first, then by id, highest first (the order the
 * weight database loads them in);
 * 3 2048 history records by save time, newest first, then by score, highest first;
 * 4 apps by label in Chinese collation order, 5 apps by size, smallest first, 6 apps by install
 * time, newest first;
 * 8 files by length, largest first.
 * Any other kind keeps the order as it is.
 */
class AppSortComparator(@JvmField val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        2 -> compareValuesBy(b as WeightRecord, a as WeightRecord, { it.measuredAt }, { it.recordId })
        3 -> compareValuesBy(b as RoundEntry, a as RoundEntry, { it.savedAtMillis }, { it.record.game.state.score })
        4 -> Collator.getInstance(Locale.CHINA).compare((a as AppInfo).label, (b as AppInfo).label)
        5 -> (a as AppInfo).size.compareTo((b as AppInfo).size)
        6 -> (b as AppInfo).installTime.compareTo((a as AppInfo).installTime)
        8 -> (b as File).length().compareTo((a as File).length())
        else -> 0
    }
}
