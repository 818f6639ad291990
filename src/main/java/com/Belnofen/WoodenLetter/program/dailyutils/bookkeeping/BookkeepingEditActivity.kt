/*
 * Runs the page for editing one saved bookkeeping record. onCreate finishes the page at once if an
 * account name, taken from saved state or else from the intent, differs from the repository's
 * account, or if no positive record id was passed. Otherwise it builds the view model from the
 * repository, the id and any saved draft. The state observer and the button handlers call back
 * into refreshViews, updateEnabledState and confirmExit, which copy the model's values into the
 * views. The keypad works on the model's own AmountInput object. onSaveInstanceState stores the
 * account name and a draft.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import app.ui.ConfirmDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.ConfirmExitBackCallback
import colors.compositeColors
import compat.AlertParams
import colors.tintOverBase
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingEditClickHandler as BookkeepingEditActionListener
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher
import com.Belnofen.WoodenLetter.daily.DailyActionFunction2
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.compat.AlertBuilder
import insets.ViewInsetsHelper
import app.crashes.AppUtils
import keyboard.BookkeepingKeyboardController
import viewmodel.ViewModelProviderHelper
import java.text.DateFormat
import java.util.Date

class BookkeepingEditActivity : BaseActivity() {
    lateinit var model: BookkeepingEditViewModel
    lateinit var note: EditText
    lateinit var save: View
    lateinit var keypad: BookkeepingKeypadView
    lateinit var keyboard: BookkeepingKeyboardController
    lateinit var repository: BookkeepingRepository
    /**
     * Kept so that confirmExit never opens a second dialog over a visible one, and so that
     * onDestroy can dismiss it.
     */
    var discardDialog: ConfirmDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookkeeping_edit)
        WoodUtils.setSystemBarsLight(window, true)
        val repo = BookkeepingRepository.get(this)
        repository = repo
        // The saved-state value comes before the intent extra, so after recreation the page checks
        // the account it was saved under. If neither is present, the account check is skipped.
        val expectedAccount = savedInstanceState?.getString("sync_owner")
            ?: intent.getStringExtra("sync_owner")
        if (expectedAccount != null && expectedAccount != repo.accountName) {
            finish()
            return
        }
        // The -1 default for a missing extra, like any id of zero or below, ends the page before
        // model and keyboard are set. The isInitialized guards in the lifecycle methods below
        // exist for this case.
        val recordId = intent.getLongExtra("extra_record_id", -1).takeIf { it > 0 } ?: run {
            finish()
            return
        }
        model = ViewModelProviderHelper(this).get(BookkeepingEditViewModel::class.java)
        // The saved Bundle lets the model restore the draft that onSaveInstanceState wrote through
        // saveDraft.
        model.init(repo, recordId, 0, savedInstanceState)
        onBackPressedDispatcher.addCallback(this, ConfirmExitBackCallback(3, this, false))

        val root = findViewById<View>(R.id.root_edit_layout)
        val density = resources.displayMetrics.density
        val adaptiveAccent = WoodUtils.getThemeColor(this)
        val cardSurface = getColor(R.color.bk_card_bg)
        val textPrimary = getColor(R.color.bk_text_primary)
        val textSecondary = getColor(R.color.bk_text_secondary)
        val pageBackground = tintOverBase(cardSurface, 0.035f, adaptiveAccent)
        tintOverBase(cardSurface, 0.100f, adaptiveAccent)
        tintOverBase(cardSurface, 0.140f, adaptiveAccent)
        tintOverBase(cardSurface, 0.120f, textSecondary)
        tintOverBase(cardSurface, 0.180f, textSecondary)
        tintOverBase(textPrimary, 0.480f, adaptiveAccent)
        compositeColors(Color.WHITE, adaptiveAccent)
        root.setBackgroundColor(pageBackground)

        note = findViewById<EditText>(R.id.et_edit_remark).apply {
            addTextChangedListener(TextChangeDispatcher(10, this@BookkeepingEditActivity))
        }
        save = findViewById(R.id.btn_save_edit)
        // keypad is assigned before apply runs, so the amount listener and later refreshViews
        // calls can reach it.
        findViewById<BookkeepingKeypadView>(R.id.keypad_view).also { keypad = it }.apply {
            onAmountChangedListener = { cents, text -> DailyActionFunction2(5, this@BookkeepingEditActivity)(cents, text) }
            // The keypad gets the model's AmountInput itself, not a copy, so key presses edit the
            // value the model saves. notifyAmountChanged then pushes the current amount once, so
            // the display is filled before any key is pressed.
            calculator = model.amountInput
            notifyAmountChanged()
        }
        keyboard = BookkeepingKeyboardController(this, root, keypad, note, null)
        // All six buttons share one handler class, told apart by the index 0 to 5 passed with
        // each.
        findViewById<View>(R.id.btn_back_edit).setOnClickListener(BookkeepingEditActionListener(this, 0))
        findViewById<View>(R.id.btn_delete_record).setOnClickListener(BookkeepingEditActionListener(this, 1))
        findViewById<View>(R.id.tv_edit_amount_display).setOnClickListener(BookkeepingEditActionListener(this, 2))
        findViewById<View>(R.id.btn_edit_date).setOnClickListener(BookkeepingEditActionListener(this, 3))
        findViewById<View>(R.id.btn_edit_category).setOnClickListener(BookkeepingEditActionListener(this, 4))
        save.setOnClickListener(BookkeepingEditActionListener(this, 5))
        ViewInsetsHelper.fadeViewRecursively(root)
        model.state.observe(this) { EditActivityCallback(this, 0)(it) }
        // Only ShowToast events are acted on here.
        model.event.observe(this) { if (it is BookkeepingEditEvent.ShowToast) Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Copies the model's amount, note, category, type and date into the views. The keypad is
     * pointed at model.amountInput again in case the model replaced that object.
     */
    fun refreshViews() {
        keypad.calculator = model.amountInput
        keypad.notifyAmountChanged()
        val noteText = note.text?.toString().orEmpty()
        // The note is written back only when it differs. Setting it every time would move the
        // cursor and fire the text watcher again while the user types.
        if (noteText != model.note) note.setText(model.note)
        val category = model.category
        val label = AppUtils.getCategoryLabel(this, category)
        findViewById<TextView>(R.id.tv_edit_category_name).text = label
        findViewById<TextView>(R.id.tv_edit_category_val).text = label
        // If colorHex cannot be parsed, parseColor throws and the theme colour is used instead.
        val accentColor = runCatching { Color.parseColor(category.colorHex) }
            .getOrDefault(WoodUtils.getThemeColor(this))
        findViewById<ImageView>(R.id.iv_edit_category_icon).apply {
            setImageResource(category.iconRes)
            setColorFilter(accentColor)
        }
        findViewById<View>(R.id.layout_edit_icon_badge).background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // 0.13725491 is 35/255, so the badge is a faint wash of the category colour.
            setColor(WoodUtils.applyAlpha(0.13725491f, accentColor))
        }
        // Type 0 is an expense, anything else an income.
        val resourceId = if (model.type == 0) R.color.bk_expense_red else R.color.bk_income_green
        val semanticColor = getColor(resourceId)
        // The amount text, its underline and the save button all share the expense or income
        // colour picked above.
        findViewById<TextView>(R.id.tv_edit_amount_display).setTextColor(semanticColor)
        findViewById<View>(R.id.v_amount_underline).backgroundTintList = ColorStateList.valueOf(semanticColor)
        save.backgroundTintList = ColorStateList.valueOf(semanticColor)
        updateDateText()
    }

    fun updateDateText() {
        // Formats the timestamp in the device locale, with a medium date and a short time.
        findViewById<TextView>(R.id.tv_edit_date_val).text = DateFormat.getDateTimeInstance(
            DateFormat.MEDIUM,
            DateFormat.SHORT
        ).format(Date(model.timestamp))
    }

    /**
     * Leaving does nothing while a save is running. It finishes at once when nothing has changed,
     * and otherwise asks whether to save, discard or keep editing.
     */
    fun confirmExit() {
        if (model.state.value == LoadState.SAVING) return
        if (!model.hasUnsavedChanges()) {
            finish()
            return
        }
        if (discardDialog?.isShowing == true) return
        val builder = AlertBuilder(this)
        val params = builder.params as AlertParams
        params.title = "保存修改？"
        params.message = "这笔账单有尚未保存的修改。"
        builder.setPositiveButton("保存修改", BookkeepingEditClickListener(this, 0))
        builder.setNegativeButton("放弃修改", BookkeepingEditClickListener(this, 1))
        params.neutralText = "继续编辑"
        params.neutralListener = null
        discardDialog = builder.show()
    }

    /**
     * Every editing control is enabled only in the READY state. Save also needs a valid amount, so
     * an invalid entry keeps it disabled even when ready.
     */
    fun updateEnabledState() {
        val ready = model.state.value == LoadState.READY
        save.isEnabled = ready && model.amountInput.isValid
        findViewById<View>(R.id.btn_delete_record).isEnabled = ready
        findViewById<View>(R.id.btn_edit_date).isEnabled = ready
        findViewById<View>(R.id.btn_edit_category).isEnabled = ready
        note.isEnabled = ready
        // The keys live in the keypad's inflated layout, so they are found through keypad, not the
        // activity.
        listOf(
            R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4,
            R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9,
            R.id.key_dot, R.id.key_delete
        ).forEach { keypad.findViewById<View>(it).isEnabled = ready }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after the framework restores view state. The guard covers the case where onCreate
        // finished early and keyboard was never set.
        if (::keyboard.isInitialized) keyboard.hideKeypad()
    }

    override fun onResume() {
        super.onResume()
        // The account is checked again each time the page returns to the foreground. If it no
        // longer matches, a toast is shown and the page closes.
        if (::repository.isInitialized && !repository.isCurrentAccount()) {
            Toast.makeText(this, R.string.sync_session_changed, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This name is what onCreate reads back first when the page is recreated.
        if (::repository.isInitialized) outState.putString("sync_owner", repository.accountName)
        if (::model.isInitialized) model.saveDraft(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The dialog is dismissed before the activity goes, so its window is not leaked.
        discardDialog?.dismiss()
        super.onDestroy()
    }


    /** One-off messages from the view model to the page. */
    sealed class BookkeepingEditEvent {
        data class ShowToast(val message: String) : BookkeepingEditEvent()
    }
}
