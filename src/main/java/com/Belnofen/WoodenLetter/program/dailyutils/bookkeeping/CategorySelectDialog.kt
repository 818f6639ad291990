/*
 * Shows a bottom sheet for picking an expense or income category. onCreate fixes the type, styles
 * the close button, type switcher and "all" entry, and builds two grids for common and other
 * categories. It wires clicks to SelectionClickListener and CategorySelectCallback.
 * refreshCategories redraws the type buttons and both grids from selectedIndex, and it needs the
 * views and adapters that onCreate assigns. onStart opens the sheet fully expanded.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * selectedIndex is 0 for expense and any other value for income. dimAlpha scales icon alpha. A
 * non-null onDismissCallback makes the "all" entry visible. A non-null initialType locks the type.
 */
class CategorySelectDialog(
    val activity: Activity,
    var selectedIndex: Int,
    val selectedCategoryId: String,
    val dimAlpha: Float = 0.6f,
    val onDismissCallback: (() -> Unit)? = null,
    val initialType: Int? = null,
    val onSelectCallback: (BookkeepingCategory) -> Unit
) : BottomSheetDialog(activity, R.style.BottomSheetEdit) {
    /**
     * Assigned only in onCreate; calling refreshCategories before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var style: BookkeepingTheme
    lateinit var btnExpense: TextView
    lateinit var btnIncome: TextView
    lateinit var commonAdapter: CategoryAdapter
    lateinit var moreAdapter: CategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            LayoutInflater.from(activity).inflate(
                R.layout.dialog_bookkeeping_category_select,
                null
            )
        )

        // Precedence is initialType, then the type of the category whose id matches
        // selectedCategoryId in either list, then the passed selectedIndex. An id found in neither
        // list keeps the passed index.
        val initialId = selectedCategoryId
        // Without a fixed type, follow the type of the selected category
        selectedIndex = initialType
            ?: (BookkeepingCategory.EXPENSE_CATEGORIES +
                    BookkeepingCategory.INCOME_CATEGORIES)
                .firstOrNull { it.id == initialId }?.type
            ?: selectedIndex

        style = BookkeepingTheme(activity)

        val btnClose = findViewById<ImageView>(R.id.btn_close_cat_dialog)!!
        style.styleIconButton(btnClose)
        // With the default dimAlpha of 0.6 this is (255 * 0.6).toInt() = 153.
        btnClose.imageAlpha = (255 * dimAlpha).toInt()
        btnClose.setOnClickListener(SelectionClickListener(this, 0))

        val typeSwitcher = findViewById<View>(R.id.bk_category_type_switcher)!!
        typeSwitcher.background = style.createCardBackground(
            cornerDp = 14.67f,
            color = style.secondaryTint,
            topOnly = false
        )
        // Hidden whenever initialType is given, so the user cannot switch away from the fixed
        // type.
        findViewById<View>(R.id.bk_category_type_switcher)!!.visibility = initialType?.let { View.GONE } ?: View.VISIBLE

        btnExpense = findViewById<TextView>(R.id.btn_dialog_type_expense)!!
        btnIncome = findViewById<TextView>(R.id.btn_dialog_type_income)!!

        commonAdapter = CategoryAdapter(CategorySelectCallback(this, 0))
        moreAdapter = CategoryAdapter(CategorySelectCallback(this, 1))

        val config = context.resources.configuration
        // A font scale above 1.25 or a width under 350dp gives 3 columns, otherwise 5; fontScale
        // 1.3 on a 400dp screen yields 3.
        val span = if (config.fontScale > 1.25f ||
            config.screenWidthDp < 350
        ) 3 else 5

        // Both grids share the same span, and animations are turned off so refreshCategories swaps
        // their contents without item animations.
        for ((id, adapter) in listOf(
            R.id.rv_dialog_common_categories to commonAdapter,
            R.id.rv_dialog_more_categories to moreAdapter
        )) {
            findViewById<RecyclerView>(id)!!.apply {
                layoutManager = GridLayoutManager(context, span)
                this.adapter = adapter
                itemAnimator = null
            }
        }

        val titleBtnAll = findViewById<TextView>(R.id.bk_category_all)!!
        titleBtnAll.visibility = onDismissCallback?.let { View.VISIBLE  } ?: View.GONE
        // This entry is styled only here and is not restyled by refreshCategories, so its look
        // stays as set when the dialog opened.
        titleBtnAll.isSelected = initialId.isEmpty()
        titleBtnAll.apply {
            background = if (isSelected) style.createCardBackground(cornerDp = 9.33f,
                color = style.cardSurfaceStrong, topOnly = false) else null
            setTextColor(
                if (isSelected) {
                    style.dividerColor
                } else {
                    style.textPrimary
                }
            )
            setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            if (isSelected) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_white_24dp, 0)
                val tintDrawable = compoundDrawablesRelative[2]
                tintDrawable?.let {
                    it.setTint(style.isNightMode)
                    it.alpha = (255 * dimAlpha).toInt()
                }
            }
            setOnClickListener(SelectionClickListener(this@CategorySelectDialog, 1))
        }

        // Indices passed to SelectionClickListener: 0 close, 1 "all", 2 expense, 3 income.
        btnExpense.setOnClickListener(SelectionClickListener(this, 2))
        btnIncome.setOnClickListener(SelectionClickListener(this, 3))

        refreshCategories()
    }

    /**
     * Styles the button whose position matches selectedIndex as selected. It then splits that
     * type's categories by isCommon, passes each part with selectedCategoryId to its adapter, and
     * hides the "more" label when no uncommon category exists.
     */
    fun refreshCategories() {
        listOf(
            btnExpense to 0,
            btnIncome to 1
        ).forEach {
            with(it.first) {
                isSelected = selectedIndex == it.second
                background =
                    if (isSelected) style.createCardBackground(
                        cornerDp = 13f,
                        color = style.cardBackground,
                        topOnly = false
                    ) else null
                setTextColor(if (isSelected) style.dividerColor else style.textSecondary)
                setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            }
        }
        // Any index other than 0 shows income categories.
        val categories = if (selectedIndex == 0) BookkeepingCategory.EXPENSE_CATEGORIES else BookkeepingCategory.INCOME_CATEGORIES
        val initialId = selectedCategoryId
        commonAdapter.updateSelection(initialId, categories.filter { it.isCommon })
        moreAdapter.updateSelection(initialId, categories.filter { !it.isCommon })
        val label = findViewById<TextView>(R.id.tv_more_category_label)!!
        label.visibility = if (categories.any { !it.isCommon }) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Returns to the top so switching type does not leave the sheet scrolled partway down the
        // new list.
        findViewById<NestedScrollView>(R.id.bk_category_scroll)!!.scrollTo(0, 0)
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = context.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // Caps the sheet at 90% of screen height; 2400px gives 2160px.
        behavior.maxHeight = (screenHeight * 0.9f).toInt()
        // Skipping the collapsed state together with STATE_EXPANDED makes the sheet open at full
        // height with no peek stage.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
