package app.finance

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.ui.ConfirmDialog
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.daily.DialogShowListener
import com.Belnofen.WoodenLetter.databinding.FragmentFinancialCalculatorBinding
import com.Belnofen.WoodenLetter.databinding.ViewFinanceInputBinding
import com.Belnofen.WoodenLetter.databinding.ViewFinanceMetricBinding
import com.Belnofen.WoodenLetter.program.calculator.incometax.IncomeTaxTextWatcher
import com.Belnofen.WoodenLetter.program.imageutils.protractor.DispatchFunction
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.DismissCleanup
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.util.Date

/**
 * The form of FinancialCalculatorActivity: one input row per field of the selected mode, the
 * calculate, compare, save and details actions, and the result of the last calculation. The data
 * lives in the activity's FinanceViewModel; the activity's refresh signal redraws the form.
 */
class FinancialCalculatorFragment : Fragment() {
    lateinit var binding: FragmentFinancialCalculatorBinding

    @get:JvmName("viewModelRef")
    val viewModel: FinanceViewModel by lazy { ViewModelProvider(requireActivity())[FinanceViewModel::class.java] }

    val inputLayouts = linkedMapOf<String, TextInputLayout>()
    val inputFields = linkedMapOf<String, EditText>()
    val expandedSections = linkedSetOf<String>()
    var lastMode: FinanceTool? = null
    var shownEditCount = 0
    var cpiSelectedView: View? = null
    var dialog: ConfirmDialog? = null
    var dialogTag = ""
    var restoredDialogTag = ""
    var planNameInput: EditText? = null
    var destroyed = false
    var optionTargetType = 0
    var optionTargetIndex = 0

    /** The fields of the draft being edited. */
    val inputs: Map<String, String> get() = viewModel.currentDraft().input.fields

    fun getViewModel(): FinanceViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFinancialCalculatorBinding.inflate(inflater, container, false)
        restoredDialogTag = savedInstanceState?.getString(KEY_DIALOG).orEmpty()
        binding.financeCalculate.setOnClickListener(FinanceClickListener(this, 0))
        binding.financeCompare.setOnClickListener(FinanceClickListener(this, 1))
        binding.financeSave.setOnClickListener(FinanceClickListener(this, 2))
        binding.financeDetails.setOnClickListener(FinanceClickListener(this, 3))
        binding.financeSettings.setOnClickListener(FinanceClickListener(this, 4))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After the form is redrawn, DispatchFunction 10 shows the pending message (plan saved,
        // storage failed) and reopens a dialog that was open before the screen was recreated.
        // A typed key redraws only the result, so the field keeps its text and focus; a switched
        // section, cleared form or loaded plan (editCount bumped) marks the form for a rebuild.
        viewModel.refreshSignal.observe(viewLifecycleOwner) {
            if (viewModel.editCount != shownEditCount) lastMode = null
            shownEditCount = viewModel.editCount
            DispatchFunction(10, this).invoke(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_DIALOG, dialogTag)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        destroyed = true
        dialog?.dismiss()
        super.onDestroy()
    }

    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    /**
     * Rebuilds the input rows from the selected draft, then the result. A yes/no field (a compare
     * side's annualize flag) is a check box; a compare side shows its profit when it is annualized,
     * else its rate.
     */
    fun rebuildForm() {
        if (!isAdded) return
        lastMode = viewModel.tool
        val fields = inputs
        binding.financeInputFields.removeAllViews()
        binding.financeSettingsFields.removeAllViews()
        inputLayouts.clear()
        inputFields.clear()
        FIELDS[viewModel.selectedKey].orEmpty().filterNot { key ->
            val side = key.take(2)
            (side == "a_" || side == "b_") && key == side + if (fields[side + "annualize"].toBoolean()) "rate" else "profit"
        }.forEach { key ->
            if (key.endsWith("annualize")) {
                val box = CheckBox(requireContext())
                box.text = label(key)
                box.isChecked = fields[key].toBoolean()
                box.setOnCheckedChangeListener(CheckBoxListener(this, key))
                binding.financeInputFields.addView(box)
                return@forEach
            }
            // The day-count basis is optional (365 when blank): it stands in the settings section.
            val parent = if (key.endsWith("basis")) binding.financeSettingsFields else binding.financeInputFields
            val row = ViewFinanceInputBinding.inflate(layoutInflater, parent, true)
            row.financeFieldLabel.text = label(key)
            row.financeFieldInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            row.financeFieldInput.setText(fields[key].orEmpty())
            row.financeFieldInput.addTextChangedListener(IncomeTaxTextWatcher(row.financeFieldBox, this, key))
            inputLayouts[key] = row.financeFieldBox
            inputFields[key] = row.financeFieldInput
        }
        binding.financeCompare.visibility = if (viewModel.tool == FinanceTool.WEALTH) View.VISIBLE else View.GONE
        binding.financeSettings.visibility = if (binding.financeSettingsFields.childCount > 0) View.VISIBLE else View.GONE
        updateSettingsVisibility()
        renderResult()
    }

    fun updateSettingsVisibility() {
        binding.financeSettingsCard.visibility = if (viewModel.selectedKey in expandedSections) View.VISIBLE else View.GONE
    }

    /** Shows the result of the draft's last calculation, one metric per result field. */
    fun renderResult() {
        val snapshot = viewModel.currentDraft().lastCalculated
        binding.financeMetrics.removeAllViews()
        binding.financeResultCard.visibility = if (snapshot == null) View.GONE else View.VISIBLE
        binding.financeSave.isEnabled = viewModel.currentDraft().isCalculated()
        snapshot?.result?.forEach { (name, value) ->
            val metric = ViewFinanceMetricBinding.inflate(layoutInflater, binding.financeMetrics, true)
            metric.financeMetricLabel.text = label(name)
            metric.financeMetricValue.text = value
        }
    }

    /** Shows builder's dialog as the one open dialog of this screen, remembered by tag. */
    fun showDialog(builder: AppDialogBuilder, tag: String) {
        dialog?.dismiss()
        val shown = builder.show()
        dialog = shown
        dialogTag = tag
        shown.setOnDismissListener(DismissCleanup(this, 3, shown))
    }

    fun showOptionDialog(type: Int, index: Int, tag: String, manager: FragmentManager) {
        optionTargetType = type
        optionTargetIndex = index
        when (tag) {
            "plans" -> loadData()
            "cpi" -> showCpiDialog()
            "save" -> showSavePlanDialog()
            "details" -> showYearDetails()
            "help" -> showHelp()
            "clear" -> showClearConfirm()
        }
    }

    /** Lists the saved plans. */
    fun loadData() {
        FinanceDialogAction(this, 0).invoke()
    }

    fun showHelp() {
        showDialog(AppDialogBuilder(requireActivity()).apply {
            setTitle(R.string.finance_help)
            setMessage(binding.financeIntro.text.toString())
            setPositiveButton(android.R.string.ok, null)
        }, "help")
    }

    fun showClearConfirm() {
        showDialog(AppDialogBuilder(requireActivity()).apply {
            setTitle(R.string.finance_clear_inputs)
            setPositiveButton(android.R.string.ok, FinanceDialogClickListener(this@FinancialCalculatorFragment, 2))
            setNegativeButton(android.R.string.cancel, null)
        }, "clear")
    }

    fun showCpiDialog() {
        val items = PublishedRates.rates.map { getString(R.string.finance_cpi_item, it.year, it.rate.toPlainString()) }
        showDialog(AppDialogBuilder(requireActivity()).apply {
            setTitle(R.string.finance_cpi_indicator)
            setItems(items.toTypedArray<CharSequence>(), FinanceDialogClickListener(this@FinancialCalculatorFragment, 1))
            setNegativeButton(android.R.string.cancel, null)
        }, "cpi")
    }

    /** Asks for a plan name; the positive button is wired once the dialog shows (ClickDispatcher 16). */
    fun showSavePlanDialog() {
        val input = EditText(requireContext())
        input.setHint(R.string.finance_invalid_name)
        planNameInput = input
        val builder = AppDialogBuilder(requireActivity()).apply {
            setTitle(R.string.label_save)
            setView(input)
            setPositiveButton(android.R.string.ok, null)
            setNegativeButton(android.R.string.cancel, null)
        }
        showDialog(builder, "save")
        // showDialog has already shown it, so a show listener set now would never run.
        (dialog as? android.app.Dialog)?.let { DialogShowListener(it, input, this, 3).onShow(it) }
    }

    /** The per-year rows of the last result. */
    fun showYearDetails() {
        val result = viewModel.currentDraft().lastCalculated ?: return
        showDialog(AppDialogBuilder(requireActivity()).apply {
            setTitle(R.string.title_details)
            setMessage(result.result.entries.joinToString("\n") { "${label(it.key)}：${it.value}" })
            setPositiveButton(android.R.string.ok, null)
        }, "details")
    }

    fun showPlanDetails(plan: FinancialSavedPlan) {
        showDialog(AppDialogBuilder(requireActivity()).apply {
            setTitle(plan.name)
            setMessage(formatSavedTime(plan.savedAtMillis) + "\n\n" + plan.snapshot.result.entries.joinToString("\n") { "${label(it.key)}：${it.value}" })
            setPositiveButton(android.R.string.ok, PlanActionListener(this@FinancialCalculatorFragment, plan, 0))
            setNeutralButton(R.string.finance_delete, PlanActionListener(this@FinancialCalculatorFragment, plan, 1))
            setNegativeButton(android.R.string.cancel, null)
        }, "plans")
    }

    /** What a field or result key stands for; a compare key names its side first. */
    fun label(key: String): String {
        val side = when {
            key.startsWith("a_") -> getString(R.string.finance_side_a) + " "
            key.startsWith("b_") -> getString(R.string.finance_side_b) + " "
            else -> ""
        }
        val name = if (side.isEmpty()) key else key.substring(2)
        return side + (LABELS[name] ?: name)
    }

    fun formatSavedTime(millis: Long): String = DateFormat.getDateTimeInstance().format(Date(millis))

    private companion object {
        const val KEY_DIALOG = "finance_dialog"

        /** The words that a field or result key shows as. */
        val LABELS = mapOf(
            "principal" to "本金（元）",
            "profit" to "收益（元）",
            "rate" to "年利率（%）",
            "days" to "期限（天）",
            "basis" to "计息天数（360 或 365）",
            "annualize" to "按收益算年化",
            "target" to "目标金额（元）",
            "initial" to "已有金额（元）",
            "payment" to "每月存入（元）",
            "months" to "月数",
            "amount" to "金额（元）",
            "years" to "年数",
            "inflation" to "年通胀率（%）",
            "cpi_year" to "CPI 数据年份（选填）",
            "total" to "本息合计（元）",
            "annual_rate" to "年化收益率",
            "rate_difference" to "年化收益率之差（A − B）",
            "total_paid" to "累计存入（元）",
            "interest" to "利息（元）",
            "last_payment" to "最后一期存入（元）",
            "future_value" to "到期金额（元）",
            "growth" to "增长",
            "value" to "相当于（元）",
            "change" to "变化",
        )

        /** The fields that each mode reads (the compare mode holds two wealth plans, a and b); the formulas are in OooO00o_2.computePlan. */
        val WEALTH_FIELDS = listOf("principal", "profit", "rate", "days", "basis")
        /** A compare side: whether it is annualized from its profit, then its wealth fields. */
        val COMPARE_SIDE = listOf("annualize") + WEALTH_FIELDS
        val FIELDS = mapOf(
            "estimate" to WEALTH_FIELDS,
            "annualize" to WEALTH_FIELDS,
            "compare" to COMPARE_SIDE.map { "a_$it" } + COMPARE_SIDE.map { "b_$it" },
            "monthly" to listOf("target", "initial", "rate", "months"),
            "duration" to listOf("target", "initial", "payment", "rate"),
            "future" to listOf("initial", "payment", "rate", "months"),
            "lump" to listOf("principal", "rate", "years"),
            "regular" to listOf("payment", "rate", "years"),
            "present" to listOf("amount", "years", "inflation", "cpi_year"),
            "preserve" to listOf("amount", "years", "inflation", "cpi_year"),
        )
    }
}
