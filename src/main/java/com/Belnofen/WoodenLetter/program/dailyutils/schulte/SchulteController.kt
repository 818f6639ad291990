/*
 * Builds a Schulte-grid setup screen and a record-detail dialog in code from LinearLayouts and
 * TextViews, using the grid size and game mode held in the view model. buildContent lays out a
 * scrolling column of size cards, mode cards two to a row and a time-limit row, with a fixed
 * bottom bar holding a summary and a start button. Each click writes the new choice to the view
 * model or to timeLimitSeconds, then runs one shared closure that restyles the existing cards in
 * place. viewsByKey maps string keys to those controls, so a pendingTitle set before the build can
 * be scrolled into view and focused after layout. showRecordDetail turns one SchulteRecord into
 * label and value rows inside a BottomActionDialog with a delete action, and the small factories
 * below share dp conversion, theme colors and rounded backgrounds.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import palette.ColorMixer
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The three providers are reached only through the onRecordsCleared, onExport and onRestore
 * getters. The other state here lives as long as this controller, across any number of
 * buildContent calls.
 */
class SchulteController(
    val activity: SchulteGridActivity,
    val viewModel: SchulteViewModel,
    val providerA: SchulteActionProvider,
    val providerB: SchulteActionProvider,
    val providerC: SchulteActionProvider
) {

    /**
     * Cleared at the start of each buildContent and refilled with the keys "size_<n>",
     * "mode_<code>", "duration" and "start". The deferred scroll looks up pendingTitle here, so a
     * pending request must use one of these key forms or it is ignored.
     */
    val viewsByKey = linkedMapOf<String, View>()
    /**
     * Seconds passed to startTraining. Only the duration dialog changes it, and the duration row
     * shows it as, for example, "60 秒  ›".
     */
    var timeLimitSeconds = 60
    /**
     * Points at the content scroll of the latest buildContent and is replaced on every rebuild.
     */
    var scrollView: NestedScrollView? = null
    var spareIndex: Int = 0
    var spareCount: Int = 0
    /**
     * pendingTitle is read once per buildContent as a viewsByKey key, and then all three pending
     * fields are reset, so a request affects only the next build.
     */
    var pendingId: Int = 0
    var pendingTitle: String? = null
    var pendingSubtitle: String? = null

    // Actions 2, 3 and 1 of the activity's provider: re-render, export, import.
    val onRecordsCleared get() = providerA
    val onExport get() = providerB
    val onRestore get() = providerC

    fun onRecordClick(record: SchulteRecord) = showRecordDetail(record)

    /** Dimension of the chosen grid size. */
    var difficulty: Int
        get() = viewModel.gridSize.value.dimension
        set(value) { viewModel.gridSize.value = GridSize.from(value) }

    /** Code of the chosen game mode. */
    var mode: Int
        get() = viewModel.gameMode.value.code()
        set(value) { viewModel.gameMode.value = GameMode.fromCode(value) }

    /** Re-renders the current page after a choice changed. */
    fun onChanged() = onRecordsCleared.invoke()

    /**
     * Returns a new root view on every call. It holds a weighted scroll area for the choices above
     * a bottom bar that always stays visible.
     */
    fun buildContent(): LinearLayout {
        val root = createColumn()
        val section = createSectionLayout()
        // These snapshots only style the first render. Later, the refresh closure reads the live
        // values again.
        val currentSize = viewModel.sizeFlowAlias.value
        val currentMode = viewModel.modeFlowAlias.value
        val sizeControls = linkedMapOf<GridSize, Pair<LinearLayout, TextView>>()
        val modeControls = linkedMapOf<GameMode, Triple<LinearLayout, ImageView, TextView>>()
        // Clearing first keeps keys from an earlier build from pointing at views that are no
        // longer attached.
        viewsByKey.clear()
        // Assigned once every control exists; the click handlers call it to refresh the selection state.
        lateinit var boardUpdate: () -> Unit

        addSectionTitle(section, "训练难度")
        // One card is made for each GridSize entry, in declaration order.
        for (size in GridSize.entries) {
            val selected = currentSize == size
            val container = createRow().apply {
                minimumHeight = dp(58)
                setPadding(dp(14), dp(10), dp(14), dp(10))
                background = selectionBackground(selected)
                isSelected = selected
                isFocusable = true
                contentDescription =
                    "${size.label()}，${if (selected) "已选中" else "未选中"}"
            }
            val textColumn = createColumn()
            textColumn.addView(
                LinearLayout(activity).apply {
                    // At a font scale above 1.3 (for example 1.5), the title line stacks
                    // vertically instead of sitting in one row.
                    orientation =
                        if (activity.resources.configuration.fontScale > 1.3f) {
                            LinearLayout.VERTICAL
                        } else {
                            LinearLayout.HORIZONTAL
                        }
                    gravity = Gravity.CENTER_VERTICAL
                    // Keeps only the text before the first " (" in the label. A label without it
                    // is shown whole.
                    addView(newTextView(15f, titleColor(), size.label().substringBefore(" ("), true))
                }
            )
            textColumn.addView(
                captionView(
                    "${size.size()} × ${size.size()} · " +
                            "${size.count()} 个数字",
                    12.0f, subtitleColor()
                ),
                LinearLayout.LayoutParams(-1, -2).apply { topMargin = dp(3) }
            )
            // Zero width with weight 1 lets the text column take all the room left over after the
            // marker, which keeps its wrapped width.
            container.addView(textColumn, LinearLayout.LayoutParams(0, -2, 1f))
            val marker = captionView(
                if (selected) "✓" else "○", 20.0f,
                if (selected) WoodUtils.getThemeColor(activity) else subtitleColor()
            )
            container.addView(
                marker,
                LinearLayout.LayoutParams(-2, -2).apply { marginStart = dp(10) }
            )
            // The container and marker are kept so the refresh closure can restyle them without
            // rebuilding anything.
            sizeControls[size] = Pair(container, marker)
            viewsByKey["size_${size.size()}"] = container
            // Writes the size to the view model, then refreshes every card, so the old selection
            // loses its tick and the new one gains it.
            container.setOnClickListener {
                viewModel.sizeFlowAlias.value = size
                boardUpdate()
            }
            section.addView(container, LinearLayout.LayoutParams(-1, -2).apply { topMargin = dp(8) })
        }

        addSectionTitle(section, "训练方式")
        // The caption `when` below names four modes, so this yields two rows of two. An odd count
        // would leave a single card filling the last row by itself, since its weight is 1.
        GameMode.entries.chunked(2).forEach { rowModes ->
            val row = createRow().apply { gravity = Gravity.TOP }
            rowModes.forEachIndexed { index, mode ->
                val selected = currentMode == mode
                val container = createColumn().apply {
                    minimumHeight = dp(88)
                    setPadding(dp(12), dp(12), dp(12), dp(12))
                    background = selectionBackground(selected)
                    isSelected = selected
                    isFocusable = true
                    contentDescription =
                        "${mode.description()}，${if (selected) "已选中" else "未选中"}"
                }
                val header = createRow().apply { gravity = Gravity.CENTER_VERTICAL }
                val icon = ImageView(activity).apply {
                    setImageResource(mode.iconRes())
                    imageTintList = ColorStateList.valueOf(
                        if (selected) WoodUtils.getThemeColor(
                            activity
                        ) else titleColor()
                    )
                }
                header.addView(
                    icon,
                    LinearLayout.LayoutParams(dp(20), dp(20)).apply {
                        marginEnd = dp(6)
                    }
                )
                val title = newTextView(
                    15f,
                    if (selected) WoodUtils.getThemeColor(activity) else titleColor(),
                    mode.description(),
                    true
                )
                header.addView(title, LinearLayout.LayoutParams(0, -2, 1f))
                container.addView(header)
                modeControls[mode] = Triple(container, icon, title)
                viewsByKey["mode_${mode.code()}"] = container
                container.addView(
                    captionView(
                        when (mode) {
                            GameMode.NUMBER -> "数字随机排列，提升专注"
                            GameMode.ASCENDING -> "从 1 开始按顺序寻找"
                            GameMode.DESCENDING -> "从大到小寻找数字"
                            GameMode.TIME_TRIAL -> "限时按顺序完成"
                        },
                        12.0f, subtitleColor()
                    ), LinearLayout.LayoutParams(-1, -2).apply { topMargin = dp(6) }
                )
                container.setOnClickListener {
                    viewModel.modeFlowAlias.value = mode
                    boardUpdate()
                }
                row.addView(
                    container,
                    LinearLayout.LayoutParams(0, -2, 1f).apply {
                        // Only the first card in a row gets an end margin. This leaves an 8dp gap
                        // between the two cards and none at the row's edge.
                        if (index == 0) marginEnd = dp(8)
                    }
                )
            }
            section.addView(row, LinearLayout.LayoutParams(-1, -2).apply { topMargin = dp(8) })
        }

        // This text must use the same format that the refresh closure writes later.
        val durationTextView = captionView(
            "$timeLimitSeconds 秒  ›",
            13.0f, subtitleColor()
        )
        val durationRow = createRow().apply {
            minimumHeight = dp(54)
            setPadding(dp(14), dp(12), dp(14), dp(12))
            isFocusable = true
            background = roundedBackground(
                activity.getColor(R.color.tool_card_color),
                16
            )
        }
        durationRow.addView(captionView("挑战时限", 14.0f), LinearLayout.LayoutParams(0, -2, 1f))
        durationRow.addView(
            durationTextView,
            LinearLayout.LayoutParams(-2, -2).apply { marginStart = dp(12) }
        )
        // The callback stores whatever seconds NumberListDialog reports and refreshes the screen,
        // so both the duration row and the start action pick up the new value.
        durationRow.setOnClickListener {
            NumberListDialog(activity) { seconds ->
                timeLimitSeconds = seconds
                boardUpdate()
            }.optionUpdate(R.string.schulte_preference_timer_title)
        }
        viewsByKey["duration"] = durationRow
        section.addView(durationRow, LinearLayout.LayoutParams(-1, -2).apply { topMargin = dp(16) })

        // isFillViewport stretches the section to at least the height of the viewport when the
        // content is short.
        val contentScroll = NestedScrollView(activity).apply {
            isFillViewport = true
            addView(section)
        }
        scrollView = contentScroll
        // Zero height with weight 1 gives the scroll all the height the bottom bar does not use.
        root.addView(contentScroll, LinearLayout.LayoutParams(-1, 0, 1f))

        val bottomBar = createColumn().apply {
            setPadding(dp(20), dp(10), dp(20), dp(16))
            background = roundedBackground(activity.getColor(R.color.tool_bg_color), 0)
        }
        // Starts empty and is filled by the first refresh call.
        val summaryView = captionView("", 13.0f, subtitleColor()).apply {
            gravity = Gravity.CENTER
        }
        bottomBar.addView(summaryView)
        // Reads timeLimitSeconds when clicked, not when built, so later changes in the dialog
        // still apply.
        val startAction: () -> Unit = { viewModel.startTraining(timeLimitSeconds) }
        val startButtonView = newTextView(15f, Color.WHITE, "开始训练", true).apply {
            gravity = Gravity.CENTER
            minHeight = dp(48)
            setPadding(dp(12), dp(12), dp(12), dp(12))
            background = roundedBackground(
                WoodUtils.getThemeColor(activity),
                28
            )
            isFocusable = true
            setOnClickListener { startAction() }
        }
        viewsByKey["start"] = startButtonView
        bottomBar.addView(startButtonView, LinearLayout.LayoutParams(-1, -2).apply {
            topMargin = dp(10)
        })
        root.addView(bottomBar, LinearLayout.LayoutParams(-1, -2))

        // Reads the current size and mode again and restyles every stored card, so exactly one
        // size and one mode look selected. It also rewrites the duration and summary texts. It is
        // assigned only after all the controls exist, and the click listeners can run only after
        // this method returns, so the lateinit is always set by the time they use it.
        boardUpdate = {
            val selectedSize = viewModel.sizeFlowAlias.value
            val selectedMode = viewModel.modeFlowAlias.value
            sizeControls.forEach { (size, views) ->
                val selected = size == selectedSize
                views.first.background = selectionBackground(selected)
                views.first.isSelected = selected
                views.first.contentDescription = "${size.label()}，${if (selected) "已选中" else "未选中"}"
                views.second.text = if (selected) "✓" else "○"
                views.second.setTextColor(
                    if (selected) WoodUtils.getThemeColor(activity)
                    else subtitleColor()
                )
            }
            modeControls.forEach { (mode, views) ->
                val selected = mode == selectedMode
                views.first.background = selectionBackground(selected)
                views.first.isSelected = selected
                views.first.contentDescription = "${mode.description()}，${if (selected) "已选中" else "未选中"}"
                views.second.imageTintList = ColorStateList.valueOf(
                    if (selected) WoodUtils.getThemeColor(activity)
                    else titleColor()
                )
                views.third.setTextColor(
                    if (selected) WoodUtils.getThemeColor(activity)
                    else titleColor()
                )
            }
            durationTextView.text = "$timeLimitSeconds 秒  ›"
            summaryView.text =
                "开始 ${selectedSize.label()} ${selectedMode.description()} 训练"
        }
        // The first call fills the summary text, which was empty until now.
        boardUpdate()

        // Copied before the fields are cleared, so the posted runnable uses this build's request
        // even if pendingTitle changes later.
        val pendingTarget = pendingTitle
        pendingId = 0
        pendingTitle = null
        pendingSubtitle = null
        // Brings a requested entry into view once the layout has been measured.
        contentScroll.post {
            val target = pendingTarget?.let { viewsByKey[it] } ?: return@post
            // A mode card sits inside a row, so the row's own offset in the section is added.
            val rowTop = (target.parent as? View)?.takeIf { it.parent === section }?.top ?: 0
            // For a size card or the duration row, the parent is the section itself, so rowTop is
            // 0. For a mode card whose row sits at top 300 within the section and the card at top
            // 0 within the row, the scroll goes to 300.
            contentScroll.smoothScrollTo(0, target.top + rowTop)
            target.requestFocus()
        }
        return root
    }

    /**
     * Shows one record in a bottom dialog. Deleting goes through the view model, and the dialog
     * does not refresh any list itself.
     */
    fun showRecordDetail(record: SchulteRecord) {
        val attempts = record.correctUnits + record.errorUnits
        // For example, 18 correct and 2 errors give 20 attempts, and 18/20 × 100 = 90%. With no
        // attempts at all, accuracy is shown as 100.
        val accuracy = if (attempts != 0) {
            ((record.correctUnits.toFloat() / attempts) * 100).toInt()
                .coerceIn(0, 100)
        } else 100

        val detailView = createColumn().apply {
            setPadding(dp(20), dp(8), dp(20), dp(12))
        }
        val difficulty = GridSize.from(record.gridSize).label()
        detailView.addView(newTextView(18f, titleColor(), difficulty, true))
        detailView.addView(
            captionView(
                GameMode.fromCode(record.mode).description(),
                14.0f, subtitleColor()
            ),
            LinearLayout.LayoutParams(-1, -2).apply {
                topMargin = dp(4)
                bottomMargin = dp(16)
            }
        )
        // A finished record reads as complete even if its endReason is "timeout". Only unfinished
        // records are checked for a timeout.
        addRow(detailView, "状态", if (record.isFinished) "完成" else if (record.endReason == "timeout") "超时" else "未完成")
        // For 83456 ms: 83456/60000 = 1 minute, 83456/1000 % 60 = 23 seconds, and 83456 % 1000 /
        // 10 = 45 centiseconds, which gives "01:23.45". Minutes are not wrapped, so 100 or more
        // print with three digits.
        val minutes = record.timeMillis / 60000
        val seconds = record.timeMillis / 1000 % 60
        val centiseconds = record.timeMillis % 1000 / 10
        addRow(
            detailView, "用时",
            String.format(Locale.getDefault(), "%02d:%02d.%02d", minutes, seconds, centiseconds)
        )
        addRow(detailView, "正确数 / 总数", "${record.correctUnits} / ${record.totalUnits}")
        addRow(detailView, "准确率", "$accuracy%")
        addRow(detailView, "错误数", "${record.errorUnits} 次")
        // This row appears only for records that have a limit. Milliseconds are cut down to whole
        // seconds.
        record.timeLimitMillis?.let { limit ->
            addRow(detailView, "挑战时限", "${limit / 1000} 秒")
        }
        // Formats the timestamp in the device's default time zone, using a new formatter on each
        // call.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        addRow(detailView, "日期", sdf.format(Date(record.timestamp)))

        val dialog = BottomActionDialog(activity)
        dialog.titleView.text = "训练详情"

        val deleteBtn = captionView("删除记录", 14.0f, activity.getColor(R.color.light_red)).apply {
            gravity = Gravity.CENTER
            minHeight = dp(48)
            isFocusable = true
            setPadding(dp(12), dp(12), dp(12), dp(12))
            setOnClickListener {
                // Deletes first and then dismisses, so the dialog closes whatever the deletion
                // leads to.
                viewModel.deleteRecord(record)
                dialog.dismiss()
            }
        }
        detailView.addView(deleteBtn, LinearLayout.LayoutParams(-1, -2).apply {
            topMargin = dp(12)
        })

        val scrollView = MaxHeightScrollView(this, activity).apply {
            addView(detailView)
        }
        dialog.addCustomView(scrollView)
        dialog.setNegativeButton("关闭", null)
        // Hiding the positive button leaves "关闭" as the only dialog button. The message view is
        // hidden only after show().
        dialog.getPositiveButton().visibility = View.GONE
        dialog.show()
        dialog.messageView.visibility = View.GONE
    }

    /**
     * When horizontal, the label has weight 1 and the value weight 1.4, so the value gets about
     * 58% of the width (1.4 / 2.4) and is right-aligned. Above a font scale of 1.3, both span the
     * full width and the value sits left-aligned under the label.
     */
    fun addRow(parent: LinearLayout, label: String, value: String) {
        val row = LinearLayout(activity).apply {
            orientation =
                if (activity.resources.configuration.fontScale > 1.3f) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(0, dp(8), 0, dp(8))
        }
        row.addView(
            captionView(label, 14.0f, subtitleColor()),
            if (row.orientation == LinearLayout.HORIZONTAL) {
                LinearLayout.LayoutParams(0, -2, 1f)
            } else {
                LinearLayout.LayoutParams(-1, -2)
            }
        )
        val valueView = newTextView(15f, titleColor(), value, true).apply {
            gravity = if (row.orientation == LinearLayout.HORIZONTAL) Gravity.END
            else Gravity.START
        }
        row.addView(
            valueView, if (row.orientation == LinearLayout.HORIZONTAL) {
                LinearLayout.LayoutParams(0, -2, 1.4f)
            } else {
                LinearLayout.LayoutParams(-1, -2).apply { topMargin = dp(4) }
            }
        )
        parent.addView(row, LinearLayout.LayoutParams(-1, -2))
    }

    /**
     * isChecked is set before the listener is attached, so the starting value never triggers
     * onCheckedChange. Later changes each call it.
     */
    fun createSwitchRow(
        title: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit
    ): LinearLayout {
        val row = createRow().apply {
            minimumHeight = dp(54)
            setPadding(dp(14), dp(4), dp(14), dp(4))
        }
        row.addView(
            captionView(title),
            LinearLayout.LayoutParams(0, -2, 1f)
        )
        row.addView(
            SwitchMaterial(activity).apply {
                isChecked = checked
                contentDescription = title
                setOnCheckedChangeListener { _, isChecked -> onCheckedChange(isChecked) }
            }
        )
        return row
    }

    // Plain (non-bold) text; size and color fall back to 14sp and the title color.
    fun captionView(text: String, size: Float = 14f, color: Int = titleColor()): TextView =
        newTextView(size, color, text, false)

    fun addSectionTitle(parent: LinearLayout, title: String) {
        parent.addView(
            captionView(
                title, 13.0f, subtitleColor()
            ),
            LinearLayout.LayoutParams(-1, -2).apply {
                topMargin = dp(24)
                bottomMargin = dp(8)
            }
        )
    }

    /**
     * Only padding is set here, so callers choose the layout params when they add it.
     */
    fun createSectionLayout() = createColumn().apply {
        setPadding(dp(20), dp(8), dp(20), dp(24))
    }
    /**
     * Sets its own layoutParams, with a 14dp top margin, so it can be added without passing any.
     */
    fun createCard() = createColumn().apply {
        background = roundedBackground(
            activity.getColor(R.color.tool_card_color),
            16
        )
        setPadding(dp(16), dp(16), dp(16), dp(16))
        layoutParams = LinearLayout.LayoutParams(-1, -2).apply { topMargin = dp(14) }
    }
    fun createColumn() = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    fun createRow() = LinearLayout(activity).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Wraps any column so it can scroll. isFillViewport stretches short content to the viewport's
     * height.
     */
    fun wrapInScroll(content: LinearLayout): NestedScrollView =
        NestedScrollView(activity).apply { isFillViewport = true; addView(content) }

    /**
     * An empty summary shows only the chevron. Otherwise the summary is capped at 180dp wide so a
     * long value cannot crowd out the title.
     */
    fun createNavRow(
        title: String,
        summary: String,
        onClick: () -> Unit
    ): LinearLayout {
        val row = createRow().apply {
            minimumHeight = dp(54)
            setPadding(dp(14), dp(12), dp(14), dp(12))
            isFocusable = true
        }
        row.addView(
            captionView(title, 14.0f),
            LinearLayout.LayoutParams(0, -2, 1f)
        )
        row.addView(
            captionView(
                if (summary.isEmpty()) "›" else "$summary  ›",
                13.0f, subtitleColor()
            ).apply {
                gravity = Gravity.END
                maxWidth = dp(180)
            }, LinearLayout.LayoutParams(-2, -2).apply { marginStart = dp(12) }
        )
        row.setOnClickListener { onClick() }
        return row
    }

    /**
     * A selected card is filled with ColorMixer.mix of the card color and the theme color at
     * weight 0.09, and gets a 1dp theme-colored stroke. An unselected card has the plain card fill
     * and no stroke.
     */
    fun selectionBackground(selected: Boolean) =
        roundedBackground(
            if (selected) ColorMixer.mix(
                activity.getColor(R.color.tool_card_color),
                0.09f,
                WoodUtils.getThemeColor(activity)
            ) else activity.getColor(R.color.tool_card_color),
            16
        ).apply {
            if (selected) {
                setStroke(dp(1), WoodUtils.getThemeColor(activity))
            }
        }

    /**
     * radiusDp is converted to pixels here. A value of 0, as in the bottom bar, gives square
     * corners.
     */
    fun roundedBackground(
        fillColor: Int,
        radiusDp: Int
    ) = GradientDrawable().apply { setColor(fillColor); cornerRadius = dp(radiusDp).toFloat() }

    /**
     * Rounds toward zero. At density 2.75, 14dp becomes 38.5 and then 38px, and any value below
     * about 0.37dp becomes 0.
     */
    fun dp(value: Int) = (value * activity.resources.displayMetrics.density).toInt()

    fun titleColor() = activity.getColor(R.color.title_color)
    fun subtitleColor() =
        activity.getColor(R.color.relax_card_subtitle_color)

    /**
     * TextView.textSize takes sp, so size follows the user's font scale. Bold keeps the view's
     * current typeface family and only adds the style.
     */
    fun newTextView(size: Float, color: Int, text: String, bold: Boolean) =
        TextView(
            activity
        ).apply {
            this.text = text; textSize = size; setTextColor(color)
            if (bold) setTypeface(typeface, Typeface.BOLD)
        }

    /**
     * Chips share the width equally. The row does not restyle itself when clicked, so the caller
     * must rebuild it for the selection to move. A selectedIndex outside the list leaves no chip
     * selected.
     */
    fun createChipRow(
        items: List<String>,
        selectedIndex: Int,
        onSelect: (Int) -> Unit
    ): LinearLayout =
        createRow().apply {
            background = roundedBackground(
                activity.getColor(R.color.tool_bg_color),
                24
            )
            items.forEachIndexed { index, item ->
                val chip = captionView(item, 13f, if (index == selectedIndex) Color.WHITE else subtitleColor()).apply {
                    gravity = Gravity.CENTER
                    minHeight = dp(44)
                    setPadding(dp(4), dp(8), dp(4), dp(8))
                    if (index == selectedIndex) {
                        background = roundedBackground(
                            WoodUtils.getThemeColor(activity),
                            24
                        )
                    }
                    isSelected = index == selectedIndex
                    isFocusable = true
                    contentDescription = "$item，${if (isSelected) "已选中" else "未选中"}"
                    setOnClickListener { onSelect(index) }
                }
                addView(chip, LinearLayout.LayoutParams(0, -2, 1f))
            }
        }

    companion object {
        // Formats a duration in milliseconds as mm:ss.
        @JvmStatic
        fun formatElapsed(millis: Long): String =
            String.format(Locale.getDefault(), "%02d:%02d", millis / 60000, millis / 1000 % 60)
    }
}
