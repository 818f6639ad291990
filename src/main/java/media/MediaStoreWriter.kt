package media

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import app.engagement.EngagementDecision
import app.engagement.EngagementState
import app.engagement.ResultHandler
import java.util.Calendar
import java.util.TimeZone

/**
 * Theme colour lookups, and the app's own policy for its rating and share reminders, which
 * EngagementController asks once a start (evaluate) and tells of each reminder shown (recordShown).
 */
object MediaStoreWriter {
    private const val DAY = 86_400_000L

    /** The colour of a theme attribute of the context, or null when the theme does not define it. */
    @JvmStatic
    fun resolveColorAttr(context: Context, attr: Int): Int? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return null
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    /** The colour of a theme attribute of the view's context; transparent when undefined or no view. */
    @JvmStatic
    fun resolveAttrColor(attr: Int, view: View?): Int = view?.let { resolveColorAttr(it.context, attr) } ?: 0

    /** value as a colour: a colour resource id is resolved, any other value already is a colour. */
    @JvmStatic
    fun resolveColor(context: Context, value: Int): Int =
        try {
            context.getColor(value)
        } catch (e: Resources.NotFoundException) {
            value
        }

    /**
     * The reminder due at [nowAtStart], by whole days in [timeZone] since the first use; none while
     * the first use is unknown or after the clock.
     * - Share reminders, unless shareDisabled: the seven-day one from day 7, the thirty-day one from
     *   day 30, each once (lastShareStage 1 and 2); a first look past day 30 gives the thirty-day one alone.
     * - Rating reminders, unless ratingDisabled (praise_not_show, set by 从不提醒 and 去鼓励一下) or
     *   before ratingDeferredUntil: the one-year one from day 365, asked once more at dayOneRetryAt
     *   until dayOneRatingShown; then the three-year one from day 1095, or at nextRecurringRatingAt.
     * A due share reminder goes first, and a rating reminder due with it waits (deferRatingOnShare).
     * [imageCount] plays no part; the stored state comes back as it is.
     */
    @JvmStatic
    fun evaluate(
        storedState: EngagementState,
        firstUseAt: Long,
        nowAtStart: Long,
        imageCount: Int,
        timeZone: TimeZone,
    ): EngagementDecision {
        if (firstUseAt <= 0L || nowAtStart < firstUseAt) return EngagementDecision(null, storedState, false)
        val days = localDay(nowAtStart, timeZone) - localDay(firstUseAt, timeZone)
        val s = storedState
        val rating = when {
            s.ratingDisabled || nowAtStart < s.ratingDeferredUntil -> null
            !s.dayOneRatingShown ->
                ResultHandler.ONE_YEAR_REMINDER.takeIf { days >= 365 && nowAtStart >= s.dayOneRetryAt }
            s.nextRecurringRatingAt > 0L ->
                ResultHandler.THREE_YEAR_REMINDER.takeIf { nowAtStart >= s.nextRecurringRatingAt }
            else -> ResultHandler.THREE_YEAR_REMINDER.takeIf { days >= 1095 }
        }
        val stage = if (days >= 30) 2 else if (days >= 7) 1 else 0
        val share = when {
            s.shareDisabled || stage <= s.lastShareStage -> null
            stage == 2 -> ResultHandler.THIRTY_DAY_REMINDER
            else -> ResultHandler.SEVEN_DAY_REMINDER
        }
        return EngagementDecision(share ?: rating, storedState, share != null && rating != null)
    }

    /**
     * The state after [decision]'s reminder showed at [shownAt]. A share reminder records its stage
     * and, when it put a rating reminder off, defers rating for seven days. The one-year reminder's
     * first showing sets its retry thirty days on; its second, and each three-year one, marks it
     * shown and sets the next recurring one two calendar years on in [timeZone].
     */
    @JvmStatic
    fun recordShown(
        state: EngagementState,
        decision: EngagementDecision,
        shownAt: Long,
        timeZone: TimeZone,
    ): EngagementState {
        val prompt = decision.prompt ?: return state
        // copy keeps each field whose mask bit is set: 0x4 dayOneRatingShown, 0x8 nextRecurringRatingAt,
        // 0x10 dayOneRetryAt, 0x20 ratingDeferredUntil, 0x40 lastShareStage; a clear 0x4 makes it true.
        val thirty = prompt == ResultHandler.THIRTY_DAY_REMINDER
        return when {
            thirty || prompt == ResultHandler.SEVEN_DAY_REMINDER -> EngagementState.copy(
                state, 0L, 0L, shownAt + 7 * DAY, if (thirty) 2 else 1, if (decision.deferRatingOnShare) 0x1c else 0x3c
            )
            prompt == ResultHandler.ONE_YEAR_REMINDER && state.dayOneRetryAt == 0L ->
                EngagementState.copy(state, 0L, shownAt + 30 * DAY, 0L, 0, 0x6c)
            else -> {
                val next = Calendar.getInstance(timeZone).apply { timeInMillis = shownAt; add(Calendar.YEAR, 2) }
                EngagementState.copy(state, next.timeInMillis, 0L, 0L, 0, 0x70)
            }
        }
    }

    /** The number of the local day in [timeZone] that [time] falls on. */
    private fun localDay(time: Long, timeZone: TimeZone): Long = Math.floorDiv(time + timeZone.getOffset(time), DAY)
}
