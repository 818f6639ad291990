/*
 * Edits one Decisions entry, a name plus a list of weighted options, and hands it back to the
 * caller as the "DECISION" extra with RESULT_OK. onCreate takes the entry from the launching
 * intent or starts a new custom one, may send the user to MemberSubActivity instead when
 * DecisionsHelper forbids creating more, and then builds one OptionView per option inside
 * binding.optionLayout. Those views are the only store of edits: the options getter rebuilds DTOs
 * from them, and checkContent validates them before the complete item writes name and options back
 * into decisions. Weights are edited in a dialog that keeps the value only when AccountCache
 * reports an account status.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import dialog.AlertDialogBuilder
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.transition.TransitionManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.error.CommonUtils
import app.ui.binding.NameInputBinding
import common.UiUtils as DimensionUtils
import android.transition.ChangeBounds as LayoutChangeTransition
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.util.WoodUtils

class DecisionsEditActivity : BaseActivity() {
    private lateinit var binding: NameInputBinding
    private lateinit var decisions: Decisions

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_decisions_edit)
        WoodUtils.setSystemBarsLight(window, true)
        // Kept nullable and apart from the field so later checks can tell an entry passed in from
        // a newly created one.
        var decisions = getDecisionByIntent(intent)
        this.decisions = decisions ?: Decisions.newCustom()
        val list = DecisionsHelper.getDecisionList()
        // True only when a stored entry has the same non-null wheelId, so an entry without a
        // wheelId never matches here.
        val exists = list.any { it.wheelId != null && it.wheelId == this.decisions.wheelId }
        // True only for an entry passed in whose wheelId is null or blank; a newly created entry
        // never counts.
        val hasNoWheelId = decisions != null && this.decisions.wheelId.isNullOrBlank()
        // Ask for a membership when no more wheels may be created
        if (!exists && !hasNoWheelId && !DecisionsHelper.canCreate()) {
            // Skips starting the membership screen when this activity is already going away;
            // finish runs either way.
            if (!isFinishing && !isDestroyed) {
                startActivity(MemberSubActivity.getIntent(this).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
            }
            finish()
            return
        }

        // The create title is set only for an entry with no options; otherwise the toolbar keeps
        // the layout's title.
        if (this.decisions.options.isNullOrEmpty()) {
            binding.toolbar.setTitle(R.string.title_create_turntable)
        }
        setSupportActionBar(binding.toolbar)
        buildUIByOptions(this.decisions.options)
        binding.nameEditText.setText(this.decisions.name)
        binding.addButton.setOnClickListener { newOption() }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Both items are always shown as icons, tinted black because the drawables are white.
        val add: MenuItem? = menu?.add(Menu.NONE, R.id.add, Menu.NONE, R.string.add)
        add?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        add?.setIcon(getDrawable(R.drawable.ic_add_white_24dp)?.apply {
            setTint(activity.getColor(R.color.black))
        })
        val done: MenuItem? = menu?.add(Menu.NONE, R.id.complete, Menu.NONE, R.string.label_complete)
        done?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        done?.setIcon(getDrawable(R.drawable.ic_done_white_24dp)?.apply {
            setTint(activity.getColor(R.color.black))
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.add) {
            newOption()
        } else if (item.itemId == R.id.complete && checkContent()) {
            val intent = Intent()
            decisions.name = name
            decisions.options = options
            // Runs after name and options are copied in, so it works on the edited values.
            decisions.prepareForSave()
            intent.putExtra("DECISION", decisions)
            setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Appends an empty option row, then moves the keyboard focus to it; nothing is added once the
     * policy reports the limit.
     */
    private fun newOption() {
        if (!DecisionAccessPolicy.canAddOption(binding.optionLayout.childCount, AccountCache.hasAccountStatus())) {
            // The message always names 10, whatever limit DecisionAccessPolicy applies.
            CommonUtils.showToastMessage(activity, getString(R.string.decision_option_limit, 10))
            return
        }

        val optionView = addOption("")
        WoodUtils.hideKeyboard(activity)
        WoodUtils.showKeyboardDelayed(activity, optionView.editText)
    }

    /**
     * The name is checked first and returns at its first error, so option errors appear only once
     * the name is valid. Example: an 11-character name sets name_within_ten_words and no option is
     * checked.
     */
    private fun checkContent(): Boolean {
        if (name.isEmpty()) {
            binding.inputLayout.error = getString(R.string.cannot_be_empty)
            return false
        }
        if (name.length > 10) {
            binding.inputLayout.error = getString(R.string.name_within_ten_words)
            return false
        }
        binding.inputLayout.error = null

        // With fewer than two rows only a toast is shown and no row error is set.
        if (binding.optionLayout.childCount < 2) {
            CommonUtils.showToastResource(activity, R.string.prompt_the_total_number_of_options_cannot_be_less_than_two)
            return false
        }
        // The loop goes over every row instead of stopping at the first bad one, so each invalid
        // row shows its error while only the first gets focus.
        var firstErrorView: OptionView? = null
        var result = true
        val group = binding.optionLayout
        for (i in 0 until group.childCount) {
            val childAt = group.getChildAt(i)
            if (childAt is OptionView) {
                val name = childAt.text
                childAt.inputLayout.error = when {
                    name.isEmpty() -> getString(R.string.cannot_be_empty)
                    name.length > 10 -> getString(R.string.within_ten_words)
                    else -> null
                }
                if (childAt.inputLayout.error != null) {
                    result = false
                    if (firstErrorView == null) {
                        firstErrorView = childAt
                    }
                }
            }
        }

        val errorView = firstErrorView
        if (errorView != null) {
            errorView.editText.requestFocus()
            // The rectangle is in the view's own coordinates, asking its parents to scroll the
            // whole row into view, not immediately.
            errorView.requestRectangleOnScreen(Rect(0, 0, errorView.width, errorView.height), false)
        }
        return result
    }

    /**
     * Only the name is set, so the row keeps the DTO's default weight.
     */
    private fun addOption(name: String?): OptionView {
        val options = Decisions.OptionsDTO()
        options.name = name
        return addOption(options)
    }

    private fun addOption(dto: Decisions.OptionsDTO): OptionView {
        val view = OptionView(activity)
        view.setOnWeightViewClickListener {
            onOptionWeightClick(this, view, it)
        }
        // Rows are appended at the end, so view order is the option order that the options getter
        // later reads back.
        this.binding.optionLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Animates the size change of the layout's parent on the next layout pass after the row is
        // added.
        TransitionManager.beginDelayedTransition(this.binding.optionLayout.parent as ViewGroup, LayoutChangeTransition())
        // The weight is copied only together with a non-empty name; a DTO with an empty name gives
        // a blank row with OptionView's own weight.
        if (!dto.name.isNullOrEmpty()) {
            view.text = dto.name.toString()
            view.weight = dto.weight
        }
        return view
    }

    private fun buildUIByOptions(list: List<Decisions.OptionsDTO>?) {
        list?.forEach {
            addOption(it)
        }
    }

    private val name: String
        get() = binding.nameEditText.text.toString()

    /**
     * Builds a new list on every read, in layout order, skipping any child that is not an
     * OptionView.
     */
    private val options: ArrayList<Decisions.OptionsDTO>
        get() {
            val list = ArrayList<Decisions.OptionsDTO>()
            val group = binding.optionLayout
            for (i in 0 until group.childCount) {
                val childAt = group.getChildAt(i)
                if (childAt is OptionView) {
                    val dto = Decisions.OptionsDTO()
                    dto.name = childAt.text
                    dto.weight = childAt.weight
                    list.add(dto)
                }
            }

            return list
        }

    companion object {
        /**
         * Returns null when the extra is missing, of another type, or its reading throws.
         */
        fun getDecisionByIntent(intent: Intent): Decisions? {
            return try {
                val serializable = intent.getSerializableExtra("DECISION")
                if (serializable is Decisions) serializable else null
            } catch (_: Exception) {
                null
            }
        }

        fun getIntent(context: Context, decisions: Decisions): Intent {
            return Intent().apply {
                setClass(context, DecisionsEditActivity::class.java)
                putExtra("DECISION", decisions)
            }
        }

        /**
         * Opens a dialog to set the weight of row v; the value is checked in the positive button's
         * listener.
         */
        fun onOptionWeightClick(activity: DecisionsEditActivity, v: OptionView, view: View) {
            val editText = EditText(activity.activity)
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.setText(v.weight.toString())
            editText.hint = "0~99"
            // Two digits at most with numeric input, so typed values stay within 0 to 99; the
            // check below still catches empty input.
            editText.filters = arrayOf(InputFilter.LengthFilter(2))
            val content = FrameLayout(activity.activity)
            content.addView(editText)
            content.setPadding(DimensionUtils.dpToPx(16), 0, DimensionUtils.dpToPx(16), 0)
            val dialog = AlertDialogBuilder(activity.activity, 0)
            dialog.setTitle("${activity.getString(R.string.title_options)}: ${v.text}")
            dialog.setView(content)
            dialog.setMessage(R.string.dialog_option_weight_set_message)
            // No listener is given here; the real one is set on the shown dialog's button, so
            // invalid input can return and keep the dialog open.
            dialog.setPositiveButton(android.R.string.ok, null)
            val d = dialog.show()
            d.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener {
                        val value = editText.text.toString()
                        val weight = value.toIntOrNull()
                        // Example: "" shows cannot_be_empty, "7" is accepted as weight 7.
                        if (weight == null || weight < 0 || weight >= 100) {
                            editText.error = if (value.isEmpty()) activity.getString(R.string.cannot_be_empty)
                            else activity.getString(R.string.hint_input_number) + " (0–99)"
                            return@setOnClickListener
                        }
                        // Without an account status the entered weight is dropped and the
                        // membership screen is opened; the dialog closes in both cases.
                        if (AccountCache.hasAccountStatus()) {
                            v.weight = weight
                        } else if (activity.activity !is MemberSubActivity
                                && !activity.activity.isFinishing
                                && !activity.activity.isDestroyed) {
                            activity.activity.startActivity(MemberSubActivity.getIntent(activity.activity).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                        }
                        d.dismiss()
                    }
            // Posted so focusing and the keyboard run after the edit text is attached to the shown
            // dialog.
            editText.post { focusOptionInput(activity, editText) }
        }

        private fun focusOptionInput(activity: DecisionsEditActivity, editText: EditText) {
            WoodUtils.showKeyboardDelayed(activity.activity, editText)
            val text = editText.text
            // Puts the cursor after the current weight.
            editText.setSelection(text.length)
        }
    }
}
