/*
 * Hosts a white-noise screen with five pages: a sound grid, saved mixes, guided breathing, a focus
 * countdown, and settings with a shutdown timer and an appearance picker. onCreate inflates every
 * page once, detached, and showTab swaps one page at a time into a single container, so each page
 * keeps its state across tab switches. Sounds come from one process-wide SoundManager2 instance,
 * and saved mixes are read from PresetStore on an IO thread. Three CountDownTimers, each ticking
 * once a second, drive breathing, focus and shutdown, and onDestroy cancels them. applyTheme
 * repaints every page from the resolved palette, so it may only run after all pages and adapters
 * exist.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.DailyActionFunction2
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.MixedListAdapter
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Most fields are lateinit and bound in onCreate; reading one before its binding line throws
 * UninitializedPropertyAccessException, so any new code in onCreate must keep its place after the
 * views it touches.
 */
class WhitenoiseMainActivity : BaseActivity() {
    /**
     * Shared instance obtained in onCreate; the same object outlives this activity and is reused
     * by the next one.
     */
    lateinit var soundManager: SoundManager2
    lateinit var dataManager: PresetStore
    private lateinit var pomodoroView: PomodoroView
    lateinit var tvFocusStatus: TextView
    /**
     * Chosen focus length in seconds; the focus-length chips change it only while no focus run is
     * active.
     */
    var focusDefaultSec = 25 * 60
    /**
     * Counts down during a run and is reset to focusDefaultSec on stop or finish, so it equals the
     * default whenever timerActive is false.
     */
    var focusRemainingSec = 25 * 60
    /**
     * True only between a start tap and the stop tap or onFinish; setFocusMinutes checks it so the
     * length cannot change mid-run.
     */
    var timerActive = false
    var mainTimer: CountDownTimer? = null

    /**
     * Null until the first startShutdownTimer call and after cancelling; a new call cancels the
     * previous timer before replacing it.
     */
    var shutdownTimer: CountDownTimer? = null
    lateinit var tvTimerStatus: TextView
    /** The status that the settings page shows while no shutdown timer is set. */
    var timerIdleStatus: CharSequence = ""
    lateinit var tvTimerCountdown: TextView
    lateinit var btnCancelTimer: MaterialButton

    private lateinit var headerLayout: View
    private lateinit var rootLayout: View

    private lateinit var containerPages: FrameLayout
    /**
     * Index 0 to 4, matching the TAB_ constants and the order of the list in updateTabStyles.
     */
    var currentTab = DEFAULT_TAB

    private lateinit var tabSounds: TextView
    private lateinit var tabPresets: TextView
    private lateinit var tabBreathing: TextView
    private lateinit var tabFocus: TextView
    private lateinit var tabSettings: TextView

    private lateinit var viewSounds: View
    private lateinit var viewPresets: View
    private lateinit var viewBreathing: View
    private lateinit var viewFocus: View
    private lateinit var viewSettings: View

    private lateinit var tvActiveCount: TextView
    private lateinit var btnStopAll: TextView
    private lateinit var rvSoundsGrid: RecyclerView
    private lateinit var soundAdapter: MixedListAdapter

    private lateinit var rvPresetsList: RecyclerView
    lateinit var presetAdapter: MixedListAdapter
    private lateinit var btnSaveCurrentMix: MaterialButton
    /**
     * Incremented by each loadPresetsCoroutine call; a finished load only applies its list if its
     * number is still the latest.
     */
    var requestSeq = 0

    /**
     * Four breathing methods; the chip handlers in onCreate index this list 0 to 3 by position, so
     * reordering it changes which chip picks which method.
     */
    val presets = listOf(
        Direction(
            "sleep_478",
            "4-7-8 \u52a9\u7720\u547c\u5438\u6cd5",
            "\u6df1\u5ea6\u653e\u677e \u00b7 \u8bf1\u5bfc\u5feb\u901f\u5165\u7761",
            7, 8, 0, 10,
            "\u7531\u97e6\u5c14\u535a\u58eb\u53d1\u660e\u7684\u7ecf\u5178\u547c\u5438\u6cd5\uff0c\u901a\u8fc7\u5ef6\u957f\u547c\u6c14\u65f6\u95f4\u964d\u4f4e\u5fc3\u7387\u3001\u5e73\u606f\u795e\u7ecf\u7cfb\u7edf\uff0c\u662f\u89e3\u51b3\u5931\u7720\u4e0e\u7126\u8651\u7684\u5929\u7136\u795e\u7ecf\u5b89\u5b9a\u5242\u3002",
            listOf(
                "\u5bfb\u627e\u8212\u9002\u5750\u59ff\u6216\u5367\u59ff\uff0c\u95ed\u4e0a\u53cc\u773c",
                "\u7528\u9f3b\u5b50\u5b89\u9759\u5438\u6c14 4 \u79d2\uff0c\u611f\u53d7\u8179\u90e8\u9686\u8d77",
                "\u5c4f\u4f4f\u547c\u5438 7 \u79d2\uff0c\u4fdd\u6301\u8eab\u4f53\u5e73\u9759",
                "\u7528\u5634\u6162\u6162\u547c\u6c14 8 \u79d2\uff0c\u53d1\u51fa\u8f7b\u5fae\u547c\u58f0",
                "\u91cd\u590d\u4e0a\u8ff0\u5faa\u73af\uff0c\u611f\u53d7\u5168\u8eab\u808c\u8089\u9010\u6e10\u653e\u677e"
            ),
            listOf("\u52a9\u7720", "\u6df1\u5ea6\u653e\u677e", "\u964d\u5fc3\u7387")
        ),
        Direction(
            "box_4444",
            "4-4-4-4 \u7bb1\u5f0f\u547c\u5438",
            "\u5e73\u606f\u6742\u5ff5 \u00b7 \u6e05\u7a7a\u60c5\u7eea\u538b\u529b",
            4, 4, 4, 5,
            "\u7279\u79cd\u90e8\u961f\u4e0e\u9ad8\u538b\u4eba\u7fa4\u5e38\u7528\u7684\u9ad8\u6548\u547c\u5438\u6cd5\uff0c4\u4e2a\u7b49\u957f\u9636\u6bb5\u6784\u6210\u4e00\u4e2a\u5b8c\u7f8e\u7684\u6b63\u65b9\u5f62\u7ed3\u6784\uff0c\u80fd\u8fc5\u901f\u6062\u590d\u4e13\u6ce8\u4e0e\u60c5\u7eea\u7a33\u6001\u3002",
            listOf(
                "\u5750\u76f4\u8eab\u4f53\uff0c\u653e\u677e\u53cc\u80a9",
                "\u7528\u9f3b\u5b50\u7f13\u6162\u5438\u6c14 4 \u79d2",
                "\u5c4f\u4f4f\u547c\u5438 4 \u79d2\uff0c\u4fdd\u6301\u80f8\u8154\u7a33\u5b9a",
                "\u7528\u5634\u5747\u5300\u547c\u6c14 4 \u79d2\uff0c\u6392\u7a7a\u6c14\u4f53",
                "\u4fdd\u6301\u7a7a\u80ba\u5c4f\u606f 4 \u79d2\uff0c\u7136\u540e\u8fdb\u5165\u4e0b\u4e00\u8f6e"
            ),
            listOf("\u51cf\u538b", "\u6e05\u7a7a\u6742\u5ff5", "\u63d0\u9ad8\u4e13\u6ce8")
        ),
        Direction(
            "belly_46",
            "\u57fa\u7840\u8179\u5f0f\u547c\u5438",
            "\u6fc0\u6d3b\u526f\u4ea4\u611f \u00b7 \u8212\u7f13\u5168\u8eab\u5f20\u529b",
            0, 6, 0, 5,
            "\u6700\u57fa\u7840\u7684\u547c\u5438\u653e\u677e\u6cd5\uff0c\u901a\u8fc7\u8188\u808c\u4e0b\u79fb\u5e26\u52a8\u6df1\u5c42\u547c\u5438\uff0c\u6fc0\u6d3b\u526f\u4ea4\u611f\u795e\u7ecf\u7cfb\u7edf\uff0c\u8ba9\u50f5\u786c\u7684\u8eab\u4f53\u91cd\u83b7\u67d4\u548c\u5e73\u9759\u3002",
            listOf(
                "\u4e00\u624b\u653e\u5728\u80f8\u524d\uff0c\u4e00\u624b\u653e\u5728\u8179\u90e8",
                "\u7528\u9f3b\u5b50\u5438\u6c14 4 \u79d2\uff0c\u611f\u53d7\u8179\u90e8\u5411\u5916\u9f13\u8d77",
                "\u7528\u5634\u7f13\u6162\u547c\u6c14 6 \u79d2\uff0c\u611f\u53d7\u8179\u90e8\u81ea\u7136\u4e0b\u9677",
                "\u4fdd\u6301\u80f8\u8154\u5c3d\u91cf\u4e0d\u52a8\uff0c\u4e13\u5fc3\u611f\u53d7\u547c\u5438\u8d77\u4f0f"
            ),
            listOf("\u57fa\u7840", "\u8212\u7f13\u5f20\u529b", "\u65e5\u5e38\u653e\u677e")
        ),
        Direction(
            "stress_426",
            "4-2-6 \u5feb\u901f\u51cf\u538b\u547c\u5438",
            "\u7f13\u89e3\u7d27\u5f20 \u00b7 \u6062\u590d\u60c5\u7eea\u7a33\u6001",
            2, 6, 0, 5,
            "\u9488\u5bf9\u65e5\u5e38\u7a81\u53d1\u7d27\u5f20\u3001\u7126\u8651\u6216\u60c5\u7eea\u6ce2\u52a8\u8bbe\u8ba1\u7684\u8282\u594f\u63a7\u5236\u6cd5\uff0c\u901a\u8fc7\u5ef6\u957f\u547c\u6c14\u6bd4\u4f8b\u8fc5\u901f\u964d\u4f4e\u4ea4\u611f\u795e\u7ecf\u5174\u594b\u5ea6\u3002",
            listOf(
                "\u81ea\u7136\u5750\u6b63\uff0c\u95ed\u773c\u653e\u677e\u9762\u90e8\u808c\u8089",
                "\u6df1\u5438\u6c14 4 \u79d2\uff0c\u5145\u76c8\u80ba\u90e8",
                "\u8f7b\u5fae\u5c4f\u606f 2 \u79d2\uff0c\u611f\u53d7\u6c14\u6d41\u7a33\u5b9a",
                "\u7f13\u7f13\u547c\u6c14 6 \u79d2\uff0c\u5c06\u4f53\u5185\u7d27\u5f20\u611f\u968f\u6c14\u4f53\u91ca\u653e"
            ),
            listOf("\u5feb\u901f\u51cf\u538b", "\u7f13\u89e3\u7126\u8651", "\u5e73\u9759\u60c5\u7eea")
        )
    )
    /**
     * Changed only by selectPreset, and only while no breathing session runs; startBreathing reads
     * it once per session.
     */
    private var currentPreset = presets[0]
    /**
     * Reset from the method's default duration in bindPresetLabels and from the duration chips in
     * selectBreathingDuration.
     */
    var breathingDefaultSec = 300
    /**
     * Counts down during a session; stopBreathing resets it to breathingDefaultSec, so a new
     * session always starts at full length.
     */
    var breathingRemainingSec = 300
    var breathingActive = false
    private var breathingTimer: CountDownTimer? = null
    /**
     * Phase reported on the previous tick; the cue sound plays only when the phase differs, not on
     * every tick of the same phase.
     */
    var lastPhase: BreathingPhase? = null
    /**
     * Prepared in onCreate and released in onDestroy; if opening or preparing throws, the
     * assignment is skipped, the player stays null and the safe calls play nothing.
     */
    var breathInPlayer: MediaPlayer? = null
    var breathOutPlayer: MediaPlayer? = null

    lateinit var breathingView: BreathingView
    private lateinit var tvBreathingTitle: TextView
    private lateinit var tvBreathingSubtitle: TextView
    private lateinit var tvBreathingDesc: TextView
    lateinit var tvBreathingStatus: TextView
    private lateinit var tvBreathingTimer: TextView
    private lateinit var btnToggleBreathing: MaterialButton
    lateinit var btnToggleFocus: MaterialButton

    private var palette = PaletteResolver.LIGHT
    private lateinit var appearancePicker: ThemeChooserView

    /**
     * Saves the visible tab so a recreated activity reopens it; onCreate reads the same "wn_tab"
     * key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("wn_tab", currentTab)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved before the pages are built because the button tints below read palette.accent.
        palette = PaletteResolver.resolve(this)
        setContentView(R.layout.activity_whitenoise_main)
        WoodUtils.setSystemBarsLight(window, true)
        setupSystemBars()
        // Both overlay views are nullable and are handled only with safe calls in onResume and
        // onPause.
        rainOverlayView = findViewById<RainOverlayView>(R.id.rain_overlay_view)
        campfireView = findViewById(R.id.campfire_view)
        // Double-checked creation: the first read skips the lock, and the second read under the
        // lock stops two racing callers from each building a manager. The manager gets
        // applicationContext, so the shared instance holds no reference to this activity.
        soundManager = SoundManager2.instance ?: synchronized(SoundManager2.lock) {
            SoundManager2.instance ?: SoundManager2(applicationContext).also { SoundManager2.instance = it }
        }
        dataManager = PresetStore.getInstance(this)

        rootLayout = findViewById(R.id.root_whitenoise_layout)
        headerLayout = findViewById(R.id.layout_whitenoise_header)

        containerPages = findViewById(R.id.container_whitenoise_pages)
        findViewById<ImageView>(R.id.btn_close_whitenoise)?.setOnClickListener {
             finish()
        }
        tabSounds = findViewById<TextView>(R.id.tab_whitenoise_sounds)
        tabPresets = findViewById<TextView>(R.id.tab_whitenoise_presets)
        tabBreathing = findViewById<TextView>(R.id.tab_whitenoise_breathing)
        tabFocus = findViewById<TextView>(R.id.tab_whitenoise_focus)
        tabSettings = findViewById<TextView>(R.id.tab_whitenoise_settings)

        tabSounds.setOnClickListener { showTab(TAB_SOUNDS) }
        tabPresets.setOnClickListener { showTab(TAB_PRESETS) }
        tabBreathing.setOnClickListener { showTab(TAB_BREATHING) }
        tabFocus.setOnClickListener { showTab(TAB_FOCUS) }
        tabSettings.setOnClickListener { showTab(TAB_SETTINGS) }

        val inflater = LayoutInflater.from(this)

        // Inflated with attachToRoot false so the page stays detached until showTab adds it to the
        // container.
        viewSounds = inflater.inflate(R.layout.view_sound_tab_sounds, containerPages, false)
        tvActiveCount = viewSounds.findViewById(R.id.tv_active_sounds_count)
        btnStopAll = viewSounds.findViewById(R.id.btn_stop_all_sounds)
        rvSoundsGrid = viewSounds.findViewById(R.id.rv_sounds_grid)
        // Starts with two columns; applyTheme may drop this to one for large fonts or narrow
        // screens.
        rvSoundsGrid.layoutManager = GridLayoutManager(this, 2)
        soundAdapter = MixedListAdapter(soundManager.sounds, WhitenoiseSoundLambda(this, 1), DailyActionFunction2(7, this))
        rvSoundsGrid.adapter = soundAdapter
        // Stopping all sounds must be followed by updateActiveCount, or the counter and the stop
        // button keep showing the old state.
        btnStopAll.setOnClickListener {
            soundManager.stopAll()
            updateActiveCount()
        }
        updateActiveCount()

        viewPresets = inflater.inflate(R.layout.view_sound_tab_presets, containerPages, false)
        rvPresetsList = viewPresets.findViewById(R.id.rv_presets_list)
        btnSaveCurrentMix = viewPresets.findViewById(R.id.btn_save_current_mix)
        // Accent at 20% alpha fills the button and full accent colours the text and icon; the
        // breathing and focus buttons follow the same pattern.
        val sfx = palette.accent
        btnSaveCurrentMix.backgroundTintList = ColorStateList.valueOf(
            WoodUtils.applyAlpha(0.2f, sfx)
        )
        btnSaveCurrentMix.setTextColor(sfx)
        btnSaveCurrentMix.iconTint = ColorStateList.valueOf(sfx)
        rvPresetsList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The first handler applies a saved mix to the sound manager and refreshes the count; the
        // second deletes it and reloads the list from the store.
        presetAdapter = MixedListAdapter({ preset ->
            soundManager.applyPreset(preset)
            updateActiveCount()
        }) { preset ->
            dataManager.deletePreset(preset)
            loadPresetsCoroutine()
        }
        rvPresetsList.adapter = presetAdapter
        // Saves the mix that is playing now, then reloads so the new entry appears; the save call
        // runs on the main thread, and only the reload is moved to IO.
        btnSaveCurrentMix.setOnClickListener {
            dataManager.savePreset(soundManager.currentMix())
            loadPresetsCoroutine()
        }

        viewBreathing = inflater.inflate(R.layout.view_sound_tab_breathing, containerPages, false)
        breathingView = viewBreathing.findViewById(R.id.breathing_view)
        tvBreathingTitle = viewBreathing.findViewById(R.id.tv_breathing_title)
        tvBreathingSubtitle = viewBreathing.findViewById(R.id.tv_breathing_subtitle)
        tvBreathingDesc = viewBreathing.findViewById(R.id.tv_breathing_desc)
        tvBreathingStatus = viewBreathing.findViewById(R.id.tv_breathing_status)
        tvBreathingTimer = viewBreathing.findViewById(R.id.tv_breathing_timer)
        btnToggleBreathing = viewBreathing.findViewById(R.id.btn_toggle_breathing)
        val primary = palette.accent
        btnToggleBreathing.backgroundTintList = ColorStateList.valueOf(
            WoodUtils.applyAlpha(0.2f, primary)
        )
        btnToggleBreathing.setTextColor(primary)

        val chip478 = viewBreathing.findViewById<TextView>(R.id.chip_method_478)
        val chipBox = viewBreathing.findViewById<TextView>(R.id.chip_method_box)
        val chipBelly = viewBreathing.findViewById<TextView>(R.id.chip_method_belly)
        val chipStress = viewBreathing.findViewById<TextView>(R.id.chip_method_stress)
        val methodChips = arrayOf(chip478, chipBox, chipBelly, chipStress)

        // Each chip passes its own fixed index into presets, together with the full chip array, so
        // the selection highlight can be moved.
        chip478.setOnClickListener { selectPreset(methodChips, chip478, presets[0]) }
        chipBox.setOnClickListener { selectPreset(methodChips, chipBox, presets[1]) }
        chipBelly.setOnClickListener { selectPreset(methodChips, chipBelly, presets[2]) }
        chipStress.setOnClickListener { selectPreset(methodChips, chipStress, presets[3]) }

        val d3 = viewBreathing.findViewById<TextView>(R.id.chip_duration_3)
        val d5 = viewBreathing.findViewById<TextView>(R.id.chip_duration_5)
        val d10 = viewBreathing.findViewById<TextView>(R.id.chip_duration_10)
        val durationChips = arrayOf(d3, d5, d10)
        // Minutes are passed to selectBreathingDuration, which ignores taps while a session runs.
        d3.setOnClickListener { selectBreathingDuration(3, d3, durationChips) }
        d5.setOnClickListener { selectBreathingDuration(5, d5, durationChips) }
        d10.setOnClickListener { selectBreathingDuration(10, d10, durationChips) }

        // The button and the breathing circle share one toggle, so either one starts or stops the
        // same session.
        btnToggleBreathing.setOnClickListener {
            if (breathingActive) stopBreathing() else startBreathing()
        }
        breathingView.setOnClickListener {
            if (breathingActive) stopBreathing() else startBreathing()
        }

        // One try block covers both players, so a failure while loading the inhale sound also
        // skips loading the exhale sound.
        try {
            resources.openRawResourceFd(R.raw.breath_in)?.let { afd ->
                breathInPlayer = MediaPlayer().apply {
                    setDataSource(
                        afd.fileDescriptor,
                        afd.startOffset,
                        afd.length
                    )
                    afd.close()
                    // prepare() is synchronous and runs on the main thread during onCreate.
                    prepare()
                }
            }
            resources.openRawResourceFd(R.raw.breath_out)?.let { afd ->
                breathOutPlayer = MediaPlayer().apply {
                    setDataSource(
                        afd.fileDescriptor,
                        afd.startOffset,
                        afd.length
                    )
                    afd.close()
                    prepare()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Sets the labels for the initial method and overwrites the breathing duration with that
        // method's default.
        bindPresetLabels(currentPreset)
        updateBreathingTimer()

        viewFocus = inflater.inflate(R.layout.view_sound_tab_focus, containerPages, false)
        pomodoroView = viewFocus.findViewById(R.id.pomodoro_view)
        btnToggleFocus = viewFocus.findViewById(R.id.btn_toggle_focus)
        tvFocusStatus = viewFocus.findViewById(R.id.tv_focus_status)
        val accent = palette.accent
        btnToggleFocus.backgroundTintList = ColorStateList.valueOf(
            WoodUtils.applyAlpha(0.2f, accent)
        )
        btnToggleFocus.setTextColor(accent)
        val focus25 = viewFocus.findViewById<TextView>(R.id.chip_focus_25)
        val focus45 = viewFocus.findViewById<TextView>(R.id.chip_focus_45)
        val focus60 = viewFocus.findViewById<TextView>(R.id.chip_focus_60)
        focus25.setOnClickListener { setFocusMinutes(25) }
        focus45.setOnClickListener { setFocusMinutes(45) }
        focus60.setOnClickListener { setFocusMinutes(60) }
        // Stopping resets the countdown instead of pausing it; starting builds a fresh timer from
        // focusRemainingSec, which equals the full length whenever no run is active.
        btnToggleFocus.setOnClickListener {
            if (timerActive) {
                timerActive = false
                mainTimer?.cancel()
                focusRemainingSec = focusDefaultSec
                updateFocusTimer()
            } else {
                timerActive = true
                mainTimer = object : CountDownTimer(focusRemainingSec * 1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates: 1,499,600 ms left gives 1499 seconds, shown
                        // as 24:59.
                        focusRemainingSec = (millisUntilFinished / 1000).toInt()
                        updateFocusTimer()
                    }

                    // On completion the run ends and the dial returns to the full length without
                    // further action.
                    override fun onFinish() {
                        timerActive = false
                        focusRemainingSec = focusDefaultSec
                        updateFocusTimer()
                    }
                }.start()
            }
        }
        updateFocusTimer()

        viewSettings = inflater.inflate(R.layout.view_sound_tab_settings, containerPages, false)
        tvTimerStatus = viewSettings.findViewById(R.id.tv_timer_status)
        // Read after binding tvTimerStatus, so it holds the layout's initial text before any timer
        // overwrites it.
        timerIdleStatus = tvTimerStatus.text
        tvTimerCountdown = viewSettings.findViewById(R.id.tv_timer_countdown)
        btnCancelTimer = viewSettings.findViewById(R.id.btn_cancel_timer)
        val chip15 = viewSettings.findViewById<TextView>(R.id.chip_timer_15)
        val chip30 = viewSettings.findViewById<TextView>(R.id.chip_timer_30)
        val chip45 = viewSettings.findViewById<TextView>(R.id.chip_timer_45)
        val chip60 = viewSettings.findViewById<TextView>(R.id.chip_timer_60)
        // Each chip starts a fresh timer and replaces any running one.
        chip15.setOnClickListener { startShutdownTimer(15) }
        chip30.setOnClickListener { startShutdownTimer(30) }
        chip45.setOnClickListener { startShutdownTimer(45) }
        chip60.setOnClickListener { startShutdownTimer(60) }
        // Cancelling clears the countdown and restores the idle text; it does not stop any sound.
        btnCancelTimer.setOnClickListener {
            shutdownTimer?.cancel()
            shutdownTimer = null
            tvTimerCountdown.text = ""
            tvTimerStatus.text = timerIdleStatus
            btnCancelTimer.visibility = View.GONE
        }
        // The picker calls applyTheme when the user picks an appearance.
        appearancePicker = ThemeChooserView(this) { applyTheme() }
        // Assumes the settings layout root is a ViewGroup whose first child is a LinearLayout; any
        // other structure throws ClassCastException here.
        val settingsRoot = viewSettings as ViewGroup
        val settingsColumn = settingsRoot.getChildAt(0) as LinearLayout
        settingsColumn.addView(
            appearancePicker,
            0,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = WoodUtils.dpToPx(this@WhitenoiseMainActivity, 10f)
            }
        )
        // Side and bottom insets pad the whole root, while the top inset goes to the header with
        // 12 dp extra. At density 3 and a 72 px status bar, the header's top padding becomes 72 +
        // 36 = 108 px. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { _, insets ->
            val scale = resources.displayMetrics.density
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            rootLayout.setPadding(
                bars.left,
                0,
                bars.right,
                bars.bottom
            )
            headerLayout.updatePadding(top = bars.top + (12 * scale).roundToInt())

            insets
        }

        // Runs after every page and adapter exists, because applyTheme touches all of them.
        applyTheme()

        // Falls back to the sounds tab on a first launch or when no tab was saved.
        val initialTab = savedInstanceState?.getInt("wn_tab", TAB_SOUNDS) ?: TAB_SOUNDS
        // Even when the index equals the default currentTab, showTab proceeds, because the
        // container is still empty.
        showTab(initialTab)

        // Launched in lifecycleScope, so it is cancelled if the activity is destroyed first; a
        // failure is only printed.
        lifecycleScope.launch {
            try {
                soundManager.warmNext(soundManager.activePlayingId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Re-resolves the palette and asks for fresh insets, so the padding and colours match the new
     * configuration without a restart.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyTheme()
        ViewCompat.requestApplyInsets(rootLayout)
    }

    /**
     * Also runs from onCreate, from onResume and from the appearance picker's callback, so each
     * call must be safe to repeat.
     */
    fun applyTheme() {
        palette = PaletteResolver.resolve(this)
        findViewById<ImageView>(R.id.wn_background)
            .setImageResource(
                if (palette.night) {
                    R.drawable.white_noise_background_night
                } else {
                    R.drawable.white_noise_background_day
                }
            )
        val content = findViewById<View>(R.id.wn_content)
        palette.applyTo(content)
        // Detached pages are repainted too, so a page shows the current theme the moment showTab
        // attaches it.
        listOf(viewSounds, viewPresets, viewBreathing, viewFocus, viewSettings).forEach { palette.applyTo(it) }
        // Rebinding forces the visible rows of both lists to redraw after the palette has changed.
        soundAdapter.notifyDataSetChanged()
        presetAdapter.notifyDataSetChanged()
        breathingView.theme = palette
        breathingView.titlePaint.color = palette.text
        breathingView.hintPaint.color = palette.secondary
        breathingView.invalidate()
        pomodoroView.theme = palette
        pomodoroView.textPaint.color = palette.text
        pomodoroView.trackPaint.color = palette.border
        pomodoroView.invalidate()
        appearancePicker.refreshTheme()
        updateTabStyles()
        window.statusBarColor = Color.TRANSPARENT
        // Light bar icons are used for day palettes and dark icons for night palettes.
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = !palette.night
            isAppearanceLightNavigationBars = !palette.night
        }
        // Large fonts or narrow screens get a single-column sound grid
        val horizontal = resources.configuration.fontScale > 1.3f || resources.configuration.screenWidthDp < 360
        (rvSoundsGrid.layoutManager as GridLayoutManager).spanCount = if (horizontal) 1 else 2
    }

    /**
     * Repeating a tap on the current tab does nothing, but the childCount check lets the first
     * call in onCreate through even when index equals the starting currentTab.
     */
    fun showTab(index: Int) {
        if (index == currentTab && containerPages.childCount > 0) return
        currentTab = index
        containerPages.removeAllViews()
        updateTabStyles()
        when (index) {
            TAB_SOUNDS -> containerPages.addView(viewSounds)
            TAB_PRESETS -> {
                containerPages.addView(viewPresets)
                // Presets are reloaded every time this tab is opened, so mixes saved elsewhere
                // show up.
                loadPresetsCoroutine()
            }
            TAB_BREATHING -> containerPages.addView(viewBreathing)
            TAB_FOCUS -> containerPages.addView(viewFocus)
            TAB_SETTINGS -> containerPages.addView(viewSettings)
        }
    }

    private fun loadPresetsCoroutine() {
        // Only the newest request may update the list
        val seq = ++requestSeq
        lifecycleScope.launch {
            // Reading the store runs on the IO dispatcher; the adapter is updated back on the main
            // thread after withContext returns.
            val list = withContext(Dispatchers.IO) { dataManager.getPresets() }
            if (seq == requestSeq) { presetAdapter.items = list; presetAdapter.notifyDataSetChanged() }
        }
    }

    /**
     * Builds a new timer for each session; callers toggle on breathingActive, so a second timer is
     * not started while one runs.
     */
    fun startBreathing() {
        breathingActive = true
        btnToggleBreathing.text = "\u505c\u6b62\u7ec3\u4e60"
        btnToggleBreathing.backgroundTintList = ColorStateList.valueOf(palette.activeTint())
        tvBreathingStatus.text = "\u7ec3\u4e60\u8fdb\u884c\u4e2d \u00b7 \u4fdd\u6301\u4e13\u6ce8\u4e0e\u677e\u5f1b"
        lastPhase = null
        val method = currentPreset
        // Inhaling always takes 4 seconds
        val cycleSeconds = 4 + method.hold + method.exhale + method.holdAfter
        // breathingRemainingSec equals the chosen length here, because stopBreathing and the
        // selection methods reset it.
        val totalMillis = breathingRemainingSec * 1000L
        breathingTimer = object : CountDownTimer(totalMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                breathingRemainingSec = (millisUntilFinished / 1000).toInt()
                updateBreathingTimer()
                // Elapsed time is measured from the session start, so at 21 seconds in, a
                // 16-second cycle is at second 21 % 16 = 5.
                val elapsedSec = ((totalMillis - millisUntilFinished) / 1000).toInt()
                val phase = breathingView.showCycleSecond(method, elapsedSec % cycleSeconds)
                // lastPhase is null at the start, so the first tick always plays the cue for its
                // phase.
                if (phase != lastPhase) {
                    lastPhase = phase
                    when (phase) {
                        BreathingPhase.INHALE -> breathInPlayer
                        BreathingPhase.EXHALE -> breathOutPlayer
                        else -> null
                    }?.run {
                        seekTo(0)
                        start()
                    }
                }
            }

            // The natural end goes through the same reset path as a manual stop.
            override fun onFinish() {
                stopBreathing()
            }
        }.start()
    }

    /**
     * Ignored during a run; otherwise it sets both the length and the remaining time, so the dial
     * shows a full ring.
     */
    fun setFocusMinutes(minutes: Int) {
        if (timerActive) return
        focusDefaultSec = minutes * 60
        focusRemainingSec = focusDefaultSec
        updateFocusTimer()
    }

    /**
     * 15 minutes gives 900,000 ms; a tick at 754,321 ms left shows 754 s as 12:34.
     */
    fun startShutdownTimer(minutes: Int) {
        shutdownTimer?.cancel()
        val millis = minutes * 60 * 1000L
        tvTimerStatus.text = "\u5df2\u5f00\u542f $minutes \u5206\u949f\u5b9a\u65f6\u5173\u673a"
        btnCancelTimer.visibility = View.VISIBLE
        shutdownTimer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val sec = millisUntilFinished / 1000
                tvTimerCountdown.text = String.format(Locale.CHINA, "%02d:%02d", sec / 60, sec % 60)
            }

            override fun onFinish() {
                // On expiry it stops every sound and resets the settings labels; the activity
                // itself stays open.
                soundManager.stopAll()
                updateActiveCount()
                tvTimerCountdown.text = ""
                tvTimerStatus.text = timerIdleStatus
                btnCancelTimer.visibility = View.GONE
            }
        }.start()
        Toast.makeText(this, "\u5df2\u8bbe\u7f6e\u5b9a\u65f6\u5173\u673a\uff1a$minutes \u5206\u949f", Toast.LENGTH_SHORT).show()
    }

    /**
     * Choosing a method also resets the duration to that method's default, overriding an earlier
     * duration chip.
     */
    private fun bindPresetLabels(method: Direction) {
        tvBreathingTitle.text = method.name
        tvBreathingSubtitle.text = method.subtitle
        tvBreathingDesc.text = method.description
        breathingDefaultSec = method.defaultDurationMinutes * 60
        breathingRemainingSec = breathingDefaultSec
        updateBreathingTimer()
    }

    /**
     * Also called from onFinish, so it must work whether or not the timer is still running.
     */
    fun stopBreathing() {
        breathingActive = false
        breathingTimer?.cancel()
        btnToggleBreathing.text = "\u5f00\u59cb\u547c\u5438\u7ec3\u4e60"
        btnToggleBreathing.backgroundTintList = ColorStateList.valueOf(palette.activeTint())
        tvBreathingStatus.text = "\u51c6\u5907\u5c31\u7eea \u00b7 \u70b9\u51fb\u5f00\u59cb\u7ec3\u4e60"
        breathingRemainingSec = breathingDefaultSec
        lastPhase = null
        updateBreathingTimer()
        // Stops the circle's animation and puts it back in the READY state at scale 0.3 with no
        // countdown.
        breathingView.animator?.cancel()
        breathingView.phase = BreathingPhase.READY
        breathingView.countdown = 0
        breathingView.scale = 0.3f
        breathingView.invalidate()
    }

    fun updateBreathingTimer() {
        val minutes = breathingRemainingSec / 60
        val seconds = breathingRemainingSec % 60
        // 300 seconds shows as 05:00.
        tvBreathingTimer.text = String.format(Locale.CHINA, "\u5269\u4f59\u65f6\u95f4 %02d:%02d", minutes, seconds)
    }

    fun updateFocusTimer() {
        val minutes = focusRemainingSec / 60
        val seconds = focusRemainingSec % 60
        // With 45 minutes chosen (2700 s) and 900 s left, progress is 900 / 2700 ≈ 0.33; coerceIn
        // keeps the ring within 0 to 1.
        val progress = focusRemainingSec.toFloat() / focusDefaultSec
        pomodoroView.timeText = String.format(Locale.CHINA, "%02d:%02d", minutes, seconds)
        pomodoroView.progress = progress.coerceIn(0f, 1f)
        pomodoroView.invalidate()
    }

    private fun selectBreathingDuration(minutes: Int, chip: TextView, chips: Array<TextView>) {
        // Ignored during a session, so the length and countdown cannot change mid-run.
        if (breathingActive) return
        breathingDefaultSec = minutes * 60
        breathingRemainingSec = breathingDefaultSec
        updateBreathingTimer()
        updateChipSelection(chip, chips)
    }

    private fun selectPreset(chips: Array<TextView>, chip: TextView, method: Direction) {
        // Ignored during a session, because startBreathing captured the method and cycle length at
        // the start.
        if (breathingActive) return
        currentPreset = method
        bindPresetLabels(method)
        updateChipSelection(chip, chips)
    }

    /**
     * One selected drawable is built per call, and one normal drawable instance is shared by every
     * unselected chip.
     */
    private fun updateChipSelection(selected: TextView, chips: Array<TextView>) {
        val accent = palette.accent
        val secondary = palette.secondary
        val radius = WoodUtils.dpToPx(this, 20f).toFloat()
        val stroke = WoodUtils.dpToPx(this, 1f)
        val selectedBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setColor(WoodUtils.applyAlpha(0.2f, accent))
            setStroke(stroke, accent)
        }
        val normalBackground = palette.createBackground(this, false, 20f)
        for (chip in chips) {
            chip.isSelected = chip == selected
            if (chip == selected) {
                chip.background = selectedBackground
                chip.setTextColor(accent)
            } else {
                chip.background = normalBackground
                chip.setTextColor(secondary)
            }
        }
    }

    private fun updateTabStyles() {
        // The list order must match the TAB_ constants, because a tab's list position is compared
        // with currentTab.
        listOf(tabSounds, tabPresets, tabBreathing, tabFocus, tabSettings).forEachIndexed { i, tab ->
            tab.isSelected = currentTab == i
            tab.background = if (tab.isSelected) {
                palette.createBackground(this, true, 20f)
            } else {
                null
            }
            tab.setTextColor(if (tab.isSelected) palette.accent else palette.secondary)
        }
    }

    /**
     * Makes the navigation bar transparent, turns off the system contrast scrim on Android Q and
     * later, and hides the navigation bar; a swipe shows it only temporarily.
     */
    override fun setupSystemBars() {
        window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        WindowInsetsControllerCompat(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.navigationBars())
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the navigation bar again each time the window regains focus, since the system can
        // bring it back while focus is away.
        if (hasFocus) setupSystemBars()
    }

    /**
     * Refreshes the counter, shows the stop button only when at least one sound plays, and rebinds
     * the grid so tiles reflect their playing state.
     */
    fun updateActiveCount() {
        val count = soundManager.getActiveCount()
        tvActiveCount.text = getString(R.string.wn_active_count, count)
        btnStopAll.visibility = if (count > 0) View.VISIBLE else View.GONE
        soundAdapter.notifyDataSetChanged()
    }

    /**
     * Looked up in onCreate, which runs before onResume, where these are used.
     */
    private var rainOverlayView: RainOverlayView? = null
    private var campfireView: CampfireView? = null

    /**
     * Reads the dynamic-background preference on every resume, with a default of true, so a change
     * made while paused takes effect.
     */
    override fun onResume() {
        super.onResume()
        val isEnabled = ((dataManager.prefs as PrefsHolder).preferences as SharedPreferences)
            .getBoolean("key_dynamic_bg", true)
        if (isEnabled) {
            rainOverlayView?.let {
                it.visibility = View.VISIBLE
                // The flag is set and a frame is posted only when it was off, so repeated resumes
                // do not post extra frame requests.
                if (!it.attached) {
                    it.attached = true
                    it.postInvalidateOnAnimation()
                }
            }
            campfireView?.let {
                it.visibility = View.VISIBLE
                if (!it.animating) {
                    it.animating = true
                    it.postInvalidateOnAnimation()
                }
            }
        } else {
            rainOverlayView?.let {
                it.attached = false
                it.visibility = View.GONE
            }
            campfireView?.let {
                it.animating = false
                it.visibility = View.GONE
            }
        }

        // Reapplies the theme so a day or night change made while paused is picked up; the check
        // skips this if the picker was never created.
        if (::appearancePicker.isInitialized) applyTheme()
    }

    /**
     * Turns off both overlay flags while the screen is not in front.
     */
    override fun onPause() {
        super.onPause()
        rainOverlayView?.attached = false
        campfireView?.animating = false
    }

    /**
     * Cancelling the timers stops their callbacks from touching views after destruction; releasing
     * the players frees their media resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainTimer?.cancel()
        shutdownTimer?.cancel()
        breathingTimer?.cancel()
        try {
            breathInPlayer?.release()
            breathOutPlayer?.release()
        } catch (e: Exception) {
        }
    }

    companion object {
        /** The chip handlers of PresetClickListener: pick a breathing method or a duration. */
        fun selectPreset(activity: WhitenoiseMainActivity, chips: Array<TextView>, chip: TextView, method: Direction) = activity.selectPreset(chips, chip, method)

        /**
         * Delegates to the private duration handler; its argument order differs from the private
         * method's, with minutes first and the activity third.
         */
        fun selectBreathingDuration(minutes: Int, chip: TextView, activity: WhitenoiseMainActivity, chips: Array<TextView>) = activity.selectBreathingDuration(minutes, chip, chips)

        /**
         * Equals TAB_SOUNDS and is the starting value of currentTab.
         */
        const val DEFAULT_TAB = 0
        private const val TAB_SOUNDS = 0
        private const val TAB_PRESETS = 1
        private const val TAB_BREATHING = 2
        private const val TAB_FOCUS = 3
        private const val TAB_SETTINGS = 4
    }
}
