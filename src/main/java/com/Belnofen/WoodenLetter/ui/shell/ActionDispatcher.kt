/*
 * Shows a view only while the mode from modeProvider is 1 or 2 and the repository's member type is
 * FREE, and routes its clicks to a DispatchClickListener built with 23 and the changed listener.
 * Visibility and enabled state are recomputed at construction and whenever the repository notifies
 * its observers.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.view.View
import com.Belnofen.WoodenLetter.DispatchAction
import com.Belnofen.WoodenLetter.MainActivityAction
import com.Belnofen.WoodenLetter.daily.BookkeepingRepository
import com.Belnofen.WoodenLetter.daily.MemberType
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import guard.ClickGuard

/**
 * 控制按钮的显隐与点击分发：模式为 1 或 2 且状态为 FREE 时显示。
 */
class ActionDispatcher(
    private val view: View,
    private val modeProvider: DispatchAction,
    changedListener: MainActivityAction
) {

    /** 置位时按钮不可用 */
    val guard = ClickGuard()

    private val refreshAction = BookkeepingRepository.instance.addObserver(::refresh)

    init {
        val self = this
        view.setOnClickListener(
            DispatchClickListener(self, 23, changedListener)
        )
        // The first refresh runs after the listener is attached, so the view starts in the right
        // state.
        refresh()
    }

    fun refresh() {
        val mode = (modeProvider.invoke() as Number).toInt()
        val status = BookkeepingRepository.instance.loadState().memberType
        val showFab = (mode == 1 || mode == 2) && status == MemberType.FREE
        view.visibility = if (showFab) View.VISIBLE else View.GONE
        // Example: mode 2, FREE and a busy guard give a visible but disabled view.
        view.isEnabled = showFab && !guard.busy
    }
}
