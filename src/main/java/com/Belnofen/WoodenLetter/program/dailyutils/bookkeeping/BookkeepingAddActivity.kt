/*
 * Hosts the screen for entering a new bookkeeping record. onCreate first checks that the launch
 * belongs to the repository's current account, then initialises BookkeepingEditViewModel with the
 * repository, the requested default type and any saved state, and finally themes the views and
 * wires them to the model. Keypad input, note text, category taps, type buttons and the date
 * picker each write into the model and refresh only the views they affect. Save delegates to
 * model.save(), and the activity finishes when the model's state becomes LoadState.SAVED.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.DailyActionFunction2
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.button.MaterialButton
import keyboard.BookkeepingKeyboardController
import ui.fadeIn
import viewmodel.ViewModelProviderHelper
import java.text.DateFormat
import java.util.Date

class BookkeepingAddActivity : BaseActivity() {

    /**
     * Holds the draft entry (type, category, note, timestamp, amount input) and the save state;
     * the views are refreshed from it rather than from values kept in the activity.
     */
    lateinit var model: BookkeepingEditViewModel
    private lateinit var repository: BookkeepingRepository
    private lateinit var style: BookkeepingTheme
    /**
     * Built in onCreate from the root, keypad, note field and panel; selectType and
     * onRestoreInstanceState call it to hide the keypad.
     */
    lateinit var keyboard: BookkeepingKeyboardController
    private lateinit var categories: CategoryAdapter

    lateinit var amountDisplay: TextView
    private lateinit var note: EditText
    private lateinit var save: MaterialButton
    private lateinit var keypad: BookkeepingKeypadView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookkeeping_add)

        WoodUtils.setSystemBarsLight(window, true)

        repository = BookkeepingRepository.get(this)
        // Saved state is checked before the intent extra, so a recreated activity compares against
        // the account recorded at its last save. A null key skips the check.
        val sessionKey = savedInstanceState?.getString("sync_owner")
            ?: intent.getStringExtra("sync_owner")
        // The entry belongs to another sync account than the current one
        if (sessionKey != null && sessionKey != repository.accountName) {
            finish()
            return
        }
        // Nothing below runs when finish() is called above, which is why onSaveInstanceState,
        // onResume and onRestoreInstanceState guard their lateinit fields with isInitialized.
        model = ViewModelProviderHelper(this).get(BookkeepingEditViewModel::class.java)
        // Type 0 is expense, matching the mapping in updateTypeButtons. savedInstanceState is
        // passed so the model can read back what saveDraft wrote.
        model.init(
            repository,
            null,
            intent.getIntExtra("extra_default_type", 0),
            savedInstanceState
        )
        style = BookkeepingTheme(this)

        val root = findViewById<View>(R.id.root_add_layout)
        val panel = findViewById<View>(R.id.bk_entry_keyboard_panel)
        root.setBackgroundColor(style.cardSurface)
        panel.background = style.createCardBackground(14.67f, style.cardSurfaceMedium, true)
        val switcher = findViewById<View>(R.id.seg_switcher)
        switcher.background = style.createCardBackground(14.67f, style.secondaryTint, false)
        listOf(
            R.id.bk_entry_divider_amount,
            R.id.bk_entry_divider_category,
            R.id.bk_entry_divider_note
        ).forEach {
            findViewById<View>(it).setBackgroundColor(style.secondaryTintStrong)
        }
        amountDisplay = findViewById(R.id.tv_amount_display)
        amountDisplay.setTextColor(style.dividerColor)
        findViewById<TextView>(R.id.bk_entry_currency).setTextColor(style.dividerColor)
        findViewById<View>(R.id.bk_entry_cursor).setBackgroundColor(style.btnBg)
        note = findViewById(R.id.et_remark_input)
        // The field is seeded from the model before the watcher is attached, so this setText is
        // not written back into model.note.
        note.setText(model.note)
        note.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string, keeping model.note non-null.
                model.note = s?.toString().orEmpty()
            }
        })
        save = findViewById(R.id.btn_save_record)
        // The state lists map enabled to the normal colours and disabled to the muted ones, so
        // updateSaveButton only has to flip isEnabled.
        save.backgroundTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
            intArrayOf(style.btnBg, style.btnDisabledBg)
        )
        save.setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
                intArrayOf(style.btnText, style.textSecondary)
            )
        )
        keypad = findViewById(R.id.keypad_view)
        keypad.switchToEntryKeypad()
        // Each amount change from the keypad, given as cents plus display text, is passed to a
        // DailyActionFunction2 built with 3 and this activity.
        keypad.onAmountChangedListener = { cents, text ->
            DailyActionFunction2(3, this)(cents, text)
        }
        // The keypad edits the model's own amountInput object. notifyAmountChanged is called after
        // this assignment so the keypad reports the amount the model already holds.
        keypad.calculator = model.amountInput
        keypad.notifyAmountChanged()
        keyboard = BookkeepingKeyboardController(
            this,
            root,
            keypad,
            note,
            panel
        )
        // A tapped category becomes the model's selection, and the grid is then redrawn from the
        // model.
        categories = CategoryAdapter {
            model.category = it
            updateCategories()
        }
        findViewById<RecyclerView>(R.id.rv_category_grid).apply {
            layoutManager = GridLayoutManager(this@BookkeepingAddActivity, 5)
            adapter = categories
            itemAnimator = null
        }

        findViewById<View>(R.id.btn_close_add).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.btn_type_expense).setOnClickListener {
            selectType(0)
        }
        findViewById<View>(R.id.btn_type_income).setOnClickListener {
            selectType(1)
        }
        findViewById<View>(R.id.layout_amount_clickable).setOnClickListener {
            keyboard.showKeypad()
        }
        findViewById<View>(R.id.btn_select_date).setOnClickListener {
            BookkeepingDatePickerHelper.showPicker(this) {
                model.timestamp = it
                updateDateText()
            }
        }
        // save() does not close the screen itself; closing happens in the state observer below
        // once the model reports SAVED.
        save.setOnClickListener {
            model.save()
        }
        root.fadeIn()
        style.styleIconButton(findViewById<ImageView>(R.id.btn_close_add))

        // Runs after every listener is set, so the initial type buttons, categories and date
        // reflect the model, including a restored draft.
        updateTypeButtons()
        updateDateText()
        model.state.observe(this) { state ->
            if (state == LoadState.SAVED) finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // repository and model are unset when onCreate returned early for another account; these
        // guards keep the callbacks from throwing UninitializedPropertyAccessException.
        if (::repository.isInitialized) {
            val sessionKey = repository.accountName
            outState.putString("sync_owner", sessionKey)
        }
        if (::model.isInitialized) model.saveDraft(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        if (::repository.isInitialized) {
            // The account is rechecked on every resume because it can change while this screen is
            // in the background; the toast tells the user why the screen closes.
            val isValid = repository.isCurrentAccount()
            if (!isValid) {
                Toast.makeText(this, R.string.sync_session_changed, Toast.LENGTH_LONG).show()
                finish()
                return
            }
        }

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // After the framework restores view state, the keypad is hidden so a recreated screen
        // starts with it closed.
        if (::keyboard.isInitialized) {
            keyboard.hideKeypad()
        }
    }

    /**
     * Type 0 is expense and 1 is income. The keypad is hidden first, then the model's type changes
     * and the buttons and category grid are redrawn.
     */
    private fun selectType(type: Int) {
        keyboard.hideKeypad()
        model.setType(type)
        updateTypeButtons()
    }

    private fun updateTypeButtons() {
        listOf(
            Pair(R.id.btn_type_expense, 0),
            Pair(R.id.btn_type_income, 1)
        ).forEach { (viewId, typeValue) ->
            val view = findViewById<TextView>(viewId)
            // Only the button whose value equals model.type gets the card background, the
            // divider-colour text and bold; the other is reset to no background, secondary text
            // and normal weight.
            view.isSelected = model.type == typeValue
            view.background = if (view.isSelected) {
                style.createCardBackground(13f, style.cardBackground, false)
            } else {
                null
            }
            view.setTextColor(if (view.isSelected) style.dividerColor else style.textSecondary)
            view.setTypeface(null, if (view.isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
        // The list from model.getCategories() is reread after each type change.
        updateCategories()
    }

    fun updateCategories() {
        val categories = model.getCategories()
        // Passes the selected id together with the full list so the adapter can mark the matching
        // item.
        this.categories.updateSelection(model.category.id, categories)
    }

    fun updateDateText() {
        // model.timestamp is read as epoch milliseconds, as Date requires, and is formatted in the
        // device locale's medium date style.
        findViewById<TextView>(R.id.tv_selected_date).text =
            DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(model.timestamp))
    }

    fun updateSaveButton() {
        // Enabled only when the amount is valid and the state is READY; any other LoadState, or a
        // null value, disables the button.
        save.isEnabled = model.amountInput.isValid && model.state.value == LoadState.READY
    }
}
