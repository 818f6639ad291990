/*
 * Builds a card showing one year's categories of either expenses or income: a ring chart with a
 * centred summary, then one tappable row per category. The constructor styles the card and builds
 * the header, adding an expense/income toggle only when no categoryId is given. It then calls
 * populateCategories, which clears and rebuilds everything below the header. The mutable mode
 * field is the shared state: 1 selects income data, any other value selects expense data, and the
 * toggle rewrites it before each rebuild. Row taps and the ring's details button report the
 * category through categoryListener, while each row's accessibility action sends a category filter
 * to selectionSource.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import accessibility.AccessibilityHelper
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import callbacks.BiBooleanFunction
import callbacks.ItemCallback
import app.util.AppUtils
import app.util2.AppHelper
import colors.ColorMath as ColorBlender
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import app.error.CommonUtils
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingPremiumUi as ReportViewFactory
import java.util.Locale

/**
 * mode is read on every rebuild and rewritten by the toggle. selectedCategoryId only seeds the
 * first build, because a toggle change rebuilds with no selection. A non-null categoryId hides the
 * toggle, so the card then stays on its initial mode.
 */
internal class AnnualCategoryCard(
    context: Context,
    private val report: AnnualReport,
    private var mode: Int,
    selectedCategoryId: String?,
    private val selectionSource: BiBooleanFunction?,
    val categoryListener: ItemCallback?,
    private val categoryId: Int?,
    private val accountName: String?,
    private val tagPrefix: String?
) : LinearLayout(context) {

    /**
     * Created once and kept across rebuilds; populateCategories only swaps its text resource, and
     * bindSummary reads its text back into the ring description.
     */
    private val titleView = ReportViewFactory.createTextView(context, "", 17f, 8).apply {
        tag = "bk_annual_category_title"
    }
    /**
     * Everything below the header lives here, so a rebuild only needs removeAllViews on this
     * container.
     */
    private val listContainer = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12))
        background = GradientDrawable().apply {
            setColor(context.getColor(R.color.bk_card_bg))
            cornerRadius = dpToPx(16).toFloat()
            setStroke(dpToPx(1), context.getColor(R.color.bk_card_stroke))
        }
        layoutParams = LayoutParams(-1, -2).apply { bottomMargin = dpToPx(16) }

        val header = LinearLayout(context).apply {
            // Title and toggle sit side by side only when the font scale is at most 1.2 and the
            // screen is at least 360dp wide; otherwise the toggle drops below the title.
            orientation = if (!(resources.configuration.fontScale > 1.2f) &&
                resources.configuration.screenWidthDp >= 360
            ) HORIZONTAL else VERTICAL
            gravity = Gravity.CENTER_VERTICAL
            addView(
                titleView,
                if (orientation == HORIZONTAL) {
                    // Zero width with weight 1 lets the title take the leftover space and pushes
                    // the toggle to the end.
                    LayoutParams(0, -2, 1f)
                } else {
                    LayoutParams(-1, -2)
                }
            )
        }
        // 支出/收入切换
        val segmentedControl = MaterialButtonToggleGroup(context, null)
        segmentedControl.isSingleSelection = true
        // Together with single selection, this stops the user from unchecking the active button,
        // so one mode always stays checked after the initial check below.
        segmentedControl.isSelectionRequired = true
        val accentColor = WoodUtils.getAccentColor(context)
        val cardColor = context.getColor(R.color.bk_card_bg)
        val checkedState = intArrayOf(android.R.attr.state_checked)
        val buttonIds = listOf(View.generateViewId(), View.generateViewId())
        listOf(R.string.bkp_expense, R.string.bkp_income_short).forEachIndexed { index, labelRes ->
            val button = MaterialButton(context, null)
            button.id = buttonIds[index]
            button.tag = if (index == 0) "bk_annual_category_expense" else "bk_annual_category_income"
            button.text = context.getString(labelRes)
            button.textSize = 13f
            button.setAllCaps(false)
            button.minWidth = 0
            button.minimumWidth = 0
            button.minHeight = dpToPx(48)
            button.minimumHeight = dpToPx(48)
            button.insetTop = dpToPx(6)
            button.insetBottom = dpToPx(6)
            button.cornerRadius = dpToPx(18)
            button.strokeWidth = 0
            button.setPadding(dpToPx(14), 0, dpToPx(14), 0)
            // The checked state is listed first because a ColorStateList takes the first matching
            // entry; the empty array matches every state and serves as the unchecked fallback.
            button.backgroundTintList = ColorStateList(
                arrayOf(checkedState, intArrayOf()),
                intArrayOf(ColorBlender.blend(cardColor, 0.14f, accentColor), cardColor)
            )
            button.setTextColor(
                ColorStateList(
                    arrayOf(checkedState, intArrayOf()),
                    intArrayOf(
                        context.getColor(R.color.bk_text_primary),
                        context.getColor(R.color.bk_text_secondary)
                    )
                )
            )
            segmentedControl.addView(button, LayoutParams(-2, -2))
        }
        // The initial check happens before the listener is attached, so it does not trigger a
        // rebuild; index 1 is income, matching mode 1.
        segmentedControl.check(buttonIds[if (mode == 1) 1 else 0])
        // The listener fires both for the button being unchecked and for the one being checked;
        // only the checked event updates mode, so one switch causes one rebuild.
        segmentedControl.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                mode = if (checkedId == buttonIds[1]) 1 else 0
                populateCategories(selectedCategoryId = null)
            }
        }
        // With a fixed categoryId the toggle is never added, which leaves the card on the mode it
        // was built with.
        if (this.categoryId == null) {
            header.addView(
                segmentedControl,
                LayoutParams(-2, -2).apply { gravity = Gravity.END }
            )
        }
        addView(header)
        addView(listContainer)

        // Runs last so the header and listContainer are already attached to the card.
        populateCategories(selectedCategoryId)
    }

    /**
     * Rounds to the nearest pixel. At density 2.75, 16dp becomes 44 + 0.5 = 44.5, truncated to 44;
     * 1dp becomes 2.75 + 0.5 = 3.25, truncated to 3.
     */
    private fun dpToPx(dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Rebuilds the ring, its summary labels, the details button and the rows for the current mode.
     * A selectedCategoryId that is missing, or that has a zero amount, is dropped, so the ring
     * starts with nothing selected.
     */
    private fun populateCategories(selectedCategoryId: String?) {
        listContainer.removeAllViews()
        val isIncome = mode == 1
        val items = if (isIncome) report.incomeCategories else report.expenseCategories
        // Amounts are in cents; this total feeds the ring items, the centre amount when nothing is
        // selected, and every percentage.
        val total = if (isIncome) report.incomeCent else report.expenseCent
        titleView.setText(if (isIncome) R.string.bkp_income_categories else R.string.bkp_expense_categories)

        // Donut chart
        val p = tagPrefix
        val donutLabel = ReportViewFactory.createTextView(context, "", 13f, 16).apply {
            tag = "${p}_donut_label"
            gravity = Gravity.CENTER
            maxLines = 2
        }
        // 大标签：中央金额。默认显示总览总额，点击扇形后显示当前类目总额。
        val donutAmount = ReportViewFactory.createTextView(context, "", 23f, 8).apply {
            tag = "${p}_donut_amount"
            gravity = Gravity.CENTER
            maxLines = 1
        }
        CommonUtils.setAutoSizeUniform(donutAmount, 8, 23, 2)
        // 选中扇形后再显示占比。
        val donutPercent = ReportViewFactory.createTextView(context, "", 13f, 16).apply {
            tag = "${p}_donut_percent"
            gravity = Gravity.CENTER
        }
        // Amount and percent sit inside the ring only when the font scale is at most 1.3 and the
        // width is at least 350dp. Otherwise only the label stays in the stack, and amount and
        // percent are placed under the ring further down.
        val twoColumnDonut = !(resources.configuration.fontScale > 1.3f) &&
            resources.configuration.screenWidthDp >= 350
        val donutStack = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            // The stack mirrors the ring's accessible selection summary.
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            addView(donutLabel, LayoutParams(-1, -2))
            if (twoColumnDonut) {
                addView(
                    donutAmount,
                    LayoutParams(-1, -2)
                )
                addView(donutPercent, LayoutParams(-1, -2))
            }
        }
        val donut = RingSelectorView(context).apply {
            tag = "${p}_donut"
            trackColor = context.getColor(R.color.bk_divider)
            clearSelectionLabel = context.getString(R.string.bkp_category_reset)
            // Segments and arcs come from the same list, so slice order and segment ids line up.
            val donutCategories = AppUtils.buildRecordItems(context, items, total).toList()
            segments = donutCategories
            arcs = with(AppHelper) { ArrayList(donutCategories.map { it.amountCent }).buildPieSlices() }
            // Keeps the requested id only if it names a category with a positive amount; for
            // example, a category at 0 cents has no slice and is cleared to null.
            selectedId = selectedCategoryId?.takeIf { id ->
                donutCategories.any { it.id == id && it.amountCent > 0L }
            }
            notifyDataChanged()
            invalidate()
        }
        val selectedDetailsBtn = ReportViewFactory.createButton(
            context,
            "查看分类账单",
            "${p}_selected_details",
            false
        ) {
            // The ring's selection is read at click time rather than captured, so the button acts
            // on whichever slice is selected now.
            val clickedId = donut.selectedId
            val category = items.firstOrNull { it.id == clickedId }
            if (category != null) {
                categoryListener?.onItemClick(AppUtils.ACTION_DETAIL, category)
            }
        }.apply { visibility = View.GONE }
        // Refreshes the centre labels, the ring description and the details button for a
        // selection, or shows the overall totals when the id is null or matches no item.
        fun bindSummary(selectedCategoryId: String?) {
            val selectedCategory = items.firstOrNull { it.id == selectedCategoryId }
            val selectedLabel = selectedCategory?.let { AppUtils.getCategoryName(context, it) }
            // The label falls back in order: the selected category name, then accountName followed
            // by 收入 or 支出, then the annual total string.
            donutLabel.text = selectedLabel ?: accountName?.plus(
                if (isIncome) "收入" else "支出"
            ) ?: context.getString(
                if (isIncome) R.string.bkp_annual_income_total
                else R.string.bkp_annual_expense_total
            )
            donutAmount.text = BookkeepingFormatter.formatWithYuanSign(
                selectedCategory?.amountCent ?: total
            )
            val selectedPercent = selectedCategory?.let {
                // Guards against a zero total. For example, 50 of 100000 cents is 0.05%, shown as
                // <0.1%; 25000 of 100000 is shown as 25.0%; with a zero total the result is 0.0%.
                val percent = if (total > 0) it.amountCent.toDouble() / total * 100 else 0.0
                if (percent > 0 && percent < 0.1) "<0.1%" else
                    String.format(Locale.getDefault(), "%.1f%%", percent)
            }
            donutPercent.text = selectedPercent.orEmpty()
            // The percent text and the details button appear only while a category is selected.
            donutPercent.visibility = if (selectedCategory != null) View.VISIBLE else View.GONE
            donut.contentDescription = "${titleView.text}，${donutLabel.text}，${donutAmount.text}，${donutPercent.text}"
            selectedDetailsBtn.visibility = if (selectedCategory != null) View.VISIBLE else View.GONE
            selectedDetailsBtn.text = selectedCategory?.let {
                "查看${AppUtils.getCategoryName(context, it)}账单"
            }.orEmpty()
        }
        // Binds once for the initial selection, then again on every ring selection change.
        bindSummary(donut.selectedId)
        donut.onSelectionChanged = { selectedId ->
            bindSummary(selectedId)
        }
        val donutContainer = object : FrameLayout(context) {
            override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
                super.onLayout(changed, left, top, right, bottom)
                // Centres the labels over the ring.
                donutStack.translationX = donut.left + (donut.width - donutStack.width) / 2f - donutStack.left
                donutStack.translationY = donut.top + (donut.height - donutStack.height) / 2f - donutStack.top
            }
        }.apply {
            addView(donut, FrameLayout.LayoutParams(-1, -1))
            addView(donutStack, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        }
        listContainer.addView(
            donutContainer,
            LinearLayout.LayoutParams(-1, -2).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = dpToPx(6)
                bottomMargin = dpToPx(8)
            }
        )
        // In the narrow layout, amount and percent were never added to the stack, so they go below
        // the ring here; autosize is set again with 16 in place of 8.
        if (!twoColumnDonut) {
            CommonUtils.setAutoSizeUniform(donutAmount, 16, 23, 2)
            listContainer.addView(donutAmount, LinearLayout.LayoutParams(-1, -2))
            listContainer.addView(
                donutPercent,
                LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = dpToPx(8) }
            )
        }
        listContainer.addView(
            selectedDetailsBtn,
            LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = dpToPx(8) }
        )

        // With no categories, the ring and details button stay, but no rows or hint are added.
        if (items.isEmpty()) {
            val empty = ReportViewFactory.createTextView(
                context,
                context.getString(
                    if (isIncome) R.string.bkp_category_empty_income else R.string.bkp_category_empty_expense
                ),
                13f,
                16
            ).apply {
                tag = "bk_annual_category_empty"
                gravity = Gravity.CENTER
                setPadding(0, dpToPx(4), 0, dpToPx(12))
            }
            listContainer.addView(empty)
            return
        }

        for ((index, category) in items.withIndex()) {
            val name = AppUtils.getCategoryName(context, category)
            val displayCent = category.amountCent
            // Row percentages come from AppUtils.formatPercent, while the ring centre formats its
            // own percentage in bindSummary.
            val percentText = AppUtils.formatPercent(displayCent, total)
            val rowView = ReportViewFactory.createRow(context).apply {
                tag = "${p}_category_" + category.id
                minimumHeight = dpToPx(54)
                setPadding(0, dpToPx(10), 0, dpToPx(10))
                val rippleValue = TypedValue()
                // Resolves the theme's selectable background so the clickable row shows touch
                // feedback.
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, rippleValue, true)
                setBackgroundResource(rippleValue.resourceId)
                isFocusable = true
                // The row carries one spoken summary of name, percent, amount and a details hint;
                // its children are hidden from accessibility below, so this summary is what gets
                // read.
                contentDescription =
                    "$name，$percentText，${BookkeepingFormatter.formatWithYuanSign(displayCent)}，" +
                        context.getString(R.string.bkp_category_details)
                setOnClickListener { categoryListener?.onItemClick(AppUtils.ACTION_DETAIL, category) }
            }

            val iconView = ImageView(context).apply {
                setImageResource(
                    AppUtils.findCategory(category)?.iconRes ?: R.drawable.ic_bk_cat_other
                )
                imageTintList = ColorStateList.valueOf(AppUtils.getCategoryColor(category))
            }
            rowView.addView(iconView, LinearLayout.LayoutParams(dpToPx(22), dpToPx(22)).apply {
                marginEnd = dpToPx(10)
            })

            val nameGroup = LinearLayout(context).apply {
                // Uses the same threshold as the header: name and percent share a line only at a
                // font scale up to 1.2 and a width of at least 360dp.
                orientation = if (!(resources.configuration.fontScale > 1.2f) &&
                    resources.configuration.screenWidthDp >= 360
                ) HORIZONTAL else VERTICAL
                gravity = Gravity.CENTER_VERTICAL
            }
            val nameView = ReportViewFactory.createTextView(context, name, 14f, 24).apply {
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            nameGroup.addView(
                nameView,
                if (nameGroup.orientation == HORIZONTAL) {
                    LayoutParams(0, -2, 1f)
                } else {
                    LayoutParams(-1, -2)
                }
            )
            val percentView = ReportViewFactory.createTextView(context, percentText, 12f, 16)
            nameGroup.addView(
                percentView,
                LayoutParams(-2, -2).apply {
                    if (nameGroup.orientation == HORIZONTAL) marginStart = dpToPx(5)
                }
            )

            val displayText = BookkeepingFormatter.formatWithYuanSign(displayCent)
            val amountView = ReportViewFactory.createTextView(
                context,
                displayText,
                16f,
                8
            ).apply {
                tag = "bk_annual_category_amount_${category.id}"
                gravity = Gravity.END
                maxLines = 1
            }
            CommonUtils.setAutoSizeUniform(amountView, 10, 16, 2)
            // Long amounts go on their own line below the name.
            if (displayText.length > 12) {
                // Any amount text longer than 12 characters, such as a 13-character formatted
                // amount, uses the stacked layout; the amount is then start-aligned and may wrap
                // to two lines.
                amountView.gravity = Gravity.START
                amountView.maxLines = 2
                val rowContent = LinearLayout(context).apply { orientation = VERTICAL }
                rowContent.addView(nameGroup, LayoutParams(-1, -2))
                rowContent.addView(amountView, LayoutParams(-1, -2).apply { topMargin = dpToPx(4) })
                rowView.addView(rowContent, LinearLayout.LayoutParams(0, -2, 1f))
            } else {
                // Short amounts sit beside the name, with the amount at weight 1.12 against the
                // name group's weight of 1.
                rowView.addView(nameGroup, LinearLayout.LayoutParams(0, -2, 1f))
                rowView.addView(
                    amountView,
                    LinearLayout.LayoutParams(0, -2, 1.12f).apply { marginStart = dpToPx(8) }
                )
            }
            val chevron = ReportViewFactory.createTextView(context, "›", 22f, 16).apply {
                gravity = Gravity.END
            }
            rowView.addView(chevron, LinearLayout.LayoutParams(dpToPx(16), -2))
            // Hides every child, including the chevron, from accessibility so the row's
            // description is not repeated piece by piece.
            for (childIndex in 0 until rowView.childCount) {
                rowView.getChildAt(childIndex).importantForAccessibility =
                    IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
            // Adds a custom accessibility action that asks selectionSource to open the list tab
            // filtered to this category. Its boolean result is ignored, and no call is made when
            // selectionSource is null.
            AccessibilityHelper.addAction(
                rowView,
                context.getString(R.string.bkp_category_select)
            ) {
                selectionSource?.applyAsBoolean(
                    AppUtils.TAB_LIST,
                    AppUtils.CategoryFilter(category.id)
                )
            }
            listContainer.addView(rowView, LinearLayout.LayoutParams(-1, -2))
            // Dividers go only between rows: three categories give two dividers.
            if (index < items.lastIndex) {
                listContainer.addView(View(context).apply {
                    setBackgroundColor(context.getColor(R.color.bk_divider))
                    // Divider sizes use the factory's dpToPx rather than this class's.
                    layoutParams = LinearLayout.LayoutParams(-1, ReportViewFactory.dpToPx(context, 1)).apply {
                        topMargin = ReportViewFactory.dpToPx(context, 8)
                        bottomMargin = ReportViewFactory.dpToPx(context, 8)
                    }
                })
            }
        }

        // Only reached when there is at least one row, so the hint always follows the last row.
        val hint = ReportViewFactory.createTextView(
            context,
            context.getString(R.string.bkp_category_hint),
            11f,
            16
        ).apply {
            gravity = Gravity.CENTER
            setPadding(0, dpToPx(14), 0, dpToPx(2))
        }
        listContainer.addView(hint)
    }
}
