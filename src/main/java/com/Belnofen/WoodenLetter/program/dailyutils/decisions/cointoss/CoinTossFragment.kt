/*
 * Runs the coin-toss screen: a tap on the coin or on the toss-again button starts a Coin3DView
 * flip, and the flip's start, end and cancel callbacks drive the tally and the prompt and result
 * views. Each flip opens a toss with CoinTossStats.begin, and the returned token waits in
 * pendingToss. When the flip ends, complete either accepts the token and the result is shown, or
 * the flip is cancelled and the toss is dropped. Heads and tails totals survive recreation through
 * the saved-state bundle. A CoinTossSoundManager is created with the view and released with it.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions.cointoss

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.compat.AlertBuilder
import dialog.AlertDialogBuilder

import com.Belnofen.WoodenLetter.R

class CoinTossFragment : Fragment() {
    private lateinit var coinView: Coin3DView
    private lateinit var tvInitialPrompt: TextView
    private lateinit var layoutResultContainer: LinearLayout
    private lateinit var tvResultTitle: TextView
    private lateinit var btnTossAgain: View
    private lateinit var headsCount: TextView
    private lateinit var tailsCount: TextView
    private lateinit var resetCounts: View

    private lateinit var soundManager: CoinTossSoundManager
    private lateinit var stats: CoinTossStats
    /**
     * Token of the toss in progress, handed back to complete; cleared on end, cancel and view
     * destruction so a stale token is never reused.
     */
    private var pendingToss: CoinTossStats.Toss? = null

    /**
     * Stats live with the fragment instance, not its view, so they outlast view recreation; on
     * first creation both counts start at 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stats = CoinTossStats(
            heads = savedInstanceState?.getLong(STATE_HEADS) ?: 0L,
            tails = savedInstanceState?.getLong(STATE_TAILS) ?: 0L
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_coin_toss, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 允许子视图超出父容器边界
        val root = view.findViewById<ViewGroup>(R.id.root_coin_toss)
        root.clipChildren = false
        root.clipToPadding = false

        soundManager = CoinTossSoundManager(requireContext())
        coinView = view.findViewById(R.id.coin_3d_view)
        tvInitialPrompt = view.findViewById(R.id.tv_initial_prompt)
        layoutResultContainer = view.findViewById(R.id.layout_result_container)
        tvResultTitle = view.findViewById(R.id.tv_result_title)
        btnTossAgain = view.findViewById(R.id.btn_toss_again)
        headsCount = view.findViewById(R.id.coin_heads_count)
        tailsCount = view.findViewById(R.id.coin_tails_count)
        resetCounts = view.findViewById(R.id.coin_reset_counts)

        // Renders restored counts before any listener can change them.
        renderCounts()
        resetCounts.setOnClickListener { resetStats() }
        coinView.setOnClickListener { onCoinClicked() }
        btnTossAgain.setOnClickListener { onTossAgainClicked() }
        coinView.setOnFlipStartListener { onFlipStart() }
        coinView.setOnFlipPeakListener { }
        coinView.setOnFlipEndListener { isHeads -> onFlipEnd(isHeads) }
        coinView.setOnFlipCancelListener { onFlipCancel() }
    }

    /**
     * Only the two totals are saved; a toss still in flight is not carried over.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(STATE_HEADS, stats.heads)
        outState.putLong(STATE_TAILS, stats.tails)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Stops the flip whenever the screen leaves view, so no animation or sound runs while
        // hidden.
        coinView.cancelFlip()
        super.onStop()
    }

    /**
     * Flip, toss and view animations are cancelled before the listeners are detached, so no later
     * callback reaches views that are about to be discarded.
     */
    override fun onDestroyView() {
        coinView.cancelFlip()
        stats.cancel()
        pendingToss = null
        coinView.setOnFlipStartListener(null)
        coinView.setOnFlipEndListener(null)
        coinView.setOnFlipPeakListener(null)
        coinView.setOnFlipCancelListener(null)
        tvInitialPrompt.animate().cancel()
        layoutResultContainer.animate().cancel()
        soundManager.release()
        super.onDestroyView()
    }

    private fun onCoinClicked() {
        // Ignores taps mid-flight so one flip never restarts another.
        if (coinView.isFlipping) return
        coinView.startFlip()
    }

    private fun onTossAgainClicked() {
        if (coinView.isFlipping) return
        coinView.startFlip()
    }

    /**
     * Registers the toss when the flip actually starts rather than on the click, then fades the
     * prompt and result out over 180 ms and hides the result once its fade finishes.
     */
    private fun onFlipStart() {
        pendingToss = stats.begin()
        renderCounts()
        soundManager.playFlipSound()
        tvInitialPrompt.animate().alpha(0f).setDuration(180).start()
        layoutResultContainer.animate().alpha(0f).setDuration(180).withEndAction {
            layoutResultContainer.visibility = View.GONE
        }.start()
    }

    /**
     * Drops the pending toss and restores the prompt at full opacity at once, setting visibility
     * directly instead of waiting for the interrupted fades.
     */
    private fun onFlipCancel() {
        stats.cancel()
        pendingToss = null
        renderCounts()
        tvInitialPrompt.animate().cancel()
        layoutResultContainer.animate().cancel()
        layoutResultContainer.visibility = View.GONE
        tvInitialPrompt.visibility = View.VISIBLE
        tvInitialPrompt.alpha = 1f
    }

    private fun onFlipEnd(isHeads: Boolean) {
        // When complete rejects the token, for example after the toss was cancelled, the screen
        // stays unchanged.
        if (!stats.complete(pendingToss, isHeads)) return
        pendingToss = null
        renderCounts()
        soundManager.playLandSound()
        tvResultTitle.setText(if (isHeads) R.string.coin_toss_heads else R.string.coin_toss_tails)
        tvInitialPrompt.visibility = View.GONE
        layoutResultContainer.visibility = View.VISIBLE
        // Alpha starts at 0 so the result fades in over 220 ms.
        layoutResultContainer.alpha = 0f
        layoutResultContainer.animate().alpha(1f).setDuration(220).start()
    }

    private fun renderCounts() {
        headsCount.text = getString(R.string.coin_toss_heads_count, stats.heads)
        tailsCount.text = getString(R.string.coin_toss_tails_count, stats.tails)
        // Reset is disabled and dimmed to 0.4 while a toss is open.
        resetCounts.isEnabled = !stats.isTossing
        resetCounts.alpha = if (stats.isTossing) 0.4f else 1f
    }

    private fun resetStats() {
        if (coinView.isFlipping) return
        // Redraws only when reset reports a change.
        if (stats.reset()) renderCounts()
    }

    private fun showSettingsDialog() {
        val soundSwitch = if (soundManager.isSoundEnabled) "关闭音效" else "开启音效"
        val hapticSwitch = if (soundManager.isHapticEnabled) "关闭触感反馈" else "开启触感反馈"
        val items = arrayOf(soundSwitch, hapticSwitch, "重置硬币状态")

        val builder = AlertDialogBuilder(requireContext())
        builder.setTitle("抛硬币设置")
        builder.setItems(items, DialogInterface.OnClickListener { _, which ->
            when (which) {
                0 -> soundManager.isSoundEnabled = !soundManager.isSoundEnabled
                1 -> soundManager.isHapticEnabled = !soundManager.isHapticEnabled
                2 -> {
                    layoutResultContainer.visibility = View.GONE
                    tvInitialPrompt.visibility = View.VISIBLE
                    tvInitialPrompt.alpha = 1f
                    coinView.rotationXAngle = 0f
                }
            }
        })
        builder.setNegativeButton("取消", null)
        builder.show()
    }

    companion object {
        /** Throws the coin, as a tap on it does. */
        @JvmStatic
        fun startFlip(fragment: CoinTossFragment) = fragment.onCoinClicked()

        /**
         * Bundle keys for the saved heads and tails totals.
         */
        private const val STATE_HEADS = "coin_heads"
        private const val STATE_TAILS = "coin_tails"
    }
}
