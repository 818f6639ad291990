/*
 * Builds a bottom-sheet editor for adding or editing one bill, with type chips, amount, category,
 * date, note and a save button. Its data lives in a BookkeepingEditViewModel found under modelKey.
 * The constructor lays out the views, wires the listeners, initializes the model and then observes
 * its state. refreshSummary repaints the type, category and date from the model. Closing goes
 * through onCloseRequested, which may ask about unsaved changes, and ends in dismiss, which runs
 * onClose at most once.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.capture.StateObserver
import com.Belnofen.WoodenLetter.DispatchAction
import com.Belnofen.WoodenLetter.program.calculator.currency.MultiTextWatcher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.crashes.AppUtils
import app.util.MediaFileUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class BookkeepingBillEditor(
    val activity: BookkeepingActivity,
    repository: BookkeepingRepository,
    val billsController: BookkeepingBillsController,
    val billId: Long?,
    savedInstanceState: Bundle?,
    val onClose: () -> Unit
) {
    val uiFactory = billsController.viewFactory
    /**
     * A key read back from savedInstanceState makes ViewModelProvider return the same model after
     * recreation. A random UUID otherwise keeps separate editors from sharing one model.
     */
    val modelKey = savedInstanceState?.getString("bill_model_key")
        ?: "bill_editor_" + UUID.randomUUID()
    val viewModel = ViewModelProvider(activity)
        .get(modelKey, BookkeepingEditViewModel::class.java)
    val dialogBuilder = uiFactory.createBottomSheet(
        context = activity,
        title = if (billId == null) "新增账单" else "编辑账单",
        onClose = BillEditorAction(this, 0)
    )
    val amountInput = EditText(activity)
    val noteInput = EditText(activity)
    val typeViews = mutableListOf<TextView>()
    val categoryView = uiFactory.createDropdownText(uiFactory.accentColor, "", BillEditorAction(this, 1))
    val dateView = uiFactory.createDropdownText(uiFactory.accentColor, "", BillEditorAction(this, 2))
    val errorView = uiFactory.textWithDefaults(text = "", sizeSp = 12f, color = uiFactory.errorColor)
    val saveButton = uiFactory.createMaterialButton("保存账单", primary = true, onClick = BillEditorAction(this, 3))
    var keyboardVisible = false
    var isDismissed = false
    /**
     * Kept so that a repeated close request does not open a second prompt while one is showing,
     * and so that dismiss can close it.
     */
    var saveDialog: AlertDialog? = null
    val billObserver = StateObserver(1, this)

    init {
        val sheetContent = dialogBuilder.content as LinearLayout

        val typeGroup = uiFactory.createHorizontalLayout().apply {
            // The index is the bill type: 0 is 支出, expense, and 1 is 收入, income. It is the value
            // handed to DispatchAction and compared with viewModel.type in refreshSummary.
            listOf("支出", "收入").forEachIndexed { index, label ->
                val chip = uiFactory.createChip(
                    uiFactory.accentColor,
                    label,
                    { DispatchAction(index, 1, this@BookkeepingBillEditor)() }
                )
                typeViews.add(chip)
                addView(chip, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        sheetContent.addView(typeGroup)
        sheetContent.addView(uiFactory.createVerticalDivider(16))
        sheetContent.addView(uiFactory.textWithDefaults(text = "金额（元）", sizeSp = 12f, color = uiFactory.textSecondary))
        amountInput.apply {
            contentDescription = "账单金额"
            textSize = 32f
            setTextColor(uiFactory.textPrimary)
            setHintTextColor(uiFactory.textSecondary)
            background = null
            hint = "0.00"
            setSingleLine()
            // Automatic view-state saving is off. The raw amount text is restored by hand from
            // bill_raw_amount at the end of init instead.
            isSaveEnabled = false
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Caps the amount at 10 characters, so the largest valid amount, 9999999.99, fits
            // exactly.
            filters = arrayOf(InputFilter.LengthFilter(10))
        }
        sheetContent.addView(amountInput, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, uiFactory.dp(64)
        ))
        sheetContent.addView(uiFactory.createDivider())

        sheetContent.addView(uiFactory.createVerticalDivider(14))

        // On compact screens, category and date stack vertically at full width. Otherwise they
        // share one row with equal weights.
        val categoryDateContainer = if (uiFactory.isCompactScreen()) {
            uiFactory.createVerticalLayout()
        } else {
            uiFactory.createHorizontalLayout()
        }
        listOf(
            "分类" to categoryView,
            "日期" to dateView
        ).forEach { (label, columnView) ->
            val column = uiFactory.createVerticalLayout()
            column.addView(uiFactory.textWithDefaults(text = label, sizeSp = 12f, color = uiFactory.textSecondary))
            columnView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            column.addView(columnView)
            categoryDateContainer.addView(column, LinearLayout.LayoutParams(
                if (uiFactory.isCompactScreen()) ViewGroup.LayoutParams.MATCH_PARENT else 0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                if (uiFactory.isCompactScreen()) 0f else 1f
            ))
        }
        sheetContent.addView(categoryDateContainer)
        sheetContent.addView(uiFactory.createVerticalDivider(12))
        sheetContent.addView(uiFactory.textWithDefaults(text = "备注", sizeSp = 12f, color = uiFactory.textSecondary))
        noteInput.apply {
            contentDescription = "账单备注"
            hint = "添加备注，方便以后查找"
            setTextColor(uiFactory.textPrimary)
            setHintTextColor(uiFactory.textSecondary)
            textSize = 14f
            gravity = Gravity.TOP
            minLines = 3
            maxLines = 6
            isSaveEnabled = false
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            background = uiFactory.roundedBackground(uiFactory.surfaceBg)
            setPadding(uiFactory.dp(12), uiFactory.dp(12), uiFactory.dp(12), uiFactory.dp(12))
        }
        sheetContent.addView(noteInput, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = uiFactory.dp(8) })
        errorView.setPadding(0, uiFactory.dp(10), 0, uiFactory.dp(10))
        sheetContent.addView(errorView)
        sheetContent.addView(saveButton, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ))

        // Each field gets its own BillInputAction code, 0 for the amount and 1 for the note, so
        // edits from the two fields can be told apart.
        amountInput.addTextChangedListener(MultiTextWatcher(this, 2, BillInputAction(this, 0)))
        noteInput.addTextChangedListener(MultiTextWatcher(this, 2, BillInputAction(this, 1)))

        dialogBuilder.dialog.apply {
            // With cancelling off, Back and outside taps cannot close the sheet on their own and
            // skip onClose. Back is routed to BillEditorKeyListener.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The sheet may only be closed through the editor's own close handling
            behavior.isDraggable = false
            setOnKeyListener(BillEditorKeyListener(this@BookkeepingBillEditor))
        }

        // Without a type in the filter, a new bill starts as type 0, an expense.
        viewModel.init(
            store = repository,
            loadId = billId,
            entryType = billsController.filter.type ?: 0,
            saved = savedInstanceState
        )

        // The activity is the lifecycle owner and outlives the sheet, so dismiss must remove
        // billObserver explicitly.
        viewModel.state.observe(activity, billObserver)
        // Restores the exact raw amount text, which may be partial such as "12.", after the model
        // has been set up.
        savedInstanceState?.getString("bill_raw_amount")?.let {
            amountInput.setText(it)
        }
    }

    fun refreshSummary() {
        // Only the chip whose index equals viewModel.type is highlighted. For example, type 1
        // marks 收入 in the accent color and greys out 支出.
        typeViews.forEachIndexed { index, view ->
            view.isSelected = index == viewModel.type
            view.setTextColor(if (index == viewModel.type) uiFactory.accentColor else uiFactory.textSecondary)
            view.background = uiFactory.rippleBackground(
                if (index == viewModel.type) uiFactory.chipBg else uiFactory.cardBg
            )
        }
        categoryView.text = AppUtils.getCategoryLabel(activity, viewModel.category)
        dateView.text = SimpleDateFormat("yyyy/M/d", Locale.CHINA).format(Date(viewModel.timestamp))
    }

    fun setInputsEnabled(enabled: Boolean) {
        val dragHandle = dialogBuilder.headerButton as ImageButton
        listOf(amountInput, noteInput, categoryView, dateView, saveButton, dragHandle).forEach {
            it.isEnabled = enabled
        }
        typeViews.forEach { it.isEnabled = enabled }
    }

    fun onCloseRequested() {
        // While a save is running, close requests are ignored so the sheet cannot vanish mid-save.
        if (viewModel.state.value == LoadState.SAVING) return
        // A bill with no model changes and a blank amount closes at once, since there is nothing
        // to lose.
        if (!viewModel.hasUnsavedChanges() &&
            amountInput.text.toString().isBlank()) {
            dismiss()
            return
        }
        // An existing bill with no model changes closes without asking. For a new bill, typed
        // amount text alone still prompts, because the amount only reaches the model in saveBill.
        if (billId != null && !viewModel.hasUnsavedChanges()) {
            dismiss()
            return
        }
        if (saveDialog?.isShowing == true) return
        // The positive and negative buttons go to SaveDialogAction codes 0 and 1. The neutral
        // button has no listener, so it only closes the prompt and leaves the editor open.
        saveDialog = MaterialAlertDialogBuilder(activity)
            .setTitle("保存修改？")
            .setMessage("这笔账单有尚未保存的修改。")
            .setPositiveButton("保存修改", SaveDialogAction(this, 0))
            .setNegativeButton("放弃修改", SaveDialogAction(this, 1))
            .setNeutralButton("继续编辑", null)
            .show()
    }

    fun saveBill() {
        val rawAmount = amountInput.text.toString().trim()
        // Amount in cents
        val amount = MediaFileUtil.parseAmountToCents(rawAmount)
        // Both checks must pass. The regex must match the whole text as digits with at most two
        // decimals, so "12.345", "12." and "1,000" fail. The parsed cents must lie from 1 to
        // 999999999, that is 0.01 to 9999999.99, so "0.00" passes the regex but fails the range.
        if (!Regex("[0-9]+(?:\\.[0-9]{1,2})?").matches(rawAmount) ||
            amount == null || amount !in 1L until 1000000000L
        ) {
            errorView.text = "请输入 0.01～9,999,999.99 之间的金额，最多两位小数"
            amountInput.requestFocus()
            return
        }
        // Only a validated amount is written to the model, followed by the note, so save sees both
        // current values.
        viewModel.amountInput.loadCent(amount)
        viewModel.note = noteInput.text.toString()
        viewModel.save()
    }

    fun dismiss() {
        if (isDismissed) return
        isDismissed = true
        // The observer is detached first so that state changes during teardown do not repaint a
        // sheet that is already gone.
        viewModel.state.removeObserver(billObserver)
        saveDialog?.dismiss()
        dialogBuilder.dialog.dismiss()
        onClose()
    }

}
