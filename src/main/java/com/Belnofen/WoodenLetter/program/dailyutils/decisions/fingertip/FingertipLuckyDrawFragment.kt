/*
 * Runs a fingertip lucky draw. Each finger placed on the container gets a coloured, rippling
 * circle that follows it, and a SelectAnimator is told about every circle that is added or
 * removed. Touch events flow from onTouch into newView, move and rmView. Those three keep viewMap
 * (pointer id to view), the layout's children and the animator in step. The animator's listener
 * drives the start button through countdown, cancel and finish, and pressing the button with more
 * than one circle on screen launches the selection. Lifting the last finger or destroying the view
 * clears everything and reshuffles the colours.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions.fingertip

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.util.applyAlpha
import com.Belnofen.WoodenLetter.util.WoodUtils.getThemeColor
import com.Belnofen.WoodenLetter.util.setVisibilityAnimated
import com.Belnofen.WoodenLetter.util.toast
import app.ui.binding.PromptBaseBinding
import extensions.dp
import kotlinx.coroutines.launch
import kotlin.math.hypot

class FingertipLuckyDrawFragment : Fragment(), View.OnTouchListener {
    private lateinit var binding: PromptBaseBinding
    private lateinit var colorList: List<Int>
    /**
     * Keyed by pointer id. The same views are also held by the layout and by selectAnimator, so
     * every add or remove must update all three, as addView and rmView do.
     */
    private val viewMap = hashMapOf<Int, View>()
    /**
     * Size of each ripple view. Translations subtract half of it so the view's centre lands under
     * the finger, assuming the view sits at the container's origin.
     */
    private val viewSize = 300.dp
    private val circleSize = 140.dp
    var selectAnimator: SelectAnimator? = null
    /**
     * Created in onViewCreated. Until then the ?. calls on it do nothing.
     */
    private var selectedSoundManager: SoundManager? = null

    /**
     * Builds the circle for a new finger, centres it on the touch point, starts its ripple and a
     * reveal of the inner circle, then registers it. Any exception is shown as a toast and does
     * not reach onTouch.
     */
    private fun newView(pid: Int, point: Point) {
        runCatching {
            val view = createBaseView(getColor(pid))
            layout.addView(view)
            view.updateLayoutParams<ViewGroup.LayoutParams> {
                width = viewSize
                height = viewSize
            }
            view.run {
                // For example, if viewSize were 600 px, a touch at x = 500 gives translationX 200,
                // so the view spans 200–800 with its centre at 500.
                translationX = point.x - viewSize / 2
                translationY = point.y - viewSize / 2
                init(context, null)
                startRippleAnimation()
                // 记得执行动画
                createCircularRevealAnimator(getChildAt(0))?.start()
            }
            addView(pid, view)
        }.onFailure { requireContext().toast(it) }
    }

    private fun createBaseView(color: Int): RippleBackground {
        return RippleBackground(requireContext()).apply {
            setRippleColor(color)
            AppCompatImageView(requireContext()).let {
                it.setImageResource(R.drawable.ic_baseline_circle_24)
                it.setColorFilter(color)
                addView(it)
                it.updateLayoutParams<RelativeLayout.LayoutParams> {
                    addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                }
                it.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = circleSize
                    height = circleSize
                }
            }
        }
    }

    private fun createCircularRevealAnimator(view: View): Animator? {
        val startRadius = 0f
        // The reveal is centred on the square image, and a radius of half-side times √2 reaches
        // its corners. With circleSize 280 px, cx = cy = 140 and the end radius is about 198.
        val endRadius = hypot((circleSize / 2).toDouble(), (circleSize / 2).toDouble()).toFloat()
        val cx = circleSize / 2
        val cy = circleSize / 2
        return ViewAnimationUtils.createCircularReveal(view, cx, cy, startRadius, endRadius)
            .apply {
                duration = 700
            }
    }

    private fun move(pid: Int, point: Point) {
        // Ids with no view, for example one whose newView failed, are ignored.
        viewMap[pid]?.let { view ->
            // 需要一个补正
            val cx = point.x - (viewSize / 2)
            val cy = point.y - (viewSize / 2)
            view.translationX = cx
            view.translationY = cy
        }
    }

    private fun addView(pid: Int, view: View) {
        viewMap[pid] = view
        selectAnimator?.addView(view)
    }

    private fun getColor(pid: Int): Int {
        // Pointer ids index the shuffled list, so a finger keeps one color while it stays down.
        // Ids at or beyond the list size reuse the last color.
        return if (pid >= colorList.size) colorList.last() else colorList[pid]
    }

    private fun getPoint(event: MotionEvent, pid: Int): Point {
        // Converts the stable pointer id to this event's pointer index, because indices shift as
        // other fingers lift while ids stay fixed.
        val index = event.findPointerIndex(pid)
        val (x, y) = event.getX(index) to event.getY(index)
        return Point(x, y)
    }


    /**
     * Always returns true so the container keeps receiving the rest of the gesture. Exceptions
     * inside are swallowed by runCatching.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        runCatching {
            event?.apply {
                val action = event.action
                // Matches on the full action, so pointer-down and pointer-up events, which carry
                // an index in the high bits, match no branch here and are handled by the masked
                // checks below.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.promptText.setVisibilityAnimated(false)
                        // The first finger is stored under key 0, which getColor maps to the first
                        // colour in the shuffled list.
                        newView(0, Point(x, y))
                    }
                    // Only the last finger lifting arrives as ACTION_UP, and it clears every
                    // circle and shows the prompt again.
                    MotionEvent.ACTION_UP -> cancelDraw()
                    MotionEvent.ACTION_MOVE -> {
                        for (i in 0 until pointerCount) {
                            val pid = event.getPointerId(i)
                            move(pid, getPoint(event, pid))
                        }
                    }
                }
                // 从 action 中取出触点索引
                val pointerIndex =
                    (action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                // For example, a second finger going down gives action 0x0105. Masking and
                // shifting yields index 1, and the masked action is 5 (ACTION_POINTER_DOWN).
                val pointerId: Int = event.getPointerId(pointerIndex)
                val maskedAction = action and MotionEvent.ACTION_MASK
                val actionPointerDown = maskedAction == MotionEvent.ACTION_POINTER_DOWN
                if (actionPointerDown) {
                    // Only second and later fingers reach this branch. The first arrives as
                    // ACTION_DOWN, whose masked value is not POINTER_DOWN, so it never calls
                    // countdown.
                    selectAnimator?.countdown()
                    newView(pointerId, getPoint(event, pointerId))
                    selectAnimator?.stopAnim()
                } else {
                    if (maskedAction == MotionEvent.ACTION_POINTER_UP) {
                        // A finger lifting while others stay down removes only its own circle.
                        rmView(pointerId)
                        selectAnimator?.cancel()
                    }
                }
            }
        }
        return true
    }

    private fun rmView(pid: Int) {
        // Unknown ids do nothing. Otherwise the view leaves the map, the animator and the layout
        // together.
        viewMap[pid]?.let {
            viewMap.remove(pid)
            selectAnimator?.removeView(it)
            layout.removeView(it)
        }
    }

    private val layout get() = binding.layoutContainer

    /**
     * Resets to an empty board. Reshuffling here means the next round hands out colours in a new
     * order.
     */
    private fun destroy() {
        layout.removeAllViews()
        viewMap.clear()
        shuffledColors()
        selectAnimator?.cancel()
        selectAnimator?.clear()
    }

    private fun shuffledColors() {
        colorList = colorList.toMutableList().apply { shuffle() }.toList()
    }

    private fun cancelDraw() {
        destroy()
        binding.promptText.setVisibilityAnimated(true)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.layoutContainer.setOnTouchListener(this)
        // Ten colours, one for each index 0–9. The Array initializer only adds each colour to the
        // builder, and the array itself is discarded.
        colorList = buildList { Array(10) {
            requireContext().getColor(when(it){
                0 -> R.color.YSQDPrimary
                1 -> R.color.hawaiiPrimary
                2 -> R.color.hawaiiAccent
                3 -> R.color.default_theme_accent
                4 -> R.color.begonia
                5 -> R.color.seaSaltAccent
                6 -> R.color.seaSaltPrimary
                7 -> R.color.hy_theme_accent
                8 -> R.color.hy_theme_primary
                else -> R.color.daisyAccent
            }).run { add(this) }
        } }.toList()

        // Starts disabled. After this the button's state changes through the animator callbacks,
        // and a click additionally disables it.
        enableStartButton(false)
        selectAnimator = SelectAnimator().apply {
            setListener(object : SelectAnimator.OnSelectAnimatorListener {
                override fun onSelected(view: View) {
                    selectedSoundManager?.play(R.raw.alert_tone)
                }
                override fun onSelectView(view: View) {
                    selectedSoundManager?.play(R.raw.pop_up)
                }

                override fun onCancel() {
                    binding.promptButton.setText(R.string.label_start)
                    // Re-enabled only while at least two circles remain.
                    enableStartButton(viewMap.size > 1)
                }

                @SuppressLint("SetTextI18n")
                override fun onCountdown(mills: Int) {
                    enableStartButton(true)
                    binding.promptButton.text = getString(R.string.label_start) +
                            "(${mills})"
                }

                override fun onCountdownFinish() {
                    binding.promptButton.setText(R.string.label_start)
                    enableStartButton(false)
                    // When the countdown ends, the button is locked and selection starts.
                    selectAnimator?.start()
                }
            })
        }
        selectedSoundManager = SoundManager(requireContext())
        binding.promptButton.setOnClickListener {
            // 人为确保set持有>1的临界条件，启动
            if (viewMap.size > 1) {
                // Starting by hand also cancels any running countdown, so the two paths do not
                // both start selection.
                binding.promptButton.setText(R.string.label_start)
                enableStartButton(false)
                selectAnimator?.cancelCountdown()
                // lifecycleScope ties the task to the fragment's lifecycle, so it is cancelled
                // when the fragment is destroyed.
                lifecycleScope.launch(context = kotlinx.coroutines.Dispatchers.Main) {
                    selectAnimator?.launchTask()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super so the binding's layout is still available to clear.
        destroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a change to the sound_effects setting applies on returning to
        // this screen. It defaults to enabled.
        selectedSoundManager?.isEnable = PreferenceManager
            .getDefaultSharedPreferences(WoodApplication.context)
            .getBoolean("sound_effects", true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must be set here, because onViewCreated and every other method use the lateinit binding.
        binding =
            PromptBaseBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Enabled shows the theme colour with a 10% alpha background tint. Disabled shows gray text on
     * the window foreground colour.
     */
    private fun enableStartButton(enable: Boolean) {
        binding.promptButton.run {
            if (enable) {
                val themeColor = requireContext().getThemeColor()
                background.setTint(applyAlpha(0.1f, themeColor))
                setTextColor(themeColor)
            } else {
                background.setTint(requireContext().getColor(R.color.windowForeground))
                setTextColor(requireContext().getColor(R.color.gray))
            }
            isEnabled = enable
            isClickable = enable
        }
    }

    /**
     * Plain touch coordinates in the container's pixel space, as read from MotionEvent.
     */
    class Point(val x: Float, val y: Float) {
        override fun toString(): String = "Point(x:$x,y:$y)"
    }
}
