package media

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import app.engagement.EngagementDecision
import app.engagement.EngagementState
import java.util.TimeZone

/**
 * Theme colour lookups, and the rating/share prompt policy. The prompts lead to app-store rating and
 * sharing, services that are not rebuilt here: this plain stand-in never asks for one.
 */
object MediaStoreWriter {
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

    /** No prompt; the stored state stays as it is. */
    @JvmStatic
    fun evaluate(
        storedState: EngagementState,
        firstUseAt: Long,
        nowAtStart: Long,
        imageCount: Int,
        timeZone: TimeZone,
    ): EngagementDecision = EngagementDecision(null, storedState, false)

    /** The state after a prompt was shown: the first rating prompt counts as shown. */
    @JvmStatic
    fun recordShown(
        state: EngagementState,
        decision: EngagementDecision,
        shownAt: Long,
        timeZone: TimeZone,
    ): EngagementState = EngagementState(
        state.ratingDisabled, state.shareDisabled, true, state.nextRecurringRatingAt,
        state.dayOneRetryAt, state.ratingDeferredUntil, state.lastShareStage
    )
}
