/*
 * Runs the two-team board. Seven buttons share ScoreBoardClickListener with mode numbers 0 to 6,
 * and the options menu adds share, favourite-history and save items whose listeners read this
 * fragment's binding and startTime. The fragment keeps the host window's screen on and its system
 * bars light, and holds the timer, running flag, period and selected team as public fields.
 * formatTime in the companion turns a millisecond count into a clock string and a separate
 * millisecond string.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.scoreboard

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.FragmentScoreBoardTwoBinding
import com.Belnofen.WoodenLetter.util.WoodUtils
import holder.TypedHolder
import java.util.Timer

class ScoreBoardTwoFragment : Fragment() {
    lateinit var binding: FragmentScoreBoardTwoBinding
    var timer: Timer? = null
    var startTime = 0L
    var selectedTeam: Int = 0
    var running: Boolean = true
    var period: Int = 0
    var saveItem: MenuItem? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Forces both flip views to redraw for the new configuration.
        binding.flip1.invalidate()
        binding.flip2.invalidate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag goes on the activity's window, so it covers the whole screen, not just this
        // page.
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val decorView = requireActivity().window
        WoodUtils.setSystemBarsLight(decorView, true)
        binding = FragmentScoreBoardTwoBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(R.string.label_share).run {
            icon = requireActivity().getDrawable(R.drawable.ic_share_black_24dp)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener(ScoreBoardMenuItemListener(this@ScoreBoardTwoFragment, 0))
        }
        menu.add(R.string.label_favorite_history).run {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            setOnMenuItemClickListener(ScoreBoardMenuItemListener(this@ScoreBoardTwoFragment, 1))
        }
        // run returns the MenuItem itself, so saveItem keeps a handle to it.
        saveItem = menu.add(R.string.label_save).run {
            val icon = requireContext().getDrawable(R.drawable.star_plus_outline)
            icon?.setTint(requireContext().getColor(R.color.dk_gray))
            if (icon != null) {
                // Alpha 100 is the value ScoreBoardActionListener treats as the greyed state, so
                // tapping save does nothing until something changes this alpha.
                icon.alpha = 100
            }
            this.icon = icon
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener(ScoreBoardActionListener(this, 0, this@ScoreBoardTwoFragment))
            this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The options menu is enabled here, after the binding has been inflated.
        setHasOptionsMenu(true)
        binding.run {
            val action = ScoreBoardClickListener(this@ScoreBoardTwoFragment, 0)
            play.setOnClickListener(action)

            plus1.setOnClickListener(ScoreBoardClickListener(this@ScoreBoardTwoFragment, 1))
            minus1.setOnClickListener(ScoreBoardClickListener(this@ScoreBoardTwoFragment, 2))

            plus2.setOnClickListener(ScoreBoardClickListener(this@ScoreBoardTwoFragment, 3))
            minus2.setOnClickListener(ScoreBoardClickListener(this@ScoreBoardTwoFragment, 4))

            clear.setOnClickListener(ScoreBoardClickListener(this@ScoreBoardTwoFragment, 5))
            swap.setOnClickListener(ScoreBoardClickListener(this@ScoreBoardTwoFragment, 6))
        }
    }

    companion object {

        /**
         * Hours wrap at 24, and only minutes and seconds are zero-padded. For example, 3723456
         * gives hour 1, minute 2, second 3 and milli 456, so the result is ("1:02:03", "456"). By
         * contrast, 65000 gives ("01:05", "0"), because a zero hour is dropped.
         */
        internal fun formatTime(time: Long): Pair<String, String> = run {
            val hour = time / 3600000 % 24
            val minute = time / 60000 % 60
            val second = time / 1000 % 60
            val milli = time % 1000
            val minuteS = if (minute < 10)
                "0$minute"
            else
                minute
            val secondS = if (second < 10)
                "0$second"
            else
                second
            Pair("${if (hour == 0L) "" else "$hour:"}$minuteS:$secondS", milli.toString())
        }
    }
}
