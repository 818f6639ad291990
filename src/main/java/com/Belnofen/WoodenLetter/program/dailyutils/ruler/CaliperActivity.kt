/*
 * Shows an on-screen caliper whose two edges are kept in pixels in a shared CaliperState, drawn by
 * CaliperView, and read out in millimetres using the current calibration scale. onCreate picks the
 * scale from CaliperCalibrationRead, restores saved edge positions, then builds the header,
 * reading and controls above the scale view. Each control, and the view through its render
 * callback, changes the state and then calls render, which brings ticks, handles, the reading text
 * and button states in line with it. updateCalibrationState re-reads the calibration on resume, on
 * return from the calibration screen and through the supplier registered in onStart; it applies a
 * new scale and ends the lock. Every lifecycle step first checks isAccessAllowed, which finishes
 * the activity when CaliperAccess.isMember is false.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.bumptech.glide.OooO0o_2

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.ConfigurationCompat
import blocks.ResultSupplier
import OooOOoo.SystemBarsPaddingListener

import measure.isPositiveFinite
import measure.isPositiveFloat
import measure.tickStepMm

import androidx.core.view.ViewCompat

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sign

class CaliperActivity : BaseActivity() {

    /**
     * Registered as a property initializer because the activity result API needs the launcher
     * registered before the activity reaches STARTED. The isInitialized check covers an onCreate
     * that returned early without building views. The lock is released even when the calibration
     * read back is unchanged, because updateCalibrationState only releases it on a change.
     */
    private val calibrationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && ::rootLayout.isInitialized &&
            isAccessAllowed()
        ) {
            releaseLock()
            updateCalibrationState()
        }
    }

    /**
     * The same object is passed to CaliperView, so edge changes made here and in the view are seen
     * by both sides without copying.
     */
    private lateinit var state: CaliperState
    private lateinit var scaleView: CaliperView
    private lateinit var readingView: AppCompatTextView
    private lateinit var approximateSign: TextView
    private lateinit var calibrationButton: AppCompatButton
    private lateinit var hintView: TextView
    private lateinit var selectLeftButton: AppCompatButton
    private lateinit var selectRightButton: AppCompatButton
    private lateinit var decreaseButton: AppCompatButton
    private lateinit var increaseButton: AppCompatButton
    private lateinit var lockButton: AppCompatButton
    private lateinit var rootLayout: LinearLayout
    /**
     * The calibration last applied to the state. updateCalibrationState compares it by equality to
     * detect a change, and its displaySignature and status name go into the saved state.
     */
    private lateinit var appliedCalibration: CaliperCalibrationRead
    /**
     * Readings below 10000 mm use this format: one decimal, no grouping, HALF_UP. For example 38.5
     * prints "38.5", or "38,5" in a comma-decimal locale.
     */
    private lateinit var numberFormat: NumberFormat
    /**
     * Pattern "0.0E0" is used for readings of 10000 mm or more. For example 12345.6 prints
     * "1.2E4".
     */
    private lateinit var largeNumberFormat: DecimalFormat
    /**
     * True only when the status is CALIBRATED. It hides the ≈ sign and picks the exact rather than
     * the estimated spoken reading.
     */
    private var calibrated = false
    /**
     * Starts as null so the first render always sets the lock button's text, tint and icon. After
     * that they change only when the lock flips.
     */
    private var lastLocked: Boolean? = null
    /**
     * Release callbacks obtained in onStart. onStop invokes each one and clears it, so the next
     * onStart registers fresh ones.
     */
    private var memberStateRelease: (() -> Unit)? = null
    private var latch: ResultSupplier? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves the lateinit fields unset. This is why the lifecycle methods and
        // the result callback check isInitialized before touching them.
        if (isFinishing || !isAccessAllowed()) return

        // Takes the first configured locale and falls back to the JVM default when the list gives
        // none.
        val locale = ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()
        numberFormat = NumberFormat.getNumberInstance(locale).apply {
            isGroupingUsed = false
            minimumFractionDigits = 1
            maximumFractionDigits = 1
            roundingMode = RoundingMode.HALF_UP
        }
        largeNumberFormat = DecimalFormat(
            "0.0E0",
            DecimalFormatSymbols.getInstance(locale)
        )
        appliedCalibration = CaliperCalibrationRead.read(this)
        // 160 px per inch when no usable calibration exists
        val initialScale =
            appliedCalibration.pixelsPerMm.takeIf { it.isPositiveFloat() } ?: 6.299212598425197
        // The right edge is selected. The edges start 24 mm and 62.5 mm worth of pixels into the
        // scale, giving an initial reading of 38.5 mm at any scale.
        val initialState = CaliperState().apply {
            selectedSide = EdgeSide.RIGHT
            scalePxPerMm = initialScale
            leftPx = 24.0 * initialScale
            rightPx = 62.5 * initialScale
        }
        state = initialState

        // Restoring needs both edge keys. A missing KEY_LEFT_ACTIVE reads as false, which selects
        // the right edge.
        if (savedInstanceState?.containsKey(KEY_LEFT_PX) == true &&
            savedInstanceState.containsKey(KEY_RIGHT_PX)
        ) {
            val savedSide = if (savedInstanceState.getBoolean(KEY_LEFT_ACTIVE)) {
                EdgeSide.LEFT
            } else {
                EdgeSide.RIGHT
            }
            val savedLeft = savedInstanceState.getDouble(KEY_LEFT_PX)
            val savedRight = savedInstanceState.getDouble(KEY_RIGHT_PX)
            // The lock is carried over only if it was on and the saved scale, display signature
            // and status all equal the current ones. Otherwise the positions come back unlocked,
            // because the same pixels could now mean a different length.
            val samePresentation = savedInstanceState.getBoolean(KEY_LOCKED) &&
                    savedInstanceState.getDouble(KEY_SAVED_SCALE) == initialState.scalePxPerMm &&
                    savedInstanceState.getString(KEY_SAVED_DISPLAY) == appliedCalibration.displaySignature &&
                    savedInstanceState.getString(KEY_SAVED_STATUS) == appliedCalibration.status.name
            // A pair that is non-finite, negative or inverted (right < left) is dropped whole, and
            // the defaults above stay in place.
            if (savedLeft.isFinite() && savedRight.isFinite() &&
                savedLeft >= 0.0 && savedRight >= savedLeft
            ) {
                initialState.leftPx = savedLeft
                initialState.rightPx = savedRight
                initialState.selectedSide = savedSide
                initialState.displayLocked = samePresentation
                initialState.settle()
            }
        }

        com.bumptech.glide.OooO_2.setUpCaliperWindow(this)

        val sourceConfiguration = resources.configuration
        val sourceWidthDp = sourceConfiguration.screenWidthDp
        val sourceFontScale = sourceConfiguration.fontScale
        // For example, 400dp wide gives a stacked layout, and so does 600dp at font scale 1.5. At
        // 600dp and font scale 1.0 the reading and controls sit side by side.
        val stackedLayout = sourceWidthDp < 560 ||
            (sourceWidthDp < 760 && sourceFontScale > 1.3f)
        // For example, 340dp, or 450dp at font scale 1.5, stack the controls vertically.
        val compactControls = sourceWidthDp < 350 ||
            (sourceWidthDp < 500 && sourceFontScale > 1.3f)
        val pagePadding = dp(if (stackedLayout) 16 else 24)

        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pagePadding, dp(3), pagePadding, dp(12))
            addView(
                buildHeader(),
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
            addView(
                buildReading(stackedLayout, compactControls),
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = dp(3) }
            )
        }

        // The root stacks the scrollable header-and-reading block above the scale view. The two
        // parts are sized differently in the layout params below.
        rootLayout = LinearLayout(this).apply {
            id = R.id.caliper_root
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(colorOf(R.color.caliper_surface))
            addView(
                MaxHeightScrollView(context).apply {
                    addView(
                        content,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                },
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
        // The view gets the same state object and render as its callback, so drags inside the view
        // refresh the reading and controls here.
        scaleView = CaliperView(this, state, this::render).apply {
            id = R.id.caliper_scale
        }
        // Zero height with weight 1 gives the scale view all the height left below the scroll
        // area.
        rootLayout.addView(
            scaleView,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1f
            )
        )

        setContentView(rootLayout)
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, SystemBarsPaddingListener(11))
        ViewCompat.requestApplyInsets(rootLayout)
        // This must run after the views exist: it writes to calibrationButton, hintView and
        // approximateSign, and ends in render, which needs lockButton.
        updateCalibrationState()
        com.bumptech.glide.OooO_2.hideSystemBars(this, rootLayout)
    }

    override fun onResume() {
        super.onResume()
        if (::rootLayout.isInitialized && isAccessAllowed()) {
            // The calibration can change while the activity is paused, so it is read again each
            // time it resumes.
            updateCalibrationState()
            com.bumptech.glide.OooO_2.hideSystemBars(this, rootLayout)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The guard skips saving when onCreate returned early. The calibration signature and
        // status are saved so onCreate can decide whether the lock still applies.
        if (::state.isInitialized) {
            outState.putDouble(KEY_LEFT_PX, state.leftPx)
            outState.putDouble(KEY_RIGHT_PX, state.rightPx)
            outState.putBoolean(KEY_LEFT_ACTIVE, state.selectedSide == EdgeSide.LEFT)
            outState.putBoolean(KEY_LOCKED, state.displayLocked)
            outState.putDouble(KEY_SAVED_SCALE, state.scalePxPerMm)
            outState.putString(KEY_SAVED_DISPLAY, appliedCalibration.displaySignature)
            outState.putString(KEY_SAVED_STATUS, appliedCalibration.status.name)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        if (::state.isInitialized && isAccessAllowed()) {
            // The callback calls isAccessAllowed, which finishes the activity when membership is
            // gone.
            memberStateRelease = CaliperAccess.observeMemberState { isAccessAllowed() }
            // The supplier passed in re-reads the calibration unless the activity is finishing.
            // The returned value is kept so onStop can invoke it.
            latch = com.bumptech.glide.OooO_2.OooOoO(this, object : ResultSupplier {
                override fun invoke() = if (!isFinishing) updateCalibrationState() else Unit
            })
        }
    }

    override fun onStop() {
        // Each handle is invoked once and then nulled, so a later onStop without a matching
        // onStart does nothing twice.
        memberStateRelease?.invoke()
        memberStateRelease = null
        latch?.invoke()
        latch = null
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && ::rootLayout.isInitialized) {
            com.bumptech.glide.OooO_2.hideSystemBars(this, rootLayout)
        }
    }

    /**
     * The header holds the back button, the title, the hint (which takes the spare width through
     * weight 1) and the calibration button. updateCalibrationState fills the hint and calibration
     * button text later.
     */
    private fun buildHeader() = LinearLayout(this).apply {
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = dp(52)
        addView(
            createButton(
                R.id.caliper_back,
                14,
                colorOf(R.color.caliper_ink),
                rippledRoundedBackground(Color.TRANSPARENT, 22)
            ).apply {
                contentDescription = getString(R.string.caliper_back_description)
                // A 22dp icon inset 11dp on each side exactly fills the 44dp button: 11 + 22 + 11
                // = 44.
                foreground = InsetDrawable(
                    tintedIcon(R.drawable.ic_baseline_arrow_back_24, colorOf(R.color.caliper_ink), 22),
                    dp(11)
                )
                setOnClickListener { finish() }
            },
            LinearLayout.LayoutParams(dp(44), dp(44))
        )
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(text(18, colorOf(R.color.caliper_ink)).apply {
                id = R.id.caliper_title_label
                setText(R.string.caliper_title)
                setTypeface(typeface, Typeface.BOLD)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            hintView = text(11, colorOf(R.color.caliper_muted)).apply {
                id = R.id.caliper_hint
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            addView(
                hintView,
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                    marginStart = dp(12)
                    marginEnd = dp(8)
                }
            )
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        calibrationButton = createButton(
            R.id.caliper_calibration,
            13,
            colorOf(R.color.caliper_accent),
            rippledRoundedBackground(Color.TRANSPARENT, 12)
        ).apply {
            setPadding(dp(8), dp(4), dp(8), dp(4))
            compoundDrawablePadding = dp(6)
            setOnClickListener { launchCalibration() }
        }
        addView(calibrationButton, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * The reading column and the controls sit side by side or stacked, as onCreate decided from
     * the screen width and font scale.
     */
    private fun buildReading(
        stacked: Boolean,
        compactControls: Boolean,
    ) = LinearLayout(this).apply {
        orientation = if (stacked) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        gravity = Gravity.BOTTOM
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(text(12, colorOf(R.color.caliper_muted)).apply { setText(R.string.caliper_distance) })
            addView(LinearLayout(context).apply {
                gravity = Gravity.BOTTOM
                val mono = Typeface.create("sans-serif-condensed", Typeface.BOLD)
                approximateSign = text(26, colorOf(R.color.caliper_accent)).apply {
                    text = "≈"
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }
                addView(
                    approximateSign,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { marginEnd = dp(4) }
                )
                readingView = AppCompatTextView(context, null).apply {
                    id = R.id.caliper_reading
                    textSize = 56f
                    setTextColor(colorOf(R.color.caliper_accent))
                    typeface = mono
                    letterSpacing = -0.035f
                    fontFeatureSettings = "tnum"
                    includeFontPadding = false
                    val metrics = resources.configuration
                    // For example, a 400dp screen gives 320, while 300dp gives 220, raised to 240.
                    // Side by side needs at least 560dp, so the width there lands between 240dp
                    // (560 − 80 = 480, halved) and the 260dp cap.
                    val availableWidth = (metrics.screenWidthDp - 80).coerceAtLeast(240)
                    maxWidth = dp(
                        if (stacked) availableWidth.coerceAtMost(260) else 260.coerceAtMost(availableWidth / 2)
                    )
                    maxLines = 1
                    // Autosize picks from these sizes the largest that fits the reading on its one
                    // line within maxWidth.
                    val readingTextSizes = intArrayOf(22, 28, 36, 44, 50, 56)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        setAutoSizeTextTypeUniformWithPresetSizes(
                            readingTextSizes,
                            TypedValue.COMPLEX_UNIT_SP,
                        )
                    } else {
                        setAutoSizeTextTypeUniformWithPresetSizes(
                            readingTextSizes,
                            TypedValue.COMPLEX_UNIT_SP,
                        )
                    }
                    // Polite live region, so screen readers announce a new reading without cutting
                    // off other speech.
                    accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
                }
                addView(readingView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                addView(text(15, colorOf(R.color.caliper_accent)).apply {
                    setText(R.string.caliper_unit)
                    typeface = mono
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = dp(7)
                    bottomMargin = dp(3)
                })
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        // This zero-width spacer with weight pushes the controls to the end of the row. It is not
        // added in the stacked layout, where it would take vertical space.
        if (!stacked) addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
        addView(
            controlsLayout(vertical = compactControls),
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                if (stacked) {
                    topMargin = dp(6)
                } else {
                    marginStart = dp(12)
                }
            }
        )
    }

    /**
     * Builds the left/right toggle pair, the step buttons with their step label, and the lock
     * button. When vertical is true the lock button drops below the others, aligned to the end.
     */
    private fun controlsLayout(vertical: Boolean): LinearLayout {
        val actions = LinearLayout(this).apply {
            orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            gravity = Gravity.BOTTOM
        }
        actions.addView(LinearLayout(actions.context).apply {
            gravity = Gravity.BOTTOM
            selectLeftButton = sideButton(R.id.caliper_select_left, R.string.caliper_left, EdgeSide.LEFT)
            selectRightButton = sideButton(R.id.caliper_select_right, R.string.caliper_right, EdgeSide.RIGHT)
            addView(LinearLayout(context).apply {
                background = roundedBackground(colorOf(R.color.caliper_board), 14, lineColor())
                setPadding(dp(1), dp(1), dp(1), dp(1))
                addView(selectLeftButton)
                addView(selectRightButton)
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = dp(8)
            })

            // The same 0.5 mm as adjust uses, formatted per locale, fills the step label and both
            // buttons' descriptions.
            val stepText = numberFormat.format(0.5)
            decreaseButton = stepButton(R.id.caliper_decrease, "−", stepText, R.string.caliper_decrease_description, -1)
            increaseButton = stepButton(R.id.caliper_increase, "+", stepText, R.string.caliper_increase_description, 1)
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                addView(text(11, colorOf(R.color.caliper_muted)).apply {
                    id = R.id.caliper_step_label
                    includeFontPadding = false
                    gravity = Gravity.CENTER
                    text = getString(R.string.caliper_step, stepText)
                }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = dp(3)
                })
                addView(LinearLayout(context).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(dp(1), dp(1), dp(1), dp(1))
                    background = roundedBackground(Color.TRANSPARENT, 12, lineColor())
                    addView(decreaseButton, LinearLayout.LayoutParams(dp(44), dp(44)))
                    // A 1dp divider between the two 44dp step buttons.
                    addView(View(context).apply { setBackgroundColor(lineColor()) }, LinearLayout.LayoutParams(dp(1), dp(44)))
                    addView(increaseButton, LinearLayout.LayoutParams(dp(44), dp(44)))
                }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        lockButton = createButton(
            R.id.caliper_lock,
            13,
            colorOf(R.color.caliper_on_accent),
            rippledSelectableBackground(colorOf(R.color.caliper_accent), colorOf(R.color.caliper_soft), 12)
        ).apply {
            setPadding(dp(12), dp(5), dp(12), dp(5))
            compoundDrawablePadding = dp(7)
            setOnClickListener {
                // The lock only toggles when the state is scrollable. render still runs so the
                // buttons reflect the current state either way.
                if (state.isScrollable) state.displayLocked = !state.displayLocked
                render()
            }
        }
        actions.addView(lockButton, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            if (vertical) {
                gravity = Gravity.END
                topMargin = dp(6)
            } else {
                marginStart = dp(8)
            }
        })
        return actions
    }

    /**
     * Runs after every state change, from here and from CaliperView. It does nothing until
     * lockButton exists, since the controls below are read without checks.
     */
    private fun render() {
        if (!::lockButton.isInitialized) return

        // Rebuild the tick marks only when scale or ruler geometry changed
        val view = scaleView
        val ticks = view.ticks
        val viewState = view.state
        val scalePx = viewState.scalePxPerMm
        // The tick list is a cache keyed on scale, zero offset and length. Moving an edge alone
        // does not rebuild it.
        if (view.tickScale != scalePx || view.tickZero != viewState.zeroPx ||
            view.tickLength != viewState.lengthPx
        ) {
            view.tickScale = scalePx
            view.tickZero = viewState.zeroPx
            view.tickLength = viewState.lengthPx
            ticks.clear()
            if (viewState.isScrollable) {
                // stepPx is the tick spacing in pixels. The index is capped at 2000, so at most
                // 2001 ticks are built. For example, scale 6.3 with a 1 mm step over 630px gives
                // stepPx 6.3, lastIndex 100 and 101 ticks.
                val stepMm = tickStepMm(view.tickScale, view.tickLength)
                val stepPx = view.tickScale * stepMm
                if (stepPx.isPositiveFinite()) {
                    val lastIndex = floor(view.tickLength / stepPx).coerceAtMost(2000.0).toInt()
                    for (index in 0..lastIndex) {
                        val position = (index * stepPx + view.tickZero).toFloat()
                        // Every tick is major when the step is 10 mm or more, or else every tenth
                        // one is. Every fifth is middle. The levels are 2/1/0, and only major
                        // ticks below 100000 get a label from the view's labelFormat.
                        val major = stepMm >= 10.0 || index % 10 == 0
                        val middle = index % 5 == 0
                        val value = index * stepMm
                        val label = if (major && value < 100000.0) view.labelFormat.format(value) else null
                        ticks.add(CaliperTick(position, if (major) 2 else if (middle) 1 else 0, label))
                    }
                }
            }
        }
        view.updateHandles()

        val ready = state.isScrollable
        val editable = ready && !state.displayLocked
        // When editing is not allowed, any drag in progress is cancelled, so a lock or loss of
        // scroll takes effect at once.
        if (!editable) view.cancelInteraction()
        view.setHandleState(view.leftHandle, EdgeSide.LEFT, editable)
        view.setHandleState(view.rightHandle, EdgeSide.RIGHT, editable)
        view.invalidate()

        // The distance in mm is the pixel gap over pixels per mm. For example, the default edges
        // at scale 6.3 are 393.75 − 151.2 = 242.55px, which reads 38.5.
        val value = (state.rightPx - state.leftPx) / state.scalePxPerMm
        val readingText =
            if (ready) (if (value < 10000.0) numberFormat else largeNumberFormat).format(value) else "—"
        // The text is set only on a change, so repeated renders with the same value do not reset
        // it.
        if (readingView.text.toString() != readingText) readingView.text = readingText
        // Not ready: only the label is spoken. Calibrated: the exact wording. Estimated or stale:
        // the estimated wording.
        val description = when {
            !ready -> getString(R.string.caliper_distance)
            calibrated -> getString(R.string.caliper_reading_description, readingText)
            else -> getString(R.string.caliper_estimated_reading_description, readingText)
        }
        if (readingView.contentDescription != description) readingView.contentDescription = description

        val controlsEnabled = ready && !state.displayLocked
        setEnabledAlpha(selectLeftButton, controlsEnabled)
        setEnabledAlpha(selectRightButton, controlsEnabled)
        selectLeftButton.isSelected = state.selectedSide == EdgeSide.LEFT
        selectRightButton.isSelected = state.selectedSide == EdgeSide.RIGHT
        // The step buttons follow canMove for each direction rather than the lock flag used for
        // the side buttons.
        setEnabledAlpha(decreaseButton, state.canMove(-1))
        setEnabledAlpha(increaseButton, state.canMove(1))
        setEnabledAlpha(lockButton, ready)

        // Locked shows the unlock label and the open-lock icon in the accent colour. Unlocked
        // shows the lock label and icon in the on-accent colour, set against the accent background
        // from the selected state.
        if (lastLocked != state.displayLocked) {
            lastLocked = state.displayLocked
            lockButton.isSelected = state.displayLocked
            lockButton.setText(
                if (state.displayLocked) R.string.caliper_unlock_reading else R.string.caliper_lock_reading
            )
            val lockedTint = if (state.displayLocked) colorOf(R.color.caliper_accent) else colorOf(R.color.caliper_on_accent)
            lockButton.setTextColor(lockedTint)
            lockButton.setCompoundDrawablesRelative(
                tintedIcon(
                    if (state.displayLocked) R.drawable.lock_open_check else R.drawable.ic_lock_black_24dp,
                    lockedTint, 16
                ), null, null, null
            )
        }
    }

    /**
     * Only a changed calibration touches the state: a valid new scale replaces the old one and
     * unlocks, and the lock is released. The status UI and render then run in every case.
     */
    private fun updateCalibrationState() {
        val calibration = CaliperCalibrationRead.read(this)
        val status = calibration.status
        if (calibration != appliedCalibration) {
            val savedScale = calibration.pixelsPerMm
            // A new calibration without a valid scale keeps the current scale but is still
            // recorded as applied.
            if (savedScale.isPositiveFloat() && state.scalePxPerMm != savedScale) {
                state.scalePxPerMm = savedScale
                state.displayLocked = false
            }
            releaseLock()
            appliedCalibration = calibration
        }
        // Both ESTIMATED and STALE leave calibrated false, so both show the ≈ sign. Only STALE
        // switches the hint to the warning text.
        calibrated = status == CaliperCalibrationStatus.CALIBRATED
        val needsRecalibration = status == CaliperCalibrationStatus.STALE

        val calibrationText = getString(
            when (status) {
                CaliperCalibrationStatus.ESTIMATED -> R.string.caliper_not_calibrated
                CaliperCalibrationStatus.CALIBRATED -> R.string.caliper_calibrated
                CaliperCalibrationStatus.STALE -> R.string.caliper_needs_recalibration
            }
        )
        calibrationButton.text = calibrationText
        calibrationButton.contentDescription = getString(
            R.string.caliper_calibration_description, calibrationText
        )
        val warningTint = colorOf(R.color.caliper_warning)
        val statusTint = when (status) {
            CaliperCalibrationStatus.ESTIMATED -> colorOf(R.color.caliper_muted)
            CaliperCalibrationStatus.CALIBRATED -> colorOf(R.color.caliper_accent)
            CaliperCalibrationStatus.STALE -> warningTint
        }
        // The leading drawable is a 6dp status dot from a rounded shape with explicit bounds,
        // since setCompoundDrawablesRelative uses the bounds as given. A chevron goes at the end.
        calibrationButton.setCompoundDrawablesRelative(
            roundedBackground(statusTint, 4).apply { setBounds(0, 0, dp(6), dp(6)) },
            null,
            tintedIcon(R.drawable.ic_chevron_right, colorOf(R.color.caliper_accent), 15),
            null
        )
        approximateSign.visibility = if (calibrated) View.GONE else View.VISIBLE
        hintView.setText(
            if (needsRecalibration) R.string.caliper_display_changed else R.string.caliper_instruction
        )
        hintView.setTextColor(if (needsRecalibration) warningTint else colorOf(R.color.caliper_muted))
        render()
    }

    private fun releaseLock() {
        // Unlocks only a locked, scrollable state. Otherwise the lock flag is left as is.
        if (state.displayLocked && state.isScrollable) state.displayLocked = !state.displayLocked
    }

    private fun launchCalibration() {
        if (isAccessAllowed()) {
            // The result comes back through calibrationLauncher, which re-reads the calibration on
            // RESULT_OK.
            calibrationLauncher.launch(
                Intent(this, CaliperCalibrationActivity::class.java)
            )
        }
    }

    /**
     * This has a side effect: when membership is missing it finishes the activity, so callers
     * treat false as "stop here".
     */
    private fun isAccessAllowed(): Boolean {
        if (isFinishing) return false
        if (CaliperAccess.isMember()) return true
        finish()
        return false
    }

    /**
     * A minimum of 44dp on both axes keeps the touch target. The tint list and state list animator
     * are cleared so the given background draws unchanged, with no AppCompat tint or elevation
     * animation.
     */
    private fun createButton(id: Int, size: Int, colors: ColorStateList, background: Drawable) =
        AppCompatButton(this, null).apply {
            this.id = id
            setAllCaps(false)
            textSize = size.toFloat()
            setTextColor(colors)
            minimumHeight = dp(44)
            minHeight = dp(44)
            minimumWidth = dp(44)
            minWidth = dp(44)
            setPadding(dp(10), dp(3), dp(10), dp(3))
            gravity = Gravity.CENTER
            backgroundTintList = null
            this.background = background
            stateListAnimator = null
        }

    private fun createButton(id: Int, size: Int, color: Int, background: Drawable) =
        createButton(id, size, ColorStateList.valueOf(color), background)

    /**
     * The text colour turns accent while selected. While locked a click leaves the side unchanged,
     * but render still runs.
     */
    private fun sideButton(id: Int, label: Int, side: EdgeSide) = createButton(
        id,
        12,
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(colorOf(R.color.caliper_accent), colorOf(R.color.caliper_ink))
        ),
        rippledSelectableBackground(Color.TRANSPARENT, colorOf(R.color.caliper_soft), 12)
    ).apply {
        setText(label)
        setOnClickListener {
            if (!state.displayLocked) state.selectedSide = side
            render()
        }
    }

    private fun stepButton(
        id: Int,
        icon: String,
        step: String,
        description: Int,
        direction: Int,
    ) =
        createButton(
            id,
            21,
            colorOf(R.color.caliper_ink),
            rippledRoundedBackground(Color.TRANSPARENT, 10)
        ).apply {
            text = icon
            contentDescription = getString(description, step)
            setOnClickListener { adjust(direction) }
        }

    /**
     * Any positive direction moves the selected edge 0.5 mm right and any negative one 0.5 mm
     * left, converted to pixels. For example, at scale 6.3 a right edge at 393.75px goes to
     * 396.9px.
     */
    private fun adjust(direction: Int) {
        if (state.canMove(direction)) {
            val side = state.selectedSide
            val current = if (side == EdgeSide.LEFT) state.leftPx else state.rightPx
            state.setStep(
                side,
                direction.sign.toDouble() * 0.5 * state.scalePxPerMm + current
            )
        }
        render()
    }

    private fun text(size: Int, color: Int) = TextView(this).apply {
        textSize = size.toFloat()
        setTextColor(color)
        includeFontPadding = true
    }

    private fun tintedIcon(res: Int, tint: Int, size: Int): Drawable? {
        // mutate stops the tint from changing other drawables loaded from the same resource. A
        // missing resource gives null, which setCompoundDrawablesRelative accepts.
        val icon = getDrawable(res)?.mutate() ?: return null
        icon.setTint(tint)
        icon.setBounds(0, 0, dp(size), dp(size))
        return icon
    }

    /**
     * A stroke, when given, is always 1dp wide. The corner radius is in dp.
     */
    private fun roundedBackground(color: Int, radius: Int, stroke: Int? = null): GradientDrawable =
        GradientDrawable().apply {
            setColor(color)
            setCornerRadius(dp(radius).toFloat())
            if (stroke != null) setStroke(dp(1), stroke)
        }

    private fun rippledRoundedBackground(color: Int, radius: Int, stroke: Int? = null) =
        withRipple(roundedBackground(color, radius, stroke), radius)

    private fun rippledSelectableBackground(normal: Int, selected: Int, radius: Int): RippleDrawable {
        val states = StateListDrawable()
        // The selected state is added first because StateListDrawable uses the first matching
        // entry, and the empty state set matches everything.
        states.addState(intArrayOf(android.R.attr.state_selected), roundedBackground(selected, radius))
        states.addState(intArrayOf(), roundedBackground(normal, radius))
        return withRipple(states, radius)
    }

    // Ripple in the accent colour at low alpha, masked to the rounded shape
    private fun withRipple(background: Drawable, radius: Int) = RippleDrawable(
        ColorStateList.valueOf(colorOf(R.color.caliper_accent) and 0xffffff or 0x24000000),
        background,
        roundedBackground(Color.WHITE, radius)
    )

    /**
     * Disabled controls are also dimmed to 0.55 alpha, so the state shows even where the
     * background has no disabled look.
     */
    private fun setEnabledAlpha(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else 0.55f
    }

    private fun colorOf(color: Int) = getColor(color)

    private fun lineColor() = colorOf(R.color.caliper_line)

    /**
     * Rounds to the nearest pixel. For example, 44dp at density 2.75 is 121px.
     */
    private fun dp(value: Int) =
        (resources.displayMetrics.density * value).roundToInt()

    /**
     * Bundle keys for the edge positions and selection, plus the scale, display signature, status
     * and lock used to decide whether a saved lock still applies.
     */
    private companion object {
        const val KEY_LEFT_PX = "caliper_left_px"
        const val KEY_RIGHT_PX = "caliper_right_px"
        const val KEY_LEFT_ACTIVE = "caliper_left_active"
        const val KEY_SAVED_DISPLAY = "caliper_saved_display"
        const val KEY_SAVED_STATUS = "caliper_saved_status"
        const val KEY_LOCKED = "caliper_locked"
        const val KEY_SAVED_SCALE = "caliper_saved_scale"
    }
}
