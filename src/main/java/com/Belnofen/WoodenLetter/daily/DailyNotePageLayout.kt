/*
 * Lays out a note page as a document scroll view above a bottom tool bar, and switches it between
 * a reading state and an input mode tied to the soft keyboard. refreshInputMode decides input mode
 * from window insets, or before API 30 from how much of the window is covered, and the inputMode
 * setter swaps the bar's visible controls and requests layout. onMeasure sizes the bar from width,
 * density and font scale, gives the scroll view the rest, and onLayout stacks them. Caret and
 * scroll work is deferred through pending flags and one posted runnable, guarded by scrollPosted
 * and layoutPosted.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import app.capture.InsetsListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

class DailyNotePageLayout
    constructor(c: Context, attrs: AttributeSet?) : ViewGroup(c, attrs) {
        companion object { const val DEFAULT_FLAG = 0 }
        // Only a different skin triggers a relayout; onMeasure copies it into the scroll content
        // on the next pass.
        var skin: NoteSkinDescriptor = DailyNoteSkins.defaultSkin
            set(value) {
                if (field != value) {
                    field = value
                    requestLayout()
                }
            }
        // Starts from the palette built for the initial skin; every assignment, even of an equal
        // palette, restyles the font button because its highlight may use the selected color.
        var pagePalette: NotePagePalette = DailyViewHelper.createPalette(context, skin)
            set(value) {
                field = value
                updateFontButton()
            }
        private var viewTreeObserver: ViewTreeObserver? = null
        // onMeasure hands this factor to the scroll content, so a change takes effect through the
        // requested layout; equal values skip it.
        var fontFactor = 1f
            set(value) {
                if (field == value) return
                field = value
                requestLayout()
            }
        // Chooses the font button highlight: the palette's selected color when true, the
        // translucent accent color otherwise.
        var immersivePageTheme = false
            set(value) {
                field = value
                updateFontButton()
            }
        var inputMode = false
            set(value) {
                // A request to turn input mode on is ignored while editing is not allowed; turning
                // it off is always accepted.
                if (editingAllowed && value || !value) {
                    if (field == value) {
                        return
                    }
                    field = value
                    // Leaving input mode clears both pending update flags, so work queued by
                    // requestCaretUpdate is not carried into the reading state.
                    if (!value) {
                        pendingInputUpdate = false
                        pendingCaretUpdate = false
                    }
                    updateSkinControls()
                    onInputModeChanged?.invoke()
                    requestLayout()
                }
            }
        var onInputModeChanged: ObserverTypes.RetryEvent? = null
        var onPaperSize: ObserverTypes.BiBooleanFunction? = null
        // Turning editing off forces input mode off through its setter; turning it on re-runs
        // refreshInputMode with the current root insets, since a keyboard may already be open.
        internal var editingAllowed = true
            set(value) {
                field = value
                if (!value) {
                    inputMode = false
                } else {
                    refreshInputMode(ViewCompat.getRootWindowInsets(this))
                }
            }
        var fontChoicesExpanded = false
        // pendingInputUpdate and pendingCaretUpdate collect requests between posts;
        // pendingCaretUpdate stays set once any request asked to scroll to the caret.
        var pendingInputUpdate = false
        var pendingCaretUpdate = false
        // Body scroll applied together with pendingScrollY in onLayout, unless the editor manages
        // its caret externally, in which case the body goes to 0.
        var pendingBodyScrollY = 0
        // scrollPosted and layoutPosted mark an outstanding post; while either is true no further
        // runnable is posted.
        var scrollPosted = false
        var layoutPosted = false
        // When set, requestCaretUpdate ignores requests that do not scroll to the caret; one that
        // does clears it.
        var suppressInputUpdates = false
        // One-shot document scroll position, consumed and cleared on the next onLayout.
        var pendingScrollY: Int? = null
        /** The page has one arrangement, its tool bar below the paper, so it is never laid out wide. */
        val wideLayout = false
        // Scroll view height from the previous layout, used to detect that it shrank.
        var lastScrollHeight = 0
        // Tallest visible frame seen since the root width or screen height in dp last changed; the
        // pre-API 30 keyboard check measures the drop from it.
        var maxVisibleHeight = 0
        var lastScreenHeightDp = 0
        var lastRootWidth = 0
        val tempBounds = Rect()
        /** The bottom bar's tool buttons, shown only in input mode (the font button alone while its sizes are open). */
        private val noteToolbarIds = listOf(R.id.note_font, R.id.note_list, R.id.note_undo, R.id.note_redo)
        // Reused buffers for the pre-API 30 keyboard check, filled by getWindowVisibleDisplayFrame
        // and getLocationOnScreen.
        val visibleFrame = Rect()
        @get:JvmName("locationOnScreenBuffer") val locationOnScreen = IntArray(2)
        // Held as fields so onDetachedFromWindow removes the same listener instances that
        // onAttachedToWindow added.
        private val globalLayoutListener = GlobalLayoutDispatcher(1, this)
        private val globalFocusListener = FocusChangeListener(this)

        init {
            ViewCompat.setOnApplyWindowInsetsListener(
                this,
                InsetsListener(29, this),
            )
            ViewCompat.setWindowInsetsAnimationCallback(this, InsetsAnimationCallback(this))
        }

        // Marks the font button selected only in input mode with the size choices open, giving it
        // a rounded background with 8dp corners; otherwise the background is removed.
        fun updateFontButton() {
            val button = findViewById<TextView>(R.id.note_font)
            button.text = context.getString(R.string.dd_font_symbol)
            button.isSelected = inputMode && fontChoicesExpanded
            button.background =
                if (button.isSelected) {
                    val drawable = GradientDrawable()
                    drawable.cornerRadius = 8f * resources.displayMetrics.density
                    // Immersive themes use the palette's selected color; others use the accent
                    // color with alpha 51 of 255.
                    drawable.setColor(if (immersivePageTheme) pagePalette.selected else ColorUtils.setAlphaComponent(WoodUtils.getAccentColor(context), 51f.roundToInt()))
                    drawable
                } else {
                    null
                }
        }

        // Does nothing while detached; if the editor view is not found, input mode is left as it
        // was.
        fun refreshInputMode(insets: WindowInsetsCompat?) {
            if (isAttachedToWindow) {
                // Before API 30 an open keyboard is inferred from how much of the window is covered.
                val imeOpenByGeometry =
                    if (Build.VERSION.SDK_INT < 30) {
                        val rootView = rootView
                        val visibleFrame = visibleFrame
                        rootView.getWindowVisibleDisplayFrame(visibleFrame)
                        // Zero heights mean the window has no usable geometry yet, so the check
                        // reports the keyboard closed.
                        if (rootView.height > 0 && visibleFrame.height() > 0) {
                            val screenHeightDp = resources.configuration.screenHeightDp
                            // A new root width or screen height, such as after rotation, resets
                            // the tallest-frame record so heights from the old size do not count.
                            if (lastRootWidth != rootView.width || lastScreenHeightDp != screenHeightDp) {
                                lastRootWidth = rootView.width
                                lastScreenHeightDp = screenHeightDp
                                maxVisibleHeight = 0
                            }
                            maxVisibleHeight = Math.max(maxVisibleHeight, visibleFrame.height())
                            // The covered amount is the larger of two measures: the root's bottom
                            // on screen minus the visible frame's bottom, less the bottom inset
                            // for mask 519 and floored at 0; and the drop from the tallest frame.
                            // Over 100dp counts as open: at density 3, a root 2400px tall at y 0
                            // with visible bottom 1500 and no inset gives 900 > 300.
                            val location = locationOnScreen
                            rootView.getLocationOnScreen(location)
                            (
                                maxOf(
                                    max(
                                        rootView.height + location[1] - visibleFrame.bottom - (insets?.getInsets(519)?.bottom ?: 0),
                                        0,
                                    ),
                                    maxVisibleHeight - visibleFrame.height(),
                                ) > 100f * resources.displayMetrics.density
                            )
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                // The inset visibility and the geometry check are ORed; the geometry check is
                // always false from API 30.
                val imeVisible =
                    insets?.isVisible(WindowInsetsCompat.Type.ime()) == true || imeOpenByGeometry
                val editor = findViewById<DailyNoteBodyInput>(R.id.dd_editor_body)
                if (editor != null) {
                    // Input mode needs the keyboard shown, editing allowed, and an enabled,
                    // focused editor that is not a read-only preview.
                    inputMode = imeVisible && editingAllowed && editor.isEnabled && !editor.previewReadOnly && editor.hasFocus()
                }
            }
        }

        // Merges requests into the pending flags and posts the runnable only when no post is
        // outstanding; a scrollToCaret request always passes the suppression check.
        fun requestCaretUpdate(scrollToCaret: Boolean) {
            if (scrollToCaret) {
                suppressInputUpdates = false
            }
            if (!suppressInputUpdates) {
                pendingInputUpdate = true
                pendingCaretUpdate = pendingCaretUpdate or scrollToCaret
                if (!scrollPosted && !layoutPosted) {
                    scrollPosted = true
                    post(ActionRunnable(8, this))
                }
            }
        }

        // Outside input mode the skin strip and name show and the tool buttons hide; in input mode
        // the reverse, and while the font sizes row is open the font button is the only tool
        // button left.
        private fun updateSkinControls() {
            updateSkinSubtitle()
            findViewById<View>(R.id.note_skin_strip).visibility = if (inputMode) GONE else VISIBLE
            findViewById<View>(R.id.note_skin_name).visibility = if (inputMode) GONE else VISIBLE
            noteToolbarIds.forEach { id ->
                findViewById<View>(id).visibility = if (inputMode && (!fontChoicesExpanded || id == R.id.note_font)) VISIBLE else GONE
            }
            findViewById<View>(R.id.note_font_sizes).visibility = if (inputMode && fontChoicesExpanded) VISIBLE else GONE
            updateFontButton()
        }

        // An empty subtitle is INVISIBLE rather than GONE, so it keeps its space in the bar; in
        // input mode it is GONE.
        fun updateSkinSubtitle() {
            findViewById<TextView>(R.id.note_skin_subtitle).visibility =
                when {
                    inputMode -> GONE
                    findViewById<TextView>(R.id.note_skin_subtitle).text
                        .isNullOrEmpty() -> INVISIBLE
                    else -> VISIBLE
                }
            requestLayout()
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // The observer is saved so detach unregisters from the same one; requesting insets
            // makes the inset listener run for the newly attached view.
            val observer = getViewTreeObserver()
            viewTreeObserver = observer
            observer.addOnGlobalLayoutListener(globalLayoutListener)
            observer.addOnGlobalFocusChangeListener(globalFocusListener)
            ViewCompat.requestApplyInsets(this)
        }

        override fun onDetachedFromWindow() {
            // Prefers the saved observer while alive, else the current one; removing listeners
            // from a dead observer would throw.
            val observer = viewTreeObserver?.takeIf(ViewTreeObserver::isAlive) ?: getViewTreeObserver()
            if (observer.isAlive) {
                observer.removeOnGlobalLayoutListener(globalLayoutListener)
                observer.removeOnGlobalFocusChangeListener(globalFocusListener)
            }
            viewTreeObserver = null
            // Clearing the cached geometry makes the next attach rebuild the tallest-frame record
            // from scratch.
            lastScreenHeightDp = 0
            lastRootWidth = lastScreenHeightDp
            maxVisibleHeight = lastRootWidth
            super.onDetachedFromWindow()
        }

        // Only StyledLayoutParams are accepted; the default is match-parent width and wrap-content
        // height, and converted params keep only width and height.
        override fun checkLayoutParams(p: LayoutParams): Boolean = p is StyledLayoutParams

        override fun generateDefaultLayoutParams(): LayoutParams = StyledLayoutParams(-1, -2)

        override fun generateLayoutParams(attrs: AttributeSet): LayoutParams = StyledLayoutParams(context, attrs)

        override fun generateLayoutParams(p: LayoutParams): LayoutParams = StyledLayoutParams(p.width, p.height)

        override fun onLayout(
            changed: Boolean,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
        ) {
            // The scroll view fills the top at its measured height, and the bar spans from the
            // scroll's bottom to this view's bottom.
            val scroll = findViewById<NestedScrollView>(R.id.note_document_scroll)
            val bottom = findViewById<DailyNoteToolsLayout>(R.id.note_bottom_bar)
            scroll.layout(0, 0, measuredWidth, scroll.measuredHeight)
            bottom.layout(
                0,
                scroll.bottom,
                measuredWidth,
                measuredHeight,
            )
            pendingScrollY?.let { y ->
                pendingScrollY = null
                scroll.scrollTo(0, y)
                findViewById<DailyNoteBodyInput>(R.id.dd_editor_body).scrollTo(0, if (findViewById<DailyNoteBodyInput>(R.id.dd_editor_body).externalCaretManaged) 0 else pendingBodyScrollY)
            }
            // A shrinking scroll view in input mode requests a caret update without forcing a
            // scroll to the caret; the first layout only records the height.
            val shrunk = lastScrollHeight > 0 && scroll.height < lastScrollHeight
            lastScrollHeight = scroll.height
            if (shrunk && inputMode) {
                requestCaretUpdate(false)
            }
            // If an update is still pending and neither post flag is set, the runnable is posted
            // from here after layout.
            if (pendingInputUpdate && !scrollPosted && !layoutPosted && pendingInputUpdate) {
                scrollPosted = true
                post(ActionRunnable(8, this))
            }
        }

        override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int,
        ) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)
            setMeasuredDimension(width, height)
            // Sizes scale with width against 1080px. For width 1080, density 3 and font scale 1,
            // input mode gives max(144, 144) = 144px and no tool bar; reading mode gives 198.72 +
            // 48 + ceil((8 + 24) * 3) = 96, plus 120 for the tool bar and the subtitle height,
            // about 463px with no subtitle.
            val scale = max(width, 1) / 1080f
            val toolsBar = findViewById<DailyNoteToolsLayout>(R.id.note_bottom_bar)
            val toolbarHeight = if (inputMode) 0f else 40f * resources.displayMetrics.density
            val contentHeight = (
                (
                    if (inputMode) {
                        maxOf(144f * scale, 48f * resources.displayMetrics.density)
                    } else {
                        max(198.72f * scale, 48f * resources.displayMetrics.density) + 48f * scale + ceil((8f + 15f * resources.configuration.fontScale * 1.6f) * resources.displayMetrics.density)
                            .toInt() + toolsBar.computeSubtitleHeight(width)
                    }
                ) + toolbarHeight
            ).roundToInt()
            // The bar never exceeds the available height; the scroll view gets the remainder, at
            // least 1px.
            val bottomHeight = minOf(contentHeight, height)
            toolsBar.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(bottomHeight, MeasureSpec.EXACTLY),
            )
            // Skin, font factor and input mode are pushed into the scroll content on every
            // measure, so their setters only need to request layout.
            findViewById<DailyNoteScrollContentLayout>(R.id.note_scroll_content).apply {
                skin = this@DailyNotePageLayout.skin
                fontFactor = this@DailyNotePageLayout.fontFactor
                inputMode = this@DailyNotePageLayout.inputMode
                onPaperSize = DailyActionFunction2(1, this@DailyNotePageLayout)
            }
            findViewById<NestedScrollView>(R.id.note_document_scroll).measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(max(1, height - bottomHeight), MeasureSpec.EXACTLY),
            )
        }

        // Changing the font choices alters which bar controls are visible, so visibility is
        // refreshed and layout requested.
        fun setFontChoices(expanded: Boolean) {
            fontChoicesExpanded = expanded
            updateSkinControls()
            requestLayout()
        }

}
