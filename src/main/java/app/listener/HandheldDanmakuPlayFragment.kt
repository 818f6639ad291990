/*
 * Shows a full-screen handheld danmaku: a text configured by a JSON argument, shown as a
 * horizontal marquee, a vertical marquee or static text, over a fixed or cycling background.
 * onCreate parses the config, and onViewCreated picks the view that shows the text, stores it in
 * currentView and then starts the effects. onDestroy stops the color animation and the blink and
 * shake loops. The two DanmakuAnimRunnable tasks read currentView, config, the delays and the
 * handler from this fragment, so those fields are public and must be set before the tasks first
 * run.
 */
package app.listener

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.animation.ArgbEvaluator as ColorEvaluator
import app.compat.AlertBuilder
import app.host.BaseFragment
import app.math.PremiumConfigHelper
import cn.lanrofen.databinding.model.HandheldDanmakuConfigModel
import cn.lanrofen.view.MarqueeTextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.AnimatorUpdateDispatcher
import com.Belnofen.WoodenLetter.program.dailyutils.handhelddanmaku.VerticalMarqueeTextView

class HandheldDanmakuPlayFragment : BaseFragment() {

    lateinit var currentView: View
    lateinit var config: HandheldDanmakuConfigModel
    /**
     * Main-looper handler on which both tasks repost themselves; removing their callbacks here is
     * what ends their loops.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Bounds in milliseconds of the random pause between blink flips.
     */
    val minDelay = 80L
    val maxDelay = 300L
    val blinkTask = DanmakuAnimRunnable(this, 0)
    val shakeTask = DanmakuAnimRunnable(this, 1)
    private var colorAnimator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The fragment needs a "config" string argument; without one, config stays uninitialized
        // and the first read in onViewCreated throws.
        arguments?.getString("config")?.let {
            config = PremiumConfigHelper.fromJson(it, HandheldDanmakuConfigModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.fragment_handheld_danmaku_play, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The color animator repeats forever, so it is cancelled here to stop it from calling
        // setBackgroundColor on the destroyed view.
        colorAnimator?.cancel()
        colorAnimator = null
        runCatching {
            handler.removeCallbacks(blinkTask)
            handler.removeCallbacks(shakeTask)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().window.statusBarColor = Color.TRANSPARENT
        AlertBuilder.getInstance().adaptNotch(requireActivity().window, requireActivity())
        requireActivity().window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Landscape is requested only while in portrait, so a screen that is already landscape is
        // left as it is.
        if (config.isHorizontalDisplay && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        view.findViewById<View>(R.id.back).setOnClickListener(ClickHandler(0, this))

        val vertTv = view.findViewById<VerticalMarqueeTextView>(R.id.vertical_marquee_textView)
        val horiTv = view.findViewById<MarqueeTextView>(R.id.horizontal_marquee_text)
        val staticTv = view.findViewById<TextView>(R.id.text)

        if (config.isScroll) {
            if (config.isHorizontalDisplay) {
                // Speed scales linearly with the slider value; for example, rollingSpeed 3 gives
                // 240.
                horiTv.speed = (config.rollingSpeed * 80).toFloat()
                horiTv.text = config.text
                horiTv.setTextColor(config.textColor)
                // Multi-line text gets a smaller size the more lines it has
                val lineCount = config.text?.lines()?.size!!
                // For example, with textSize 5, three lines give 5 × 5 = 25, and nine or more
                // lines hit the floor of 1 and give 5; a single line gives 5 × 10 = 50. The !!
                // above throws when text is null.
                if (lineCount > 1) {
                    horiTv.textSize = config.textSize * (8 - lineCount).coerceAtLeast(1)
                } else {
                    horiTv.textSize = config.textSize * 10
                }
                horiTv.scrollPosition = 0f
                horiTv.idle = true
                horiTv.delayFirstScroll = true
                horiTv.buildLayout()
                horiTv.startScroll()
                currentView = horiTv
            } else {
                vertTv.setMarqueeSpeed(config.rollingSpeed * 90f)
                vertTv.setText("  ${config.text}  ")
                vertTv.setTextColor(config.textColor)
                vertTv.setTextSizePx(config.textSize * 15f)
                // Restart the vertical marquee from its initial offset
                if (!vertTv.running && vertTv.marqueeText.length != 0) {
                    vertTv.animator?.cancel()
                    vertTv.animator = null
                    vertTv.running = false
                    vertTv.scrollOffset = 0f
                    vertTv.invalidate()
                    vertTv.running = true
                    vertTv.startTime = System.currentTimeMillis()
                    val marqueeAnimator = ValueAnimator.ofFloat(0f, 1f)
                    // With a duration of Long.MAX_VALUE the animated value stays near 0, so the
                    // animator serves as a per-frame tick that forwards each update to the
                    // dispatcher along with vertTv.
                    marqueeAnimator.duration = Long.MAX_VALUE
                    marqueeAnimator.repeatCount = ValueAnimator.INFINITE
                    marqueeAnimator.addUpdateListener(AnimatorUpdateDispatcher(6, vertTv))
                    marqueeAnimator.start()
                    vertTv.animator = marqueeAnimator
                }
                currentView = vertTv
            }
            staticTv.visibility = View.GONE
        } else {
            currentView = staticTv
            staticTv.setTextColor(config.textColor)
            staticTv.setTextSize(config.textSize * 10)
            staticTv.text = config.text
        }

        if (config.isColorful) {
            // Animates the root view's backgroundColor property through seven colors. The
            // ArgbEvaluator blends each channel separately, so the in-between steps are real
            // colors. REVERSE runs the list forward and then backward, six steps of about 1167 ms
            // each per 7000 ms pass.
            colorAnimator = ObjectAnimator.ofInt(
                view,
                "backgroundColor",
                0xFFFC5C7D.toInt(),
                0xFFFC9F4D.toInt(),
                0xFFFDD835.toInt(),
                0xFF86C166.toInt(),
                0xFF00FFFF.toInt(),
                0xFF2177B8.toInt(),
                0xFF77428D.toInt()
            ).apply {
                duration = 7000
                setEvaluator(ColorEvaluator())
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                start()
            }
        } else {
            view.setBackgroundColor(config.backgroundColor)
        }
        if (config.isTextBlink) {
            handler.post(blinkTask)
        }
        // This is posted after currentView is assigned above; any nonzero factor, even a negative
        // one, turns the shake on.
        if (config.shakeFactor != 0f) {
            handler.post(shakeTask)
        }
        if (config.isTextBold) {
            // Bold goes to all three views, not only the one in currentView.
            vertTv.setBold(true)
            horiTv.setBold(true)
            staticTv.setTypeface(null, Typeface.BOLD)
        }
    }
}
