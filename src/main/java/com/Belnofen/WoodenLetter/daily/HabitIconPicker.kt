/*
 * Builds a horizontally scrolling strip with one image button per icon in the habit catalog,
 * stacking buttons two to a column and staggering each column's top margin from an offset table.
 * Selection goes through selectKey. It stores the requested key, resolves the key actually shown,
 * marks the matching button selected, notifies the listener when the key changes, and centers the
 * chosen column after the next layout pass. setInputEnabled switches the picker and all buttons
 * together.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.ViewCompat
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.ThemeStyleables

/** 横向网格排列的习惯图标选择器。 */
internal class HabitIconPicker(activity: DailyHabitEditorActivity) : HorizontalScrollView(activity, null) {

    private val layoutHelper = WidgetFactory(activity)
    /**
     * Read once from the theme attributes in init. When true, selected icons take the theme color
     * and the selected background uses the dialog choice color with cornerRadius.
     */
    private val themeTinted: Boolean
    /**
     * Corner radius in pixels for the themed selected background, taken from the attribute at
     * index 0 and defaulting to 8 dp.
     */
    private val cornerRadius: Float
    private val rowLayout = layoutHelper.createRow().apply { gravity = Gravity.TOP }
    /**
     * Insertion-ordered and keyed by qualified icon id. Its size doubles as the running index that
     * places the next button, and selectKey walks it to mark the buttons whose key equals
     * displayedKey.
     */
    private val buttonsByKey = LinkedHashMap<String, AppCompatImageButton>()
    /**
     * The key last passed to selectKey, kept even when no icon matches it.
     */
    var selectedKey = "builtin:wake_up"
        private set

    /** 实际显示为选中的图标键；所选键没有对应图标时为解析出的回退图标。 */
    var displayedKey = "builtin:wake_up"
        private set
    private var onSelectionChangedListener: ((String) -> Unit)? = null

    init {
        val typedArray =
            activity.obtainStyledAttributes(null, ThemeStyleables.styleableIds5)
        themeTinted = typedArray.getBoolean(1, false)
        cornerRadius = typedArray.getDimensionPixelSize(
            0,
            layoutHelper.dpToPx(8)
        ).toFloat()
        // Recycled only after both values are read, because the typed array must not be used after
        // recycling.
        typedArray.recycle()

        background = null
        isHorizontalScrollBarEnabled = false
        // With the scroll bar hidden, 16 dp fading edges hint that more icons lie past the sides.
        isHorizontalFadingEdgeEnabled = true
        setFadingEdgeLength(layoutHelper.dpToPx(16))
        addView(
            rowLayout,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )

        for (icon in DailyHabitCatalog.getCatalog().allIcons) {
            // 每两个按钮组成一列，各列按偏移表错开顶部距离。
            val index = buttonsByKey.size
            // Example: the sixth icon has index 5, so row is 2 and column is 1, and it goes below
            // the first button in the third column container.
            val row = index / 2
            val column = index % 2
            val button = AppCompatImageButton(context, null).apply {
                tag = icon.iconKey.qualifiedId()
                contentDescription = context.getString(icon.label)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setPadding(
                    layoutHelper.dpToPx(10),
                    layoutHelper.dpToPx(10),
                    layoutHelper.dpToPx(10),
                    layoutHelper.dpToPx(10)
                )

                // 主题要求图标着色时按禁用/选中状态区分颜色，否则使用普通着色列表。
                imageTintList = if (themeTinted) {
                    // The disabled entry comes first because a color state list uses the first
                    // matching state set, so a disabled button keeps the secondary color even
                    // while selected. The empty set is the fallback for all other states.
                    ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_enabled),
                            intArrayOf(android.R.attr.state_selected),
                            IntArray(0)
                        ),
                        intArrayOf(
                            layoutHelper.context.getColor(
                                R.color.dd_secondary
                            ),
                            layoutHelper.getThemeColor(),
                            layoutHelper.context.getColor(
                                DailyHabitCatalog.textColor
                            )
                        )
                    )
                } else {
                    layoutHelper.createTextColorList(
                        layoutHelper.context.getColor(DailyHabitCatalog.textColor)
                    )
                }
                DailyHabitIcons.rebindHabitIcon(
                    this,
                    icon,
                    layoutHelper.context.getColor(DailyHabitCatalog.textColor)
                )
                // Clears the compat background tint so the state-list background below shows its
                // own colors.
                supportBackgroundTintList = null
                // A state list picks the first matching entry, so the selected entry must come
                // before the empty set, which matches everything.
                background = StateListDrawable().apply {
                    addState(
                        intArrayOf(android.R.attr.state_selected),
                        if (themeTinted) {
                            val tintList = androidx.appcompat.content.res.AppCompatResources.getColorStateList(
                                context,
                                R.color.app_dialog_choice_background
                            )!!
                            // Uses the color the dialog choice list gives for the checked state,
                            // or 0 if no state matches.
                            layoutHelper.createRoundedBackground(
                                tintList.getColorForState(
                                    intArrayOf(android.R.attr.state_checked),
                                    0
                                ),
                                0
                            ).apply {
                                cornerRadius = this@HabitIconPicker.cornerRadius
                            }
                        } else {
                            layoutHelper.createRoundedBackground(
                                layoutHelper.context.getColor(
                                    DailyHabitCatalog.surfaceColor
                                ),
                                24
                            ).apply {
                                setStroke(layoutHelper.dpToPx(2), layoutHelper.getThemeColor())
                            }
                        }
                    )
                    addState(
                        IntArray(0),
                        layoutHelper.createRoundedBackground(
                            layoutHelper.context.getColor(
                                DailyHabitCatalog.surfaceColor
                            ),
                            24
                        )
                    )
                }
                // A click selects by qualified id, which also centers the strip on that button.
                layoutHelper.setRippleClick(this) { selectKey(icon.iconKey.qualifiedId()) }
                // Copies the picker's enabled state only at construction; later changes go through
                // setInputEnabled.
                isEnabled = this@HabitIconPicker.isEnabled
                ViewCompat.setAccessibilityDelegate(
                    this,
                    ViewAccessibilityDelegate(0)
                )
            }
            buttonsByKey[icon.iconKey.qualifiedId()] = button
            // Column 0 always creates and appends a new column container first, so when column is
            // 1 the container at child index row already exists.
            val columnContainer = if (column == 0) {
                layoutHelper.createColumn().also {
                    rowLayout.addView(
                        it,
                        LinearLayout.LayoutParams(layoutHelper.dpToPx(48), LinearLayout.LayoutParams.WRAP_CONTENT)
                            .apply {
                                // The first column starts flush with the strip's start, and later
                                // columns are spaced 8 dp apart.
                                marginStart = if (row == 0) {
                                    0
                                } else layoutHelper.dpToPx(8)
                                // The offset table is indexed modulo its size, so any number of
                                // columns cycles through its entries in order.
                                topMargin =
                                    layoutHelper.dpToPx(DailyHabitCatalog.defaultCounts[row % DailyHabitCatalog.defaultCounts.size] as Int)
                            }
                    )
                }
            } else {
                rowLayout.getChildAt(row) as LinearLayout
            }
            columnContainer.addView(
                button,
                LinearLayout.LayoutParams(layoutHelper.dpToPx(48), layoutHelper.dpToPx(48)).apply {
                    // The second button in a column sits 8 dp below the first.
                    topMargin = if (column == 0) {
                        0
                    } else layoutHelper.dpToPx(8)
                }
            )
        }
        // Applies the initial key so the default icon appears selected. The key is unchanged, so
        // no listener call is made.
        selectKey(selectedKey)
    }

    var onSelectionChanged: ((String) -> Unit)?
        get() = onSelectionChangedListener
        set(value) {
            onSelectionChangedListener = value
        }

    fun selectKey(
        key: String,
        scrollToSelection: Boolean = true,
        fallbackKey: String? = null
    ) {
        // Compared before overwriting, so reselecting the current key refreshes the marks and
        // scrolls but does not notify.
        val changed = selectedKey != key
        selectedKey = key
        // The catalog lookup, given fallbackKey, decides which icon is shown when key has none.
        // Buttons are marked by this resolved id.
        displayedKey = DailyHabitCatalog.getCatalog().findIconByName(
            key,
            fallbackKey
        ).iconKey.qualifiedId()
        for ((iconKey, button) in buttonsByKey) {
            button.isSelected = iconKey == displayedKey
        }
        if (changed) {
            // The listener receives the requested key, not displayedKey.
            onSelectionChangedListener?.invoke(key)
        }
        if (scrollToSelection) {
            // Posted so that the column's left edge and the strip's width come from a finished
            // layout.
            post {
                // Does nothing if no button has the resolved key.
                val button = buttonsByKey.get(displayedKey) ?: return@post
                val columnView = button.parent as View
                // Centers the column. With left 400, strip width 300 and column width 48, scrollX
                // is 400 - 126 = 274.
                val scrollX = columnView.left - (width - columnView.width) / 2
                smoothScrollTo(scrollX, 0)
            }
        }
    }

    /**
     * Each button copied the picker's enabled state only when it was created, so every button must
     * be updated here as well.
     */
    fun setInputEnabled(enabled: Boolean) {
        isEnabled = enabled
        for (button in buttonsByKey.values) {
            button.isEnabled = enabled
        }
    }
}
