/*
 * Runs a reaction-time test screen with a tappable card plus share and reset buttons, each wired
 * to a ReactionTestClickListener told apart by an integer code. The fragment holds the current
 * state, a start time and a main-thread Handler for timing code to share. Its helpers repaint the
 * card for a state and show the fastest and average times stored in SettingsStore. The binding is
 * set in onCreateView and the handler in onViewCreated, so both must run before these helpers or
 * onDestroyView use them.
 */
package com.Belnofen.WoodenLetter.program.otherutils

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ActivityTaskRunner
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ActionRunnable
import com.Belnofen.WoodenLetter.databinding.FragmentReactionTestBinding
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import app.host.BaseFragment

class ReactionTestFragment : BaseFragment() {

    val tickRunnable = ActivityTaskRunner(29, this)

    lateinit var handler: Handler
    lateinit var binding: FragmentReactionTestBinding

    var startTime: Long = 0

    /**
     * State codes that updatePrompt compares against; state starts at 0, which matches none of
     * them, so the card shows the start prompt.
     */
    val stateWait = 1
    val stateHold = 2
    val stateOver = 3

    var state = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReactionTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        handler = Handler(Looper.getMainLooper())
        val window = requireActivity().window
        WoodUtils.setSystemBarsLight(window, true)

        binding.card.setOnClickListener(
            ReactionTestClickListener(
                this,
                0
            )
        )

        showFastest()
        showAverage()

        binding.share.setOnClickListener(
            ReactionTestClickListener(
                this,
                1
            )
        )
        binding.reset.setOnClickListener(
            ReactionTestClickListener(
                this,
                2
            )
        )
    }

    fun showAverage() {
        // Averages the stored times with integer division, so 250, 300 and 320 give 290; an empty
        // list leaves the average at 0.
        val data = SettingsStore.getInstance().getList("KEY_AVG_TIME", ArrayList())
        var average = 0
        for (datum in data) {
            average += datum.toInt()
        }
        if (data.isNotEmpty()) {
            average /= data.size
        }
        // An average of zero or less shows the not-yet title rather than 0ms.
        if (average <= 0) {
            binding.avg.setText(R.string.title_not_yet)
        } else {
            binding.avg.text = "${average}ms"
        }
    }

    fun showFastest() {
        // A value of -1 means no fastest time has been saved yet.
        val fastest = SettingsStore.getInstance().prefs.getInt("KEY_FASTEST_TIME", -1)

        if (fastest == -1) {
            binding.quickest.setText(R.string.title_not_yet)
        } else {
            binding.quickest.text = "${fastest}ms"
        }
    }

    fun updatePrompt(state: Int) {
        // Returns early while the fragment has no attached context, because getString and the
        // color lookup would throw without one.
        if (isDetached || isRemoving || !isAdded) {
            return
        }
        var color = getColorCompat(R.color.windowForeground)
        getColorCompat(R.color.black)
        var s = getString(R.string.prompt_click_start)
        var title = getString(R.string.title_start)
        // Each known state overrides the default prompt, title and card color, and the hold state
        // clears the prompt text; any other value, such as the initial 0, keeps the defaults.
        if (state == stateWait) {
            s = getString(R.string.prompt_wait_click)
            title = getString(R.string.title_wait)
            color = -7609601
        } else if (state == stateHold) {
            s = ""
            title = getString(R.string.title_hold_up)
            color = -5308510
        } else if (state == stateOver) {
            s = getString(R.string.prompt_cps_click_over)
            title = getString(R.string.rand_next)
            color = getColorCompat(R.color.yellow)
        }
        binding.prompt.text = s
        binding.text1.text = title
        binding.card.setCardBackgroundColor(color)
    }

    /**
     * Drops every callback and message pending on the handler, so queued timing steps don't run
     * against the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
        handler.removeCallbacks(ActionRunnable(7, tickRunnable))
    }

    /**
     * Reads the color from the fragment's context while it is attached and from the activity
     * otherwise; requireActivity throws if there is no activity.
     */
    fun getColorCompat(color: Int): Int {
        return if (isAdded && !isDetached) {
            requireContext().getColor(color)
        } else requireActivity().getColor(color)
    }
}
