/*
 * Keeps a habit's icon in an ImageView current while the view is attached. On attach it renders
 * the icon and subscribes render to AccountSession changes. On detach it calls the function that
 * subscription returned. render resolves the icon through the catalog using the premium state. It
 * logs failed lookups and reloads the image only when the icon or mode has changed.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.daily.AccountSession
import android.view.View
import android.widget.ImageView
import com.Belnofen.WoodenLetter.activitys.user.LambdaDispatcher

internal class HabitViewAttachListener(
    val view: ImageView,
    var habit: DailyHabit,
    var mode: Int,
) : View.OnAttachStateChangeListener {
    var flag: (() -> Unit)? = null
    var detailed: Pair<*, *>? = null

    override fun onViewAttachedToWindow(v: View) {
        render()
        flag?.invoke()
        // The earlier observer is removed first, so attaching twice never leaves two subscriptions
        // running.
        flag = AccountSession.addObserver(::render)
    }

    override fun onViewDetachedFromWindow(v: View) {
        flag?.invoke()
        flag = null
    }

    fun render() {
        val itemVisitResult = DailyHabitCatalog.getCatalog().findIconResult(
            habit.icon, AccountSession.isPremiumActive(), habit.preset, { LambdaDispatcher(
                14, this)(it) as Boolean }
        )
        val gravity = itemVisitResult.icon
        val last = itemVisitResult.reason

        // 图标查找失败时打 Log 告警
        if (last == IconLookupStatus.UNKNOWN_REFERENCE ||
            last == IconLookupStatus.MISSING_RESOURCE ||
            last == IconLookupStatus.MISSING_DEFAULT
        ) {
            DailyHabitIcons.logWarningOnce("$last: ${habit.icon}")
        }

        val combination = Pair(gravity, mode)
        // detailed caches the last (icon, mode) pair, so repeated renders after account changes
        // skip redundant image loads.
        if (combination != detailed) {
            detailed = combination
            DailyHabitIcons.loadHabitIcon(view, gravity, mode)
        }
    }
}
