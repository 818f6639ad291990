/*
 * Shows a clock with hour and minute tickers, weekday and year-month labels and a randomly picked
 * verse inside a card. onCreate picks the verse once. onViewCreated binds the views, posts a
 * TaskRunnable through a Handler, applies the night-mode colors, sizes the card for the
 * orientation and restores saved text sizes. enlargeClock and shrinkClock change both tickers and
 * save their sizes under orientation keys that onViewCreated reads back. Every view field is
 * lateinit, so the recoloring methods need onViewCreated to have run first.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import app.crashes.animateArgb
import app.dispatch.TaskRunnable
import views.gone
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.google.android.material.chip.Chip
import com.litesuits.common.utils.RandomUtil
import com.robinhood.ticker.TickerView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class VerseClockFragment : BaseScreenTimeFragment() {


    val timeFormat = SimpleDateFormat("mm:ss")
    val minuteFormat = SimpleDateFormat("mm")
    /**
     * This instance is read once, when the fragment is built, and only the first year label uses
     * it; refreshViews takes a fresh Calendar instead.
     */
    val calendar = Calendar.getInstance()
    lateinit var mMinuteTextView: TickerView
    lateinit var mHourTimeTextView: TickerView
    lateinit var yearTextView: Chip
    lateinit var mVerse: String
    lateinit var amPMTextView: TextView
    var parentView: View? = null
    lateinit var mCardView: CardView
    lateinit var mRunnable: TaskRunnable
    lateinit var weekTextView: TextView
    lateinit var verseTextView: TextView
    lateinit var mHandler: Handler
    override fun onSettingsChanged() {
    }

    /**
     * The key prefix comes from the "screen_orientation_flag" argument, or 0 when there are no
     * arguments. With flag 1 the keys are "_1_VERSE_clock_text_size" and
     * "_1_VERSE_clock_m_text_size". Both sizes are saved after the change so that onViewCreated
     * can restore them.
     */
    override fun enlargeClock() {
        arrayOf(
            mHourTimeTextView,
            mMinuteTextView
        ).forEach { view -> view.textSize = view.textSize + 1 }

        // Text sizes are stored per screen orientation
        SettingsStore.getInstance().prefs.edit().putFloat(
            "_${arguments?.getInt("screen_orientation_flag", 0) ?: 0}_VERSE_clock_text_size",
            mHourTimeTextView.textSize
        ).apply()
        SettingsStore.getInstance().prefs.edit().putFloat(
            "_${arguments?.getInt("screen_orientation_flag", 0) ?: 0}_VERSE_clock_m_text_size",
            mMinuteTextView.textSize
        ).apply()

    }

    /**
     * Mirrors enlargeClock with a step of minus one and writes the same two keys. There is no
     * lower bound here, but onViewCreated ignores stored values that are not above zero.
     */
    override fun shrinkClock() {
        arrayOf(
            mHourTimeTextView,
            mMinuteTextView
        ).forEach { view -> view.textSize = view.textSize -  1 }
        SettingsStore.getInstance().prefs.edit().putFloat(
            "_${arguments?.getInt("screen_orientation_flag", 0) ?: 0}_VERSE_clock_text_size",
            mHourTimeTextView.textSize
        ).apply()
        SettingsStore.getInstance().prefs.edit().putFloat(
            "_${arguments?.getInt("screen_orientation_flag", 0) ?: 0}_VERSE_clock_m_text_size",
            mMinuteTextView.textSize
        ).apply()

    }

    override fun updateSlogan(showFlag: Boolean) {
    }

    override fun updateSecondVisibility(showFlag: Boolean) {
    }

    override fun applyTheme(themeId: String) {
        // Only the "white" theme outside night mode takes this branch. It switches to night mode,
        // then fetches the current theme for the negated activity flag, using its count as the
        // text color and its position as the root background.
        if (themeId == "white" && !getScreenTimeActivity().nightMode) {
            applyNightMode(true)
            val theme = ScreenThemeManager.getCurrentTheme(!getScreenTimeActivity().nightMode)
            applyTextColor(theme.count)
            view?.setBackgroundColor(theme.position)
        } else applyTextColor(ScreenThemeManager.getThemeById(themeId).count)

    }

    override fun applyNightMode(nightMode: Boolean) {
        super.applyNightMode(nightMode)


        // A true flag gives a 0xFFF5F5F5 background, a white card, black hour text and 60 percent
        // black verse and am/pm text. A false flag gives a black background, a 0xFF1C1C1C card and
        // white text.
        val normalMode = !nightMode
        parentView?.apply {
            val color = if (nightMode) 0xFFF5F5F5.toInt() else 0xFF000000.toInt()
            // The cast requires the parent's background to be a ColorDrawable. animateArgb gets
            // the current color, the target color, the view and the name of the property to
            // animate.
            animateArgb((background as ColorDrawable).color, color, this, "backgroundColor")
        }

        mCardView.apply {
            val color = if (nightMode) 0xFFFFFFFF.toInt() else 0xFF1C1C1C.toInt()
            animateArgb(cardBackgroundColor.defaultColor, color, this, "cardBackgroundColor")
        }

        mHourTimeTextView.setTextColor(if (nightMode) Color.BLACK else Color.WHITE)

        verseTextView.setTextColor(
            if (nightMode) WoodUtils.applyAlpha(
                0.6f,
                Color.BLACK
            ) else Color.WHITE
        )
        amPMTextView.setTextColor(
            if (nightMode) WoodUtils.applyAlpha(
                0.6f,
                Color.BLACK
            ) else Color.WHITE
        )

        // Minute, weekday and year colors come from the theme, not from the flag, so these views
        // follow the theme while the hour, verse and am/pm colors follow only night mode.
        applyTextColor(ScreenThemeManager.getCurrentTheme(normalMode).count)
    }

    fun applyTextColor(textColor: Int) {
        yearTextView.apply {
            // The chip background is the text color at 20 percent alpha, so the chip's tint always
            // matches its text.
            chipBackgroundColor =
                ColorStateList.valueOf(WoodUtils.applyAlpha(0.2f, textColor))
            setTextColor(textColor)
        }
        mMinuteTextView.setTextColor(textColor)
        weekTextView.setTextColor(textColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val verses = ArrayList<String>()
        verses.add("If I should meet thee,\nAfter long years,\nHow should I greet thee?\nWith silence and tears.")
        verses.add("God kisses the finite in his love\nand man the infinite")
        verses.add("There is a crack in everything ,\nthat's how the light gets in .")
        verses.add("Sometimes ever,\nsometimes never.")
        verses.add(
            "No one will accompany\n you unconditionally\neven the shadow " +
                    "will be\n absent in the cloudy day"
        )
        verses.add("The world is moving,\nbut summer white porcelain plum soup,\nbroken ice jingling on the wall.")


        // With six verses, the index range asked for is 0 to 5. The verse is picked in onCreate,
        // so a recreated view of the same fragment instance shows the same verse.
        mVerse = verses[RandomUtil.getRandom(0, verses.size - 1)]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_time_screen_verse_style, container, false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mHandler is set in onViewCreated, so this needs the view to have been created; otherwise
        // the lateinit access throws.
        mHandler.removeCallbacks(mRunnable)

    }


    /** Each clock tick: the weekday and the year and month line follow the date (they change at midnight). */
    fun refreshViews() {
        weekTextView.text = getWeekdayName()
        yearTextView.text = "${Calendar.getInstance()[Calendar.YEAR]} ${getMonthName()}"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mCardView = requireView().findViewById(R.id.card_view)
        parentView = view.findViewById(R.id.parent)
        weekTextView = requireView().findViewById(R.id.week)
        weekTextView.text = getWeekdayName()
        yearTextView = requireView().findViewById(R.id.year)

        yearTextView.text = "${calendar[Calendar.YEAR]} ${getMonthName()}"
        // This 50 percent theme tint holds only until applyNightMode below calls applyTextColor,
        // which recolors the chip.
        yearTextView.setTextColor(WoodUtils.applyAlpha(0.5f, WoodUtils.getThemeColor(requireActivity())))

        mMinuteTextView = requireView().findViewById(R.id.minute)
        mMinuteTextView.setAnimationInterpolator(AccelerateDecelerateInterpolator())

        mHourTimeTextView = requireView().findViewById(R.id.hour)
        verseTextView = requireView().findViewById(R.id.verse)
        verseTextView.text = mVerse
        amPMTextView = requireView().findViewById(R.id.am_pm)
        mHandler = Handler()
        mRunnable = TaskRunnable(15, this)
        // The task is stopped in onDestroyView through the same handler and runnable pair, so both
        // must stay assigned before this post.
        mHandler.post(mRunnable)
        applyNightMode(getScreenTimeActivity().nightMode)
        // In portrait the verse and its divider are hidden and CardSizeUpdater is posted with 0
        // after 500 ms. Any other orientation posts it at once with 1.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mCardView.postDelayed(CardSizeUpdater(this, 0), 500)
            verseTextView.visibility = View.GONE
            val verseLine : View = requireView().findViewById(R.id.verse_line)
            verseLine.gone()
        } else
            mCardView.post(CardSizeUpdater(this, 1))


        // A missing key returns -1, so only a positive saved size replaces the layout's size. A
        // saved 96.0 is applied, while a missing or zero value keeps the default.
        if (SettingsStore.getInstance().prefs.getFloat(
                "_${arguments?.getInt("screen_orientation_flag", 0) ?: 0}_VERSE_clock_text_size",
                -1f) > 0
        )
            mHourTimeTextView.textSize = SettingsStore.getInstance().prefs.getFloat(
                "_${arguments?.getInt("screen_orientation_flag", 0) ?: 0}_VERSE_clock_text_size",
                -1f
            )
        if (SettingsStore.getInstance().prefs.getFloat(
                "_${arguments?.getInt("screen_orientation_flag", 0) ?: 0}_VERSE_clock_m_text_size",
                -1f) > 0
        )
            mMinuteTextView.textSize = SettingsStore.getInstance().prefs.getFloat(
                "_${arguments?.getInt("screen_orientation_flag", 0) ?: 0}_VERSE_clock_m_text_size",
                -1f
            )

    }

}
