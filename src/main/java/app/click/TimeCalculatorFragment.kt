/*
 * Runs a calculator screen for two minutes-and-seconds operands. Keypad taps feed digits into two
 * TimeInput objects, and each publishes its text to its own callback. The operator sign decides
 * whether calculate adds or subtracts their totals in seconds. calculate writes the result back
 * into primaryTimer and marks it complete, so further digits are ignored until a clear.
 * applyAction switches the display between one line and two by animating time2's height and
 * time1's alpha, and time2's full height must be in timeText2Height before expanding has anything
 * to grow to.
 */
package app.click

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.host.BaseFragment
import app.ui.anim.FadeAnimatorListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.CardItemAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.CountdownPingListener
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.CallbackDispatcher
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.bumptech.glide.OooO_2

class TimeCalculatorFragment : BaseFragment() {
    lateinit var mTimeText1: TextView
    lateinit var mTimeText2: TextView
    lateinit var mRecyclerView: RecyclerView
    /**
     * Target height for the time2 expand animation; while it is still 0, showing time2 animates
     * from 0 to 0.
     */
    var timeText2Height: Int = 0
    /**
     * Both operands are built in digit mode, and primaryTimer also receives every calculate
     * result.
     */
    val primaryTimer: TimeInput = TimeInput(0)
    val secondaryTimer: TimeInput = TimeInput(0)
    /**
     * Exactly "-" makes calculate subtract; any other value, including the empty default, adds.
     */
    @JvmField var operatorSign: String = ""

    fun calculate() {
        // For 01:30 and 00:45, "-" gives 90 - 45 = 45 and "+" gives 135; 00:45 - 01:30 gives -45,
        // which becomes negative = true with raw text "45".
        val isSubtracting = operatorSign == "-"
        val result = if (isSubtracting) {
            primaryTimer.getSeconds() - secondaryTimer.getSeconds()
        } else {
            primaryTimer.getSeconds() + secondaryTimer.getSeconds()
        }

        // The negative flag is written after this call, so any timer reset it triggers cannot wipe
        // the sign of the result.
        applyAction(ClearAction.EMPTY)

        if (result >= 0) primaryTimer.negative = false
        var raw = result.toString()
        if (raw.startsWith("-")) {
            primaryTimer.negative = true
            raw = raw.replace("-", "")
        }

        val formatted = OooO_2.OooOOOo(raw.toLong())
        primaryTimer.displayText = StringBuilder(formatted)
        val display = primaryTimer.displayText.toString()
        // digits is rebuilt from the formatted text with its colons removed, keeping digits and
        // displayText consistent for a later getSeconds or padDigits.
        primaryTimer.digits = StringBuilder(display.replace(":", ""))
        primaryTimer.publish()
        // Marking the result complete makes appendDigit ignore further keys until reset clears the
        // flag.
        primaryTimer.complete = true
    }

    fun fadeTimeText1(fade: Boolean) {
        // Returns early when alpha already sits at the target, so repeated calls do not restart
        // the animation; any other alpha jumps to the start value first.
        if (fade) {
            if (mTimeText1.alpha == 0.5f) return
        } else {
            if (mTimeText1.alpha == 1.0f) return
        }

        val duration = 750L
        val fromAlpha = if (fade) 1.0f else 0.5f
        val toAlpha = if (fade) 0.5f else 1.0f

        mTimeText1.alpha = fromAlpha
        mTimeText1.animate().alpha(toAlpha).setDuration(duration).setListener(FadeAnimatorListener(this, toAlpha, 2))
    }

    fun applyAction(action: ClearAction) {
        // Ordinal 0 shows time2 and dims time1; any other ordinal hides time2, restores time1,
        // resets both timers, which publishes 00:00 to each callback, and clears the operator.
        when (action.ordinal) {
            0 -> {
                toggleTimeText2(true)
                fadeTimeText1(true)
            }
            else -> {
                toggleTimeText2(false)
                fadeTimeText1(false)
                primaryTimer.reset()
                secondaryTimer.reset()
                operatorSign = ""
            }
        }
    }

    fun toggleTimeText2(show: Boolean) {
        // Only hiding is skipped when time2 is already gone; showing always restarts from height
        // 0.
        if (!show) {
            if (mTimeText2.visibility == View.GONE) return
        }

        val start = if (show) 0 else timeText2Height
        val end = if (show) timeText2Height else 0

        mTimeText2.height = start
        // Made visible for both directions, so a collapse is seen as it shrinks.
        mTimeText2.visibility = View.VISIBLE

        ObjectAnimator.ofInt(mTimeText2, "height", start, end).apply {
            interpolator = BounceInterpolator()
            duration = 750L
            addListener(CountdownPingListener(this@TimeCalculatorFragment, show))
        }.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_time_calculator, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mRecyclerView = requireView().findViewById(R.id.recycler_view)
        mTimeText1 = requireView().findViewById(R.id.time1)
        mTimeText2 = requireView().findViewById(R.id.time2)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)

        val data = ArrayList<Any>().apply {
            // Keys 1 to 9, then the inserts shift later items: after the three adds the list is 1
            // 2 3 - 4 5 6 + 7 8 9 =, where index 11 equals the size at that point, so "=" is
            // appended; the 4-column grid shows three rows, each ending in an operator.
            for (i in 1..9) add(i.toString())
            add(3, "-")
            add(7, "+")
            add(11, "=")
        }

        mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)

        val adapter = CardItemAdapter(this).also {
            it.setOnItemClickListener(CallbackDispatcher(data, 20, this))
        }

        // Each timer's observe must be a StringCallback before it publishes, since publish casts
        // to that type.
        primaryTimer.observe = DispatchCallback(21, this)
        secondaryTimer.observe = DispatchListener(24, this)
        adapter.setList(data)
        mRecyclerView.adapter = adapter

        val zeroButton = view.findViewById<CardView>(R.id.zero_card)
        val deleteButton = view.findViewById<CardView>(R.id.delete)
        val clearButton = view.findViewById<CardView>(R.id.clear)

        // Four equal cells after 100dp of margins and gaps; for example, 1080px wide at 3x density
        // gives (1080 - 300) / 4 = 195px, making zero 60 + 390 = 450px wide, which is two cells
        // plus one 20dp gap, with a radius of 97 for rounded ends.
        val itemSize = (WoodUtils.getScreenWidth(requireActivity()) - WoodUtils.dpToPx(requireContext(), 100f)) / 4
        zeroButton.layoutParams.height = itemSize
        zeroButton.radius = (itemSize / 2).toFloat()
        zeroButton.layoutParams.width = WoodUtils.dpToPx(requireContext(), 20f) + (2 * itemSize)
        deleteButton.radius = zeroButton.radius
        clearButton.radius = zeroButton.radius

        deleteButton.layoutParams.height = itemSize
        clearButton.layoutParams.height = itemSize
        deleteButton.layoutParams.width = itemSize
        clearButton.layoutParams.width = itemSize

        timeText2Post()

        // Each button gets its own KeyClickListener index: 0 for delete, 1 for clear, 2 for the
        // zero key.
        deleteButton.setOnClickListener(KeyClickListener(this, 0))
        clearButton.setOnClickListener(KeyClickListener(this, 1))
        zeroButton.setOnClickListener(KeyClickListener(this, 2))
    }

    private fun timeText2Post() {
        // Posted to time2, so the runnable runs later on the UI thread instead of during view
        // setup.
        mTimeText2.post(ImageTaskRunnable(24, this))
    }
}
