/*
 * Shows one month's expense budgets: each category's limit against what was spent, an overall
 * remaining or overrun amount, and spending in categories that have no budget. Premium members can
 * add, adjust and delete per-category limits. onCreate restores the month and the editor fields
 * from saved state and builds the page shell. onResume checks the session and calls loadBudget,
 * which fetches a BudgetSummary in lifecycleScope and hands it to renderPage. Edits run through
 * showEditor and showEditorSheet, and deletes through confirmDelete. Both pass their repository
 * write to runOperation, which allows one write at a time through saveJob and reloads the page
 * afterwards.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.crashes.AppUtils as CategoryLabels
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import app.pdf.MembershipGate as MembershipState
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import palette.ColorMixer
import records.RecordsLauncher
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingPremiumUi as BookkeepingUi

/**
 * 月度预算页。
 */
class BookkeepingBudgetActivity : BaseActivity() {
    companion object {
        const val NO_ID = 0
    }

    /**
     * Bottom "new budget" button. It is enabled only by renderPage, once a summary has loaded and
     * no write is running, so it cannot open the editor before free categories are known.
     */
    lateinit var addBudget: MaterialButton
    lateinit var repository: BookkeepingRepository
    lateinit var store: BookkeepingStore
    /**
     * Page shell from setupPremiumPage. Its body is cleared and refilled on every load and render,
     * so nothing added to the body survives a reload.
     */
    lateinit var page: ReportPage
    /**
     * Kept so a newer picker can dismiss the older one, and so onDestroy can close it.
     */
    var categoryDialog: CategorySelectDialog? = null
    /**
     * Summary for the shown year and month, or null while loading. While it is null,
     * showManageSheet returns without showing anything, and showEditor treats every category as
     * free.
     */
    var budget: BudgetSummary? = null
    /**
     * Job of the running write. While it is active, new saves, deletes and editor openings are
     * ignored, and renderPage keeps the add button disabled.
     */
    var saveJob: Job? = null
    /**
     * The last bottom sheet opened, either the editor or the manage sheet. It is dismissed before
     * a new editor opens and after a save or delete finishes.
     */
    var editorSheet: BottomSheetExpander? = null
    var deleteDialog: AlertDialog? = null
    /**
     * True from showEditorSheet until its sheet is dismissed. It is saved under "editor" so that a
     * recreated activity rebuilds the open editor.
     */
    var editorShown = false
    /**
     * Category of the budget being edited, or null for a new budget. It picks the sheet title,
     * enables the delete button and is passed to saveBudget as the original.
     */
    var originalCategory: String? = null
    /**
     * Read from saved state. loadBudget consumes it once, after the first render, to reopen the
     * editor with the restored category and amount.
     */
    var reopenEditor = false
    /**
     * Current fetch. Each loadBudget cancels it, so a slow result for an older month cannot
     * overwrite a newer one.
     */
    var loadJob: Job? = null

    val styleHelper by lazy { BookkeepingPageStyleHelper(this) }

    var year = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar.MONTH counts from 0, so 1 is added to keep month in 1..12, the range changeMonth
     * and the saved state use.
     */
    var month = Calendar.getInstance().get(Calendar.MONTH) + 1
    /**
     * Default editor category: the first expense category's id. It is replaced by showEditor
     * before each editor opens.
     */
    var category = BookkeepingCategory.EXPENSE_CATEGORIES.first().id
    /**
     * Amount text as typed, in yuan with up to two decimals. It is kept here so it survives
     * recreation through onSaveInstanceState.
     */
    var amount = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repository = BookkeepingRepository.get(this)
        // The store is bound to the repository's current scope, so checkSession can tell when the
        // account or session has changed under the page.
        store = BookkeepingStore(this, repository.scope)
        if (savedInstanceState != null) {
            val scope = savedInstanceState.getString("scope")
            // A saved state from another account scope is not restored.
            if (scope != null && scope != repository.scope) {
                finish()
                return
            }
        }
        // Precedence is saved state, then intent extra, then the current date. A Bundle without
        // the key yields 0, which coerceIn lifts to 1. The bounds 1..9998 and 1..12 match the
        // limits the header arrows enforce in renderPage.
        year = (savedInstanceState?.getInt("year") ?: intent.getIntExtra("year", year)).coerceIn(1, 9998)
        month = (savedInstanceState?.getInt("month") ?: intent.getIntExtra("month", month)).coerceIn(1, 12)
        // The editor is reopened only on recreation, never on a fresh launch, and only when it was
        // showing when the state was saved.
        reopenEditor = savedInstanceState != null && savedInstanceState.getBoolean("editor")
        originalCategory = savedInstanceState?.getString("original")
        category = savedInstanceState?.getString("category") ?: category
        amount = savedInstanceState?.getString("amount") ?: ""
        page = BookkeepingUi.setupPremiumPage(this, getString(R.string.bkp_budget))
        findViewById<View>(R.id.bkp_root).setBackgroundColor(styleHelper.surfaceBg)
        page.body.setPadding(styleHelper.dp(16), 0, styleHelper.dp(16), styleHelper.dp(16))
        // One always-visible toolbar action. The click listener does not check which item was
        // tapped, so any toolbar menu item opens the manage sheet.
        val item = page.toolbar.menu.add(getString(R.string.bkp_budget_tools))
        item.setIcon(R.drawable.ic_more_vert_black_24dp)
        item.icon?.setTint(styleHelper.accentColor)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        page.toolbar.setOnMenuItemClickListener {
            showManageSheet()
            true
        }
        // showEditor(null, null) asks for a new budget in the first category that has none. The
        // button starts disabled until renderPage has a loaded summary, so the taken categories
        // are known.
        val button = styleHelper.createButton(getString(R.string.bkp_budget_new), true) { showEditor(null, null) }
        button.tag = "bk_budget_add"
        button.isEnabled = false
        // The title carries a star mark built by buildStarTitle, and the content description adds
        // the member-feature string, so screen readers also hear that the action is gated.
        button.text = BookkeepingUi.buildStarTitle(this, getString(R.string.bkp_budget_new), 18)
        button.contentDescription = getString(R.string.bkp_budget_new) + "，" + getString(R.string.member_feature)
        button.setIconResource(R.drawable.ic_add_white_24dp)
        button.iconTint = ColorStateList.valueOf(styleHelper.onAccentColor)
        button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        button.iconSize = styleHelper.dp(20)
        button.iconPadding = styleHelper.dp(8)
        addBudget = button
        // The button sits in a bar appended to the root layout, outside page.body, so the
        // removeAllViews calls in loadBudget and renderPage leave it in place.
        val root = findViewById<LinearLayout>(R.id.bkp_root)
        val bottomBar = styleHelper.createVerticalLayout()
        bottomBar.setPadding(styleHelper.dp(16), styleHelper.dp(8), styleHelper.dp(16), styleHelper.dp(12))
        bottomBar.setBackgroundColor(styleHelper.surfaceBg)
        bottomBar.addView(addBudget, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        root.addView(bottomBar)
        page.toolbar.tag = "bk_budget_toolbar"
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the page returns to the foreground, so changes made on other screens
        // show up. The isInitialized check covers an onCreate that finished before page was set.
        if (this::page.isInitialized && checkSession()) {
            loadBudget()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keys mirror those read in onCreate. The scope is stored so onCreate can refuse state
        // that was saved under a different account scope.
        outState.putInt("year", year)
        outState.putInt("month", month)
        outState.putString("scope", repository.scope)
        outState.putBoolean("editor", editorShown)
        outState.putString("original", originalCategory)
        outState.putString("category", category)
        outState.putString("amount", amount)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Closes the picker, the sheet and the delete dialog, so none of them outlives the
        // activity's window.
        categoryDialog?.dismiss()
        editorSheet?.sheet?.dismiss()
        deleteDialog?.dismiss()
        super.onDestroy()
    }

    /** Returns false and closes the page when the account session is no longer valid. */
    fun checkSession(): Boolean {
        // The session counts as valid only when the repository is set, belongs to the current
        // account, and the store reports its session as current. Even then the method returns
        // false while the activity is finishing or destroyed, without a toast.
        if (this::repository.isInitialized && repository.isCurrentAccount() && store.isSessionCurrent()) {
            return !isFinishing && !isDestroyed
        }
        // The isFinishing guard shows the toast and calls finish only once, even when several
        // callers hit an invalid session in a row.
        if (!isFinishing) {
            Toast.makeText(this, R.string.sync_session_changed, Toast.LENGTH_LONG).show()
            finish()
        }
        return false
    }

    fun requireMember(): Boolean {
        // Non-members are sent to the subscription screen and the method returns false so callers
        // stop. The flags bring an existing subscription screen to the front instead of stacking a
        // new copy.
        if (MembershipState.isPremium()) return true
        if (!isFinishing && !isDestroyed) {
            startActivity(
                MemberSubActivity.getIntent(this)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
        }
        return false
    }

    fun runOperation(operation: suspend () -> Unit) {
        // The write is skipped when the session is invalid or an earlier write is still active.
        // Because saveJob is replaced only here, at most one write runs at a time.
        if (!checkSession()) return
        if (saveJob?.isActive == true) return
        saveJob = lifecycleScope.launch {
            operation()
            // Runs after the operation returns, so the page is redrawn from fresh repository data.
            // The job lives in lifecycleScope and is cancelled with the activity.
            loadBudget()
        }
    }

    fun changeMonth(delta: Int) {
        // Turns the month into a running count, adds delta and splits it back, so crossing a year
        // carries. For 2024/1 and delta -1: 2024*12+0-1 = 24287, year = 24287/12 = 2023, month =
        // 24287%12+1 = 12.
        val next = year * 12 + month - 1 + delta
        year = next / 12
        month = next % 12 + 1
        loadBudget()
    }

    fun loadBudget() {
        // The previous fetch is cancelled first. year and month are copied, so a change made
        // during the fetch cannot mix months in one request.
        loadJob?.cancel()
        val loadYear = year
        val loadMonth = month
        // Clearing budget and disabling the add button keeps the editor and manage sheet from
        // acting on the previous month's data while the loading text is shown.
        budget = null
        addBudget.isEnabled = false
        page.body.removeAllViews()
        page.body.addView(BookkeepingUi.createText(this, getString(R.string.bkp_loading)))
        loadJob = lifecycleScope.launch {
            budget = repository.monthlyBudget(loadYear, loadMonth)
            renderPage()
            // The editor is restored only after renderPage, so budget is set and the restored
            // fields are shown against current data. The flag is reset first, so this happens
            // once.
            if (reopenEditor) {
                reopenEditor = false
                showEditorSheet()
            }
        }
    }

    fun openRecords(categoryId: String) {
        if (checkSession()) {
            // Opens the records screen filtered to the shown year and month and the given category
            // id. Nothing opens when the session is invalid.
            RecordsLauncher.open(this, RecordsFilter(year, month, 0, 0, categoryId))
        }
    }

    fun showEditor(item: CategoryBudget?, categoryId: String?) {
        if (!checkSession()) return
        // The editor opens only when no write is running and the user is a member; otherwise
        // requireMember has already opened the subscription screen.
        if (saveJob?.isActive == true || !requireMember()) return
        // Categories already holding a budget this month. freeCategory is the first expense
        // category outside that set, or null when every expense category has one.
        val taken = (budget?.budgets ?: emptyList()).map { it.budget.categoryId }.toSet()
        val freeCategory = BookkeepingCategory.EXPENSE_CATEGORIES.firstOrNull { it.id !in taken }?.id
        // Only a new budget with no preset category needs a free slot. When none is left, the user
        // is told, and the manage sheet is opened instead so they can delete one.
        if (item == null && categoryId == null && freeCategory == null) {
            Toast.makeText(this, R.string.bkp_budget_all_set, Toast.LENGTH_LONG).show()
            showManageSheet()
            return
        }
        originalCategory = item?.categoryId
        // Precedence is the edited item's category, then the preset categoryId from an unbudgeted
        // card, then freeCategory. The early return above makes freeCategory non-null whenever the
        // other two are null.
        category = item?.categoryId ?: categoryId ?: freeCategory!!
        // The limit is shown as yuan with two decimals, for example limitCent 12345 becomes
        // "123.45". A new budget starts blank.
        amount = item?.let { BigDecimal.valueOf(it.limitCent, 2).toPlainString() } ?: ""
        showEditorSheet()
    }

    /**
     * Builds the editor entirely from the shared fields category, amount and originalCategory, so
     * loadBudget can rebuild it unchanged after recreation.
     */
    fun showEditorSheet() {
        editorSheet?.sheet?.dismiss()
        // year, month and originalCategory are copied now. A month change or another showEditor
        // call while the sheet is open cannot redirect this sheet's save or delete.
        val editYear = year
        val editMonth = month
        val original = originalCategory
        // Non-members get a read-only editor: the inputs are disabled, a note is shown, and the
        // save button reads bkp_edit and sends them to the subscription screen through
        // requireMember.
        val isMember = MembershipState.isPremium()
        val title = getString(if (original == null) R.string.bkp_budget_new else R.string.bkp_budget_edit)
        val sheet = BookkeepingUi.createBottomSheet(this, title, "bk_budget_editor")
        val content = sheet.layout
        // Set before the sheet is shown and cleared only by the dismiss listener near the end, so
        // the saved state reflects whether the editor is open.
        editorShown = true
        val subtitle = BookkeepingUi.createText(
            this,
            BookkeepingFormatter.formatYearMonth(editYear, editMonth) + " · " + getString(R.string.bkp_budget_category),
            12f
        )
        subtitle.setPadding(0, BookkeepingUi.dpToPx(this, 4), 0, BookkeepingUi.dpToPx(this, 12))
        content.addView(subtitle)
        if (!isMember) {
            content.addView(BookkeepingUi.createText(this, getString(R.string.bkp_budget_readonly), 12f))
        }
        val categoryButton =
            BookkeepingUi.createButton(this, getCategoryName(category), "bk_budget_category", false) {}
        categoryButton.isEnabled = isMember
        // Picking a category writes both the shared category field and the button label. The
        // dialog is stored so a second tap or onDestroy can dismiss it.
        categoryButton.setOnClickListener {
            categoryDialog?.dismiss()
            categoryDialog = CategorySelectDialog(this, 0, category) { picked ->
                category = picked.id
                categoryButton.text = getCategoryName(picked.id)
            }.also { it.show() }
        }
        content.addView(BookkeepingUi.createText(this, getString(R.string.bkp_budget_category)))
        content.addView(categoryButton, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        val amountLayout = TextInputLayout(this, null)
        amountLayout.hint = getString(R.string.bkp_budget_amount)
        amountLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
        amountLayout.defaultHintTextColor = ColorStateList.valueOf(getColor(R.color.bk_text_secondary))
        amountLayout.boxStrokeColor = WoodUtils.getThemeColor(this)
        amountLayout.tag = "bk_budget_amount_layout"
        val amountText = TextInputEditText(amountLayout.context, null)
        amountText.tag = "bk_budget_amount"
        // A numeric keyboard with a decimal point. The 12-character cap keeps the parsed value,
        // even times 100, far inside the range of Long.
        amountText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        amountText.filters = arrayOf(InputFilter.LengthFilter(12))
        amountText.setSingleLine()
        amountText.isEnabled = isMember
        amountText.setTextColor(getColor(R.color.bk_text_primary))
        amountText.setText(amount)
        // Each edit is mirrored into amount so onSaveInstanceState keeps the typed text. Any error
        // from a failed save is cleared as soon as the user types.
        amountText.doAfterTextChanged {
            amount = it?.toString().orEmpty()
            amountLayout.error = null
        }
        amountLayout.addView(amountText)
        val amountParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        amountParams.topMargin = BookkeepingUi.dpToPx(this, 16)
        content.addView(amountLayout, amountParams)
        val saveButton = BookkeepingUi.createButton(
            this,
            getString(if (!isMember) R.string.bkp_edit else R.string.bkp_save),
            "bk_budget_save",
            true
        ) {}
        saveButton.setOnClickListener {
            if (!requireMember()) return@setOnClickListener
            // Trims and parses the text as BigDecimal, shifts it two places to cents and truncates
            // any remainder. "12" becomes 1200, and "12.345" becomes 1234. Empty or non-numeric
            // text gives null.
            val cents = amountText.text?.toString()?.trim()?.toBigDecimalOrNull()
                ?.movePointRight(2)?.toLong()
            // Null, zero and negative amounts are rejected in place, with the amount label reused
            // as the field error. No write is started.
            if (cents == null || cents <= 0L) {
                amountLayout.error = getString(R.string.bkp_budget_amount)
                return@setOnClickListener
            }
            // The category is copied at tap time, so reopening the picker while the save runs
            // cannot change what is stored.
            val selected = category
            // The save goes through runOperation, so it is skipped if another write is active. The
            // original category is passed as well (null for a new budget). The sheet is dismissed
            // only after saveBudget returns, and then the page reloads.
            runOperation {
                repository.saveBudget(selected, editYear, editMonth, cents, original)
                sheet.sheet.dismiss()
            }
        }
        val buttonRow = BookkeepingUi.createRow(this)
        buttonRow.addView(
            BookkeepingUi.createButton(this, getString(R.string.label_cancel), "bk_budget_cancel", false) {
                sheet.sheet.dismiss()
            },
            LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
        )
        val saveParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
        saveParams.marginStart = BookkeepingUi.dpToPx(this, 12)
        buttonRow.addView(saveButton, saveParams)
        val rowParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        rowParams.topMargin = BookkeepingUi.dpToPx(this, 12)
        content.addView(buttonRow, rowParams)
        // Only an existing budget gets a delete button. It deletes the copied original category
        // and month, and its tag carries the category id.
        if (original != null) {
            val deleteButton = BookkeepingUi.createButton(
                this,
                getString(R.string.bkp_delete),
                "bk_budget_delete_$original",
                false
            ) { confirmDelete(editYear, editMonth, original) }
            deleteButton.strokeWidth = 0
            deleteButton.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            deleteButton.setTextColor(getColor(R.color.bk_expense_red))
            content.addView(deleteButton, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
        // Resets editorShown whenever the sheet closes, including through cancel, save or delete.
        sheet.sheet.setOnDismissListener { editorShown = false }
        sheet.expand()
        // Stored so onDestroy, a later editor, and the post-delete step in confirmDelete can
        // dismiss this sheet.
        editorSheet = sheet
    }

    /**
     * The year and month parameters hide the fields. The delete targets the month the caller
     * captured, not whatever month is shown when the user confirms.
     */
    fun confirmDelete(year: Int, month: Int, categoryId: String) {
        if (!checkSession()) return
        if (saveJob?.isActive == true) return
        // Only one confirmation dialog is kept. An older one is dismissed before the new one is
        // built.
        deleteDialog?.dismiss()
        val builder = AppDialogBuilder(this)
        builder.setTitle(R.string.bkp_budget_delete)
        builder.setMessage(R.string.bkp_budget_delete_note)
        builder.setNegativeButton(R.string.label_cancel, null)
        // On confirm, the delete runs through runOperation. Afterwards whichever sheet is in
        // editorSheet (the editor or the manage sheet) is closed, and the page reloads.
        builder.setPositiveButton(R.string.bkp_delete) { _, _ ->
            runOperation {
                repository.deleteBudget(year, month, categoryId)
                editorSheet?.sheet?.dismiss()
            }
        }
        val dialog = builder.show()
        // The tag on the positive button, like the other view tags on this page, gives each
        // control a fixed, findable label.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).tag = "bk_budget_delete_confirm"
        deleteDialog = dialog
    }

    fun showManageSheet() {
        // Nothing happens until a summary is loaded, so the toolbar action does nothing while
        // loading.
        val summary = budget ?: return
        val budgets = summary.budgets
        val sheet = BookkeepingUi.createBottomSheet(this, getString(R.string.bkp_budget_manage), "bk_budget_manage_sheet")
        val content = sheet.layout
        if (budgets.isEmpty()) {
            content.addView(styleHelper.createLabel(getString(R.string.bkp_budget_empty)))
        }
        // One row per budgeted category, each with a delete chip. The chip passes the currently
        // shown year and month to confirmDelete.
        for (item in budgets) {
            val row = styleHelper.createHorizontalLayout()
            row.addView(
                styleHelper.createLabel(getCategoryName(item.budget.categoryId)),
                LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
            )
            val deleteView = styleHelper.createChip(styleHelper.errorColor, getString(R.string.bkp_delete)) {
                confirmDelete(year, month, item.budget.categoryId)
            }
            deleteView.tag = "bk_budget_delete_" + item.budget.categoryId
            row.addView(deleteView)
            content.addView(row)
        }
        sheet.expand()
        // Stored in editorSheet so that, after a delete from this sheet, confirmDelete's dismiss
        // call closes it.
        editorSheet = sheet
    }

    fun addTrailingChevron(view: TextView) {
        view.compoundDrawablePadding = styleHelper.dp(4)
        // mutate gives this view its own drawable copy, so the tint does not leak to other users
        // of the same resource.
        val chevron = getDrawable(R.drawable.ic_chevron_right)?.mutate()?.apply {
            // Explicit bounds are required because setCompoundDrawablesRelative uses the
            // drawable's existing bounds. Placing it in the end slot puts the chevron on the
            // correct side in right-to-left layouts.
            setBounds(0, 0, styleHelper.dp(16), styleHelper.dp(16))
            setTint(styleHelper.textSecondary)
        }
        view.setCompoundDrawablesRelative(null, null, chevron, null)
    }

    /**
     * A card with 16dp rounded corners, an optional 1dp stroke in the divider color, and a 12dp
     * bottom margin. The layout params are set here, so callers can add the card without passing
     * params.
     */
    fun createCard(color: Int, outlined: Boolean): LinearLayout {
        val layout = styleHelper.createVerticalLayout()
        layout.setPadding(styleHelper.dp(16), styleHelper.dp(14), styleHelper.dp(16), styleHelper.dp(14))
        val strokeColor: Int? = if (outlined) styleHelper.dividerColor else null
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.cornerRadius = styleHelper.dp(16).toFloat()
        if (strokeColor != null) {
            drawable.setStroke(styleHelper.dp(1), strokeColor)
        }
        layout.background = drawable
        val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        params.bottomMargin = styleHelper.dp(12)
        layout.layoutParams = params
        return layout
    }

    fun createAmountText(size: Int, color: Int, cents: Long): AppCompatTextView {
        val view = AppCompatTextView(this, null)
        // Cents are formatted with the yuan sign by BookkeepingFormatter. Callers pass cents, and
        // for the overall balance they pass the absolute value.
        view.text = BookkeepingFormatter.formatWithYuanSign(cents)
        view.setTextColor(color)
        view.typeface = Typeface.DEFAULT_BOLD
        view.includeFontPadding = false
        view.setSingleLine()
        view.textSize = size.toFloat()
        // Auto-size shrinks the text from size down to 12sp in 1sp steps to fit one line. Callers
        // give these views a fixed height, which auto-size needs to measure against.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, 12, size, 1, TypedValue.COMPLEX_UNIT_SP)
        view.setPadding(0, styleHelper.dp(3), 0, styleHelper.dp(3))
        return view
    }

    fun createCategoryIcon(categoryId: String): ImageView {
        // An unknown category id falls back to the "other_exp" category, so spending in a removed
        // or foreign category still gets an icon.
        val category = BookkeepingCategory.EXPENSE_CATEGORIES.firstOrNull { it.id == categoryId }
            ?: BookkeepingCategory.EXPENSE_CATEGORIES.first { it.id == "other_exp" }
        val view = styleHelper.createIconView(category, 38)
        val density = resources.displayMetrics.density
        val themeColor = WoodUtils.getThemeColor(this)
        val cardColor = getColor(R.color.bk_card_bg)
        val textPrimary = getColor(R.color.bk_text_primary)
        val textSecondary = getColor(R.color.bk_text_secondary)
        ColorMixer.mix(cardColor, 0.035f, themeColor)
        ColorMixer.mix(cardColor, 0.1f, themeColor)
        ColorMixer.mix(cardColor, 0.14f, themeColor)
        ColorMixer.mix(cardColor, 0.12f, textSecondary)
        ColorMixer.mix(cardColor, 0.18f, textSecondary)
        ColorMixer.mix(textPrimary, 0.48f, themeColor)
        ColorMixer.contrast(Color.WHITE, themeColor)
        val background = GradientDrawable().apply {
            // The background mixes 12% of the category's color into the surface color. The corner
            // radius of 19dp is half of the 38dp icon size, which makes it a circle.
            setColor(ColorMixer.mix(styleHelper.surfaceBg, 0.12f, Color.parseColor(category.colorHex)))
        }
        background.cornerRadius = 19f * density
        view.background = background
        return view
    }

    fun getCategoryName(categoryId: String): String {
        val category = BookkeepingCategory.EXPENSE_CATEGORIES.firstOrNull { it.id == categoryId }
        // Ids outside the expense list are shown as the raw id instead of a label.
        return if (category != null) CategoryLabels.getCategoryLabel(this, category) else categoryId
    }

    fun createIconButton(
        iconRes: Int,
        description: String,
        tag: String,
        onClick: () -> Unit
    ): AppCompatImageButton {
        val button = AppCompatImageButton(this, null)
        button.tag = tag
        button.contentDescription = description
        button.setImageResource(iconRes)
        val density = resources.displayMetrics.density
        val themeColor = WoodUtils.getThemeColor(this)
        val cardColor = getColor(R.color.bk_card_bg)
        val textPrimary = getColor(R.color.bk_text_primary)
        val textSecondary = getColor(R.color.bk_text_secondary)
        ColorMixer.mix(cardColor, 0.035f, themeColor)
        ColorMixer.mix(cardColor, 0.1f, themeColor)
        ColorMixer.mix(cardColor, 0.14f, themeColor)
        ColorMixer.mix(cardColor, 0.12f, textSecondary)
        ColorMixer.mix(cardColor, 0.18f, textSecondary)
        ColorMixer.mix(textPrimary, 0.48f, themeColor)
        ColorMixer.contrast(Color.WHITE, themeColor)
        // 15dp of padding on each side shrinks the icon inside the 48dp touch target that
        // renderPage gives these buttons.
        val padding = (15 * density).roundToInt()
        button.setPadding(padding, padding, padding, padding)
        button.scaleType = ImageView.ScaleType.FIT_CENTER
        button.setColorFilter(textPrimary)
        // An alpha of 153 out of 255 shows the icon at 60% opacity over the primary text color.
        button.imageAlpha = 153
        val value = TypedValue()
        // The borderless ripple is resolved from the theme, so the press feedback follows the
        // app's theme.
        button.context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
        button.setBackgroundResource(value.resourceId)
        button.isClickable = true
        button.isFocusable = true
        button.setOnClickListener { onClick() }
        return button
    }

    fun renderPage() {
        // The body is cleared first. When budget is null the page stays empty, with only the
        // bottom button left disabled.
        page.body.removeAllViews()
        val summary = budget ?: return
        val spent = summary.spent
        val limit = summary.limit
        val budgets = summary.budgets
        // The add button is enabled here unless a write is still running. Even then, the
        // runOperation that follows calls loadBudget again, which re-renders the page.
        addBudget.isEnabled = saveJob?.isActive != true

        val header = styleHelper.createHorizontalLayout()
        // Tapping the month title jumps back to the current month and reloads.
        val monthTitle = styleHelper.createClickableText(
            styleHelper.accentColor,
            BookkeepingFormatter.formatYearMonth(year, month)
        ) {
            val now = Calendar.getInstance()
            year = now.get(Calendar.YEAR)
            month = now.get(Calendar.MONTH) + 1
            loadBudget()
        }
        monthTitle.tag = "bk_budget_month"
        monthTitle.textSize = if (styleHelper.isCompactScreen()) 16f else 18f
        monthTitle.typeface = Typeface.DEFAULT_BOLD
        monthTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        val titleHolder = styleHelper.createHorizontalLayout()
        titleHolder.addView(monthTitle, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        header.addView(titleHolder, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
        val previous = createIconButton(
            R.drawable.ic_chevron_back,
            getString(R.string.bkp_previous_month),
            "bk_budget_previous"
        ) { changeMonth(-1) }
        // Previous is disabled only at January of year 1, and next only at December of 9998. This
        // keeps changeMonth inside the range onCreate coerces to.
        previous.isEnabled = year > 1 || month > 1
        header.addView(previous, LinearLayout.LayoutParams(styleHelper.dp(48), styleHelper.dp(48)))
        val next = createIconButton(
            R.drawable.ic_chevron_right,
            getString(R.string.bkp_next_month),
            "bk_budget_next"
        ) { changeMonth(1) }
        next.isEnabled = year < 9998 || month < 12
        header.addView(next, LinearLayout.LayoutParams(styleHelper.dp(48), styleHelper.dp(48)))
        val headerParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        headerParams.bottomMargin = styleHelper.dp(12)
        page.body.addView(header, headerParams)

        // With no budgets, the page shows a hint card instead of the overview and the list. The
        // unbudgeted cards below are added in both cases.
        if (budgets.isEmpty()) {
            val card = createCard(styleHelper.surfaceBg, true)
            card.tag = "bk_budget_empty"
            card.addView(styleHelper.createLabel(getString(R.string.bkp_budget_empty), 20f))
            card.addView(styleHelper.createVerticalDivider(8))
            card.addView(
                styleHelper.createLabel(getString(R.string.bkp_budget_empty_note), 14f, styleHelper.textSecondary)
            )
            page.body.addView(card)
        } else {
            // The sign of limit minus spent picks the state. With limit 50000 and spent 62000 the
            // result is -12000: the page shows "over" in the error color, with 120.00 as the
            // amount. A result of exactly 0 shows "reached", and a positive result shows
            // "remaining".
            val runningOver = limit - spent < 0L
            val displayColor = if (runningOver) styleHelper.errorColor else styleHelper.successColor
            // The overview card is tinted with the state color, more strongly in the dark theme
            // (15% against 7%), so the tint stays visible.
            val overview = createCard(
                ColorMixer.mix(styleHelper.surfaceBg, if (styleHelper.isDark) 0.15f else 0.07f, displayColor),
                false
            )
            overview.addView(
                styleHelper.createTextView(
                    16f,
                    displayColor,
                    getString(
                        when {
                            runningOver -> R.string.bkp_budget_net_over
                            limit - spent == 0L -> R.string.bkp_budget_reached
                            else -> R.string.bkp_budget_net_remaining
                        }
                    ),
                    true
                )
            )
            // The amount shows the absolute value, so the sign is carried by the label above it,
            // not by a minus.
            val balance = createAmountText(34, displayColor, abs(limit - spent))
            balance.tag = "bk_budget_balance"
            overview.addView(
                balance,
                LinearLayout.LayoutParams(
                    MATCH_PARENT,
                    styleHelper.dp(if (styleHelper.isCompactScreen()) 76 else 58)
                )
            )
            // On compact screens the totals stack at full width. Otherwise they sit side by side
            // with equal weights. The same pattern is used for the other rows below.
            val totals = if (styleHelper.isCompactScreen()) styleHelper.createVerticalLayout()
            else styleHelper.createHorizontalLayout()
            // The first cell shows the overall limit and is tagged "bk_budget_total". The second
            // shows spending and is tagged "bk_budget_spent".
            listOf(
                R.string.bkp_budget_limit_label to limit,
                R.string.bkp_budget_spent_label to spent
            ).forEachIndexed { index, (labelRes, value) ->
                val cell = styleHelper.createVerticalLayout()
                cell.addView(styleHelper.createLabel(getString(labelRes), 13f, styleHelper.textSecondary))
                val amountView = createAmountText(19, styleHelper.textPrimary, value)
                amountView.tag = if (index == 0) "bk_budget_total" else "bk_budget_spent"
                cell.addView(
                    amountView,
                    LinearLayout.LayoutParams(
                        MATCH_PARENT,
                        styleHelper.dp(if (styleHelper.isCompactScreen()) 52 else 32)
                    )
                )
                val cellParams = LinearLayout.LayoutParams(
                    if (styleHelper.isCompactScreen()) MATCH_PARENT else 0,
                    WRAP_CONTENT,
                    if (styleHelper.isCompactScreen()) 0f else 1f
                )
                // Only the first cell gets spacing: an end margin beside its neighbor, and a
                // bottom margin when stacked.
                if (index == 0) {
                    cellParams.marginEnd = styleHelper.dp(10)
                    if (styleHelper.isCompactScreen()) {
                        cellParams.bottomMargin = styleHelper.dp(8)
                    }
                }
                totals.addView(cell, cellParams)
            }
            overview.addView(totals)
            overview.addView(styleHelper.createVerticalDivider(8))
            overview.addView(styleHelper.createDivider())
            val scopeRow = if (styleHelper.isCompactScreen()) styleHelper.createVerticalLayout()
            else styleHelper.createHorizontalLayout()
            // The scope line shows the number of budgeted categories. Its chip opens the manage
            // sheet, like the toolbar action does.
            scopeRow.addView(
                styleHelper.createLabel(
                    getString(R.string.bkp_budget_scope, budgets.size),
                    12f,
                    styleHelper.textSecondary
                ),
                LinearLayout.LayoutParams(
                    if (styleHelper.isCompactScreen()) MATCH_PARENT else 0,
                    WRAP_CONTENT,
                    if (styleHelper.isCompactScreen()) 0f else 1f
                )
            )
            val scopeButton = styleHelper.createChip(
                styleHelper.accentColor,
                getString(R.string.bkp_budget_scope_title)
            ) { showManageSheet() }
            scopeButton.tag = "bk_budget_scope"
            scopeRow.addView(scopeButton)
            overview.addView(scopeRow)
            page.body.addView(overview)

            val sectionHeader = if (styleHelper.isCompactScreen()) styleHelper.createVerticalLayout()
            else styleHelper.createHorizontalLayout()
            sectionHeader.setPadding(
                styleHelper.dp(4),
                styleHelper.dp(4),
                styleHelper.dp(4),
                styleHelper.dp(12)
            )
            val titleRow = styleHelper.createHorizontalLayout()
            titleRow.addView(styleHelper.createLabel(getString(R.string.bkp_budget), 19f))
            val countBadge = styleHelper.createTextView(
                14f,
                styleHelper.accentColor,
                budgets.size.toString(),
                true
            )
            countBadge.gravity = Gravity.CENTER
            countBadge.background = styleHelper.roundedBackground(styleHelper.chipBg, 14)
            countBadge.setPadding(
                styleHelper.dp(8),
                styleHelper.dp(3),
                styleHelper.dp(8),
                styleHelper.dp(3)
            )
            val badgeParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            badgeParams.marginStart = styleHelper.dp(8)
            titleRow.addView(countBadge, badgeParams)
            sectionHeader.addView(
                titleRow,
                LinearLayout.LayoutParams(
                    if (styleHelper.isCompactScreen()) MATCH_PARENT else 0,
                    WRAP_CONTENT,
                    if (styleHelper.isCompactScreen()) 0f else 1f
                )
            )
            val overFirst = styleHelper.createLabel(
                getString(R.string.bkp_budget_over_first),
                12f,
                styleHelper.textSecondary
            )
            val overFirstParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            if (styleHelper.isCompactScreen()) {
                overFirstParams.topMargin = styleHelper.dp(6)
            }
            sectionHeader.addView(overFirst, overFirstParams)
            page.body.addView(sectionHeader)

            val list = styleHelper.createVerticalLayout()
            list.tag = "bk_budget_list"
            // Categories with the highest progress come first, ties go to the larger spending, and
            // then to the category id, so the order stays stable between reloads.
            budgets.sortedWith(
                compareByDescending<BudgetCategoryProgress> { it.progress }
                    .thenByDescending { it.spentCent }
                    .thenBy { it.budget.categoryId }
            ).forEach { progress ->
                val categoryBudget = progress.budget
                val spentCent = progress.spentCent
                val limitCent = categoryBudget.limitCent
                val categoryId = categoryBudget.categoryId
                // Usage is spending divided by the limit as a Double. For example, 8000 spent
                // against 10000 gives 0.8, which picks the warning color.
                val usage = spentCent.toDouble() / limitCent
                // The color bands are: above 1.0 is the error color, from 0.8 up to 1.0 is the
                // warning color, and below 0.8 is the success color.
                val usageColor = when {
                    usage > 1.0 -> styleHelper.errorColor
                    usage >= 0.8 -> getColor(R.color.bkp_budget_warning)
                    else -> styleHelper.successColor
                }
                val card = createCard(styleHelper.surfaceBg, true)
                card.tag = "bk_budget_$categoryId"
                val topRow = styleHelper.createHorizontalLayout()
                // The icon and name area opens this category's records for the month. It has a
                // 48dp minimum height for touch and a ripple for feedback.
                val recordsButton = styleHelper.createHorizontalLayout()
                recordsButton.tag = "bk_budget_records_$categoryId"
                recordsButton.minimumHeight = styleHelper.dp(48)
                recordsButton.background = styleHelper.rippleBackground()
                recordsButton.isFocusable = true
                recordsButton.contentDescription =
                    getCategoryName(categoryId) + "，" + getString(R.string.bkp_category_details)
                recordsButton.setOnClickListener { openRecords(categoryBudget.categoryId) }
                val iconParams = LinearLayout.LayoutParams(styleHelper.dp(38), styleHelper.dp(38))
                iconParams.marginEnd = styleHelper.dp(10)
                recordsButton.addView(createCategoryIcon(categoryId), iconParams)
                val nameColumn = if (styleHelper.isCompactScreen()) styleHelper.createVerticalLayout()
                else styleHelper.createHorizontalLayout()
                nameColumn.addView(styleHelper.createLabel(getCategoryName(categoryId), 17f))
                // The branch order matters: exactly 1.0 is matched before the 0.8 band, so a
                // budget that is hit precisely reads "reached", not "near". Usage above 0 and
                // below 0.8 gets no label, which the 0 marks.
                val status = when {
                    usage > 1.0 -> R.string.bkp_budget_status_over
                    usage == 1.0 -> R.string.bkp_budget_status_reached
                    usage >= 0.8 -> R.string.bkp_budget_status_near
                    usage == 0.0 -> R.string.bkp_budget_unused
                    else -> 0
                }
                if (status != 0) {
                    // The "unused" label is greyed out instead of taking the success color.
                    val statusColor = if (usage == 0.0) styleHelper.textSecondary else usageColor
                    val statusView = styleHelper.createLabel(getString(status), 11f, statusColor)
                    statusView.background = styleHelper.roundedBackground(
                        ColorMixer.mix(styleHelper.surfaceBg, 0.1f, statusColor),
                        6
                    )
                    statusView.setPadding(
                        styleHelper.dp(6),
                        styleHelper.dp(3),
                        styleHelper.dp(6),
                        styleHelper.dp(3)
                    )
                    val statusParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    if (styleHelper.isCompactScreen()) {
                        statusParams.topMargin = styleHelper.dp(4)
                    } else {
                        statusParams.marginStart = styleHelper.dp(8)
                    }
                    nameColumn.addView(statusView, statusParams)
                }
                recordsButton.addView(nameColumn, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
                topRow.addView(recordsButton, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
                // Adjust opens the editor for this existing budget, which fills in its limit and
                // shows the delete button.
                val adjust = styleHelper.createChip(
                    styleHelper.accentColor,
                    getString(R.string.bkp_budget_adjust)
                ) { showEditor(categoryBudget, null) }
                adjust.tag = "bk_budget_edit_$categoryId"
                adjust.contentDescription = getString(R.string.bkp_budget_adjust) + getCategoryName(categoryId)
                addTrailingChevron(adjust)
                topRow.addView(adjust)
                card.addView(topRow)
                card.addView(styleHelper.createVerticalDivider(10))
                val amountsRow = if (styleHelper.isCompactScreen()) styleHelper.createVerticalLayout()
                else styleHelper.createHorizontalLayout()
                listOf(
                    getString(R.string.bkp_budget_spent_value, BookkeepingFormatter.formatWithYuanSign(spentCent)),
                    getString(R.string.bkp_budget_limit_value, BookkeepingFormatter.formatWithYuanSign(limitCent))
                ).forEach {
                    amountsRow.addView(
                        styleHelper.createLabel(it, 13f, styleHelper.textSecondary),
                        LinearLayout.LayoutParams(
                            if (styleHelper.isCompactScreen()) MATCH_PARENT else 0,
                            WRAP_CONTENT,
                            if (styleHelper.isCompactScreen()) 0f else 1f
                        )
                    )
                }
                card.addView(amountsRow)
                val progressView = BudgetProgressView(
                    this,
                    progress,
                    styleHelper.dividerColor,
                    WoodUtils.getThemeColor(this),
                    styleHelper.errorColor,
                    styleHelper.textSecondary
                )
                progressView.tag = "bk_budget_progress_$categoryId"
                // The progress view's content description reads the limit and the spent amount, so
                // a screen reader hears the values that are drawn as a bar.
                progressView.contentDescription =
                    getString(R.string.bkp_budget_limit_value, BookkeepingFormatter.formatWithYuanSign(limitCent)) +
                        "，" +
                        getString(R.string.bkp_budget_spent_value, BookkeepingFormatter.formatWithYuanSign(spentCent))
                card.addView(progressView, LinearLayout.LayoutParams(MATCH_PARENT, styleHelper.dp(24)))
                val footer = if (styleHelper.isCompactScreen()) styleHelper.createVerticalLayout()
                else styleHelper.createHorizontalLayout()
                // The percent is rounded to a whole number in the default locale. Usage 0.834
                // shows as 83, and an overrun such as 1.25 shows as 125.
                val percent = styleHelper.createLabel(
                    getString(
                        R.string.bkp_budget_usage,
                        String.format(Locale.getDefault(), "%.0f", 100 * usage)
                    ),
                    12f,
                    styleHelper.textSecondary
                )
                percent.tag = "bk_budget_percent_$categoryId"
                footer.addView(
                    percent,
                    LinearLayout.LayoutParams(
                        if (styleHelper.isCompactScreen()) MATCH_PARENT else 0,
                        WRAP_CONTENT,
                        if (styleHelper.isCompactScreen()) 0f else 1f
                    )
                )
                // Over budget, this shows the overrun from excessCent. Otherwise it shows the
                // limit minus spending, for example 10000 - 8000 = 2000, shown as 20.00 left, in
                // the usage color.
                val remaining = styleHelper.createTextView(
                    13f,
                    usageColor,
                    getString(
                        if (usage > 1.0) R.string.bkp_budget_excess_value else R.string.bkp_budget_left_value,
                        BookkeepingFormatter.formatWithYuanSign(
                            if (usage > 1.0) progress.excessCent() else progress.budget.limitCent - spentCent
                        )
                    ),
                    true
                )
                remaining.tag = "bk_budget_status_$categoryId"
                footer.addView(remaining)
                card.addView(footer)
                list.addView(card)
            }
            page.body.addView(list)
        }

        // One card per entry in summary.unbudgeted, showing its category and amountCent. Tapping
        // the text opens that category's records.
        for (item in summary.unbudgeted) {
            val card = createCard(styleHelper.surfaceBg, true)
            card.tag = "bk_budget_unbudgeted_${item.categoryId}"
            val row = styleHelper.createHorizontalLayout()
            val categoryId = item.categoryId
            val iconParams = LinearLayout.LayoutParams(styleHelper.dp(38), styleHelper.dp(38))
            iconParams.marginEnd = styleHelper.dp(10)
            row.addView(createCategoryIcon(categoryId), iconParams)
            val textColumn = styleHelper.createVerticalLayout()
            textColumn.addView(styleHelper.createLabel(getString(R.string.bkp_budget_unset), 16f))
            textColumn.addView(
                styleHelper.createLabel(
                    getString(
                        R.string.bkp_budget_unset_value,
                        getCategoryName(categoryId),
                        BookkeepingFormatter.formatWithYuanSign(item.amountCent)
                    ),
                    12f,
                    styleHelper.textSecondary
                )
            )
            textColumn.minimumHeight = styleHelper.dp(48)
            textColumn.background = styleHelper.rippleBackground()
            textColumn.isFocusable = true
            textColumn.setOnClickListener { openRecords(item.categoryId) }
            row.addView(textColumn, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
            card.addView(row)
            // The set chip opens the editor for a new budget with this category preset. On compact
            // screens it goes below the row; otherwise it goes at the row's end.
            val setButton = styleHelper.createChip(
                styleHelper.accentColor,
                getString(R.string.bkp_budget_set)
            ) { showEditor(null, item.categoryId) }
            setButton.tag = "bk_budget_set_$categoryId"
            addTrailingChevron(setButton)
            if (styleHelper.isCompactScreen()) {
                card.addView(setButton)
            } else {
                row.addView(setButton)
            }
            page.body.addView(card)
        }
    }
}
