package records

import android.content.Context
import app.util.startBookkeepingActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.RecordsFilter

/** Opens the bills page in its records mode, filtered by [RecordsFilter]. */
object RecordsLauncher {
    fun open(context: Context, filter: RecordsFilter) = context.startBookkeepingActivity(filter)
}
