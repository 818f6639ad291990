package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The month's budgets from the stats page: [show] opens the budget screen of [year]/[month] for
 * the current account only, and [onChanged] runs once the stats page is back in front.
 */
class BookkeepingBudgetDialog(
    val activity: BookkeepingActivity,
    val repository: BookkeepingRepository,
    val year: Int,
    val month: Int,
    val onChanged: () -> Unit
) {
    fun show() {
        if (!repository.isCurrentAccount()) return
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Adding the observer replays the page's current states; only a return after leaving counts.
            var left = false

            override fun onStop(owner: LifecycleOwner) {
                left = true
            }

            override fun onResume(owner: LifecycleOwner) {
                if (!left) return
                owner.lifecycle.removeObserver(this)
                onChanged()
            }
        })
        activity.startActivity(Intent(activity, BookkeepingBudgetActivity::class.java).putExtra("year", year).putExtra("month", month))
    }
}
