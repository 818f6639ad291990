package records

import android.content.Context
import app.util.startBookkeepingActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.RecordsFilter

/** Opens the bookkeeping bills page showing the bills that a filter selects. */
object RecordsLauncher {
    @JvmStatic
    fun open(context: Context, filter: RecordsFilter) = context.startBookkeepingActivity(filter)
}
