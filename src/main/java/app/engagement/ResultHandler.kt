package app.engagement

import android.app.Activity

/** The rating prompt that an engagement decision may carry (none of the current decisions does). */
fun interface ResultHandler {
    fun show(activity: Activity)
}
