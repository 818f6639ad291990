/*
 * Runs a full-screen clock screen that keeps the display on and shows one of three clock
 * fragments, picked by a clock style stored in preferences. onCreate loads the saved orientation,
 * hooks every control to a ScreenTimeClickListener that is told apart by an integer code, shows
 * the fragment and then the option bar. The option bar hides itself after a delay through
 * optionBarHideTask on showOptionBarHandler. That handler is lateinit, so showOptionBar and
 * scheduleHideOptionBar work only after onCreate has created it.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import android.content.SharedPreferences
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import com.Belnofen.WoodenLetter.util.setVisibilityAnimated
import contract.LoadMoreHelper

class ScreenTimeActivity : BaseActivity()
{
    lateinit var optionBar: View
    lateinit var showOptionBarHandler: Handler
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    lateinit var themeChangeCard: View
    /**
     * Built when the activity is constructed and reused for every scheduling call, so
     * removeCallbacks can find and cancel the copy that is still pending.
     */
    val optionBarHideTask = ActionRunnable(17, this)

    /**
     * Removing the task before posting it again leaves at most one pending task, so each call
     * restarts a fresh 5-second countdown. For example, a call at t=0s and another at t=3s make
     * the task run once, at t=8s.
     */
    fun scheduleHideOptionBar()
    {
        val handler = showOptionBarHandler
        val task = optionBarHideTask
        handler.removeCallbacks(task)
        showOptionBarHandler.postDelayed(task, 5000L)
    }

    /**
     * Worked out once, when the activity is constructed: true when ThemeManager reports that night
     * mode is off.
     */
    var showAds = !ThemeManager.isNightModeEnabled()

    /** The clock is drawn in its night colours. */
    var nightMode = false

    val isDayMode: Boolean get() = !nightMode

    fun isNoDisplaySecond(): Boolean = SettingsStore.getInstance().prefs.getBoolean("no_display_second", false)

    fun isTwelveClockStyle(): Boolean = SettingsStore.getInstance().prefs.getBoolean("twelve_clock_style", false)

    fun isOptionBarVisible(): Boolean = optionBar.visibility == View.VISIBLE

    fun setOptionBarVisible(visible: Boolean) = optionBar.setVisibilityAnimated(visible)

    /**
     * The cast fails if the container holds no fragment, or holds one that is not a
     * BaseScreenTimeFragment.
     */
    val currentFragment: BaseScreenTimeFragment
        get()
        {
            val fragmentContainerView = supportFragmentManager.findFragmentById(R.id.fragment_container_view)
            return fragmentContainerView as BaseScreenTimeFragment
        }

    /**
     * Indexes 0 to 2 each pick one fragment class, and any other index falls back to
     * ValvaRexFragment, the same as 0. The fragment's arguments carry the activity's requested
     * orientation at the time of the call.
     */
    fun showClockFragment(i: Int)
    {
        var fragment: BaseScreenTimeFragment? = null
        fragment = when (i)
        {
            0 -> ValvaRexFragment()
            1 -> ClassicScreenTimeFragment()
            2 -> VerseClockFragment()
            else -> ValvaRexFragment()
        }
        val bundle = Bundle()
        bundle.putInt("screen_orientation_flag", requestedOrientation)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container_view, fragment).commit()
        fragment.onSettingsChanged()
    }

    fun showOptionBar()
    {
        optionBar.setVisibilityAnimated(true)
        themeChangeCard.setVisibilityAnimated(true)
        scheduleHideOptionBar()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_screen_time)
        this.fullscreen()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val parentView = findViewById<View>(R.id.parent)
        showOptionBarHandler = Handler(Looper.getMainLooper())
        themeChangeCard = findViewById(R.id.theme_change_card)
        optionBar = findViewById(R.id.setting)
        val darkModeButton = findViewById<View>(R.id.dark_mode)
        findViewById<View>(R.id.screen_rotation).setOnClickListener(ScreenTimeClickListener(this, 0))
        // The stored orientation defaults to 0 and is applied only when it differs from the
        // current request. It is set before showClockFragment, so the fragment's arguments pick up
        // the stored value.
        val i = SettingsStore.getInstance().prefs.getInt("screen_orientation_flag", 0)
        if (this.requestedOrientation != i)
        {
            setRequestedOrientation(i)
        }
        findViewById<ImageView>(R.id.style).setOnClickListener(ScreenTimeClickListener(this, 1))
        darkModeButton.setOnClickListener(ScreenTimeClickListener(this, 2))
        parentView.setOnClickListener(ScreenTimeClickListener(this, 3))
        showClockFragment(clockStyle)
        val sizePlusButton = findViewById<View>(R.id.size_plus)
        val sizeLessButton = findViewById<View>(R.id.size_less)
        sizePlusButton.setOnClickListener(ScreenTimeClickListener(this, 4))
        sizeLessButton.setOnClickListener(ScreenTimeClickListener(this, 5))
        // This starts the first auto-hide countdown. It needs showOptionBarHandler, which was
        // created earlier in this method.
        showOptionBar()
        findViewById<View>(R.id.back).setOnClickListener(ScreenTimeClickListener(this, 6))
        themeChangeCard.setOnClickListener(ScreenTimeClickListener(this, 7))
        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // which is why this is done in onCreate.
        resultLauncher = registerForActivityResult(LoadMoreHelper(4), DispatchingListener(11, this))
    }

    companion object
    {
        const val DEFAULT_CLOCK_STYLE = 0
        // Reads the style, repairs it if needed and returns it. A stored 2 is returned unchanged
        // with no write. A stored 5 maps to null and then 0, and because 5 differs from 0, the
        // value 0 is written back under clock_style_key and returned.
        val clockStyle: Int
            get()
            {
                val settingsStore = SettingsStore.getInstance()
                val sharedPreferences: SharedPreferences = settingsStore.prefs
                val i2 = sharedPreferences.getInt("clock_style_key", 0)
                // Stored styles outside the known range fall back to the default and are saved back
                val number = when (i2)
                {
                    in 0..2 -> i2
                    else -> null
                }
                val intValue = number ?: 0
                if (i2 != intValue)
                {
                    settingsStore.putInt(intValue, "clock_style_key")
                }
                return intValue
            }
    }
}
