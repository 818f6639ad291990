package app.learning

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.expr.DefaultHttpService
import app.expr.FractionMatrix
import app.finance.TaskRunnable
import app.pridetro.LearningTools
import app.ui.ConfirmDialog
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.ActivityLearningBinding
import com.google.android.material.button.MaterialButton
import java.io.File

/**
 * The screen of the learning tools (matrix calculator, experiment data). The subclass names its
 * tool; the draft (grid of cells) and the calculation live in LearningDraftViewModel, whose
 * solver runs behind the membership check of LearningTools. rebuildViews draws the input cells,
 * rebuildContent the result of the last calculation.
 */
abstract class LearningActivity : BaseActivity() {
    abstract val calculationType: LearningTools.Tool

    lateinit var binding: ActivityLearningBinding
    internal lateinit var model: LearningDraftViewModel
    lateinit var skin: LearnTheme
    val dialogs = ArrayList<ConfirmDialog>()
    val editTexts = ArrayList<EditText>()
    var currentEditText: EditText? = null
    val scroll get() = binding.learningScroll
    val currentData: LearningDraft get() = model.inputs
    private val results = ArrayList<View>()
    /** The draft whose cells are shown. */
    private var shownDraft: LearningDraft? = null

    fun currentData(): LearningDraft = model.inputs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLearningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        skin = LearnTheme(this)
        binding.learningRoot.setBackgroundColor(skin.backgroundColor)
        binding.learningTitle.text = title
        binding.learningBack.setOnClickListener(HistoryClickListener(this, 0))
        binding.learningHistory.setOnClickListener(HistoryClickListener(this, 1))
        model = ViewModelProvider(this)[LearningDraftViewModel::class.java]
        model.restoreDraft(calculationType, "", "", "")
        // A loaded record replaces the draft: its cells are drawn anew, so they show its inputs and
        // write into it.
        model.refreshTrigger.observe(this) { if (shownDraft === model.inputs) rebuildContent() else rebuildViews() }
        rebuildViews()
    }

    override fun onDestroy() {
        dialogs.toList().forEach { it.dismiss() }
        super.onDestroy()
    }

    /** The cells of the draft's tab: matrix A or the equations, the measurements or the (x, y) pairs. */
    fun grid(): MutableList<MutableList<String>> = if (calculationType == LearningTools.Tool.MATRIX) {
        if (currentData.tab == 0) currentData.a else currentData.equations
    } else {
        if (currentData.tab == 0) currentData.measurements else currentData.pairs
    }

    /** Draws the tabs, one row of cells per grid row and the calculate button, then the result. */
    fun rebuildViews() {
        binding.learningTabs.removeAllViews()
        val tabs = if (calculationType == LearningTools.Tool.MATRIX) intArrayOf(R.string.learn_tab_matrix, R.string.learn_tab_equations)
        else intArrayOf(R.string.learn_tab_measurement, R.string.learn_tab_fit)
        tabs.forEachIndexed { index, label ->
            binding.learningTabs.addView(createButton(getStr(label)) {
                currentData.tab = index
                clearResults()
                rebuildViews()
            }.apply { isEnabled = currentData.tab != index })
        }
        binding.learningTabs.addView(createButton(getStr(R.string.more)) { showMenu() })
        val body = binding.learningBody
        body.removeAllViews()
        editTexts.clear()
        currentEditText = null
        shownDraft = currentData
        // The experiment's columns are headed by the names and units that showSettingsDialog sets.
        if (calculationType != LearningTools.Tool.MATRIX) {
            val heads = if (currentData.tab == 0) listOf(currentData.quantity.ifEmpty { getStr(R.string.learn_tab_measurement) } to currentData.unit)
            else listOf(currentData.xName.ifEmpty { "x" } to currentData.xUnit, currentData.yName.ifEmpty { "y" } to currentData.yUnit)
            body.addView(LinearLayout(this).apply {
                heads.forEach { (name, unit) ->
                    addView(createLabel(if (unit.isEmpty()) name else "$name ($unit)").apply { gravity = Gravity.CENTER },
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                }
            })
        }
        grid().forEachIndexed { index, row -> addRow(row, LongClickHandler(this, grid(), index, 0)) }
        // Addition, subtraction and multiplication take the second matrix B, drawn under A.
        if (calculationType == LearningTools.Tool.MATRIX && currentData.tab == 0 && currentData.operation <= 2) {
            body.addView(createLabel(getStr(R.string.learn_matrix_b)))
            currentData.b.forEachIndexed { index, row -> addRow(row, LongClickHandler(this, currentData.b, index, 1)) }
        }
        body.addView(MaterialButton(this).apply {
            setText(R.string.learn_ok)
            setOnClickListener { hideKeyboard(); model.saveDraft(false) }
        })
        rebuildContent()
    }

    /** One line of cells for [row]; a long press on it offers to copy or remove the row. */
    private fun addRow(row: MutableList<String>, rowActions: LongClickHandler) {
        val line = LinearLayout(this)
        line.setOnLongClickListener(rowActions)
        row.indices.forEach { column ->
            val cell = EditText(this)
            cell.setText(row[column])
            cell.gravity = Gravity.CENTER
            cell.setTextColor(skin.textColor)
            cell.addTextChangedListener(CellWatcher(row, column))
            cell.setOnFocusChangeListener { v, focused -> if (focused) currentEditText = v as EditText }
            cell.setOnLongClickListener(rowActions)
            editTexts.add(cell)
            line.addView(cell, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        binding.learningBody.addView(line)
    }

    /**
     * The screen's menu: the matrix's operation (LearnMenuAction), its shape, identity and clearing
     * (GridActions), the equations' shape and clearing, the experiment's rows, instrument error,
     * names and units, pasted table and clearing (MenuActions), and copying the result.
     */
    fun showMenu() {
        val grid = grid()
        val entries = ArrayList<Pair<Int, () -> Any?>>()
        if (calculationType == LearningTools.Tool.MATRIX && currentData.tab == 0) {
            entries += R.string.learn_menu_add_subtract to LearnMenuAction(0, 0, this)
            entries += R.string.learn_menu_multiply to LearnMenuAction(1, 2, this)
            entries += R.string.learn_menu_determinant to LearnMenuAction(1, 3, this)
            entries += R.string.learn_menu_inverse to LearnMenuAction(1, 4, this)
            entries += R.string.learn_menu_size to GridActions(this, grid)
            if (currentData.operation <= 2) entries += R.string.learn_menu_size_b to GridActions(this, currentData.b)
            entries += R.string.learn_menu_identity to GridActions(3, grid, this)
            entries += R.string.clear to GridActions(2, grid, this)
        } else if (calculationType == LearningTools.Tool.MATRIX) {
            entries += R.string.learn_menu_size to MenuActions(this, 9)
            entries += R.string.clear to MenuActions(this, 10)
        } else {
            entries += R.string.learn_menu_add_row to GridActions(0, grid, this)
            if (currentData.tab == 0) {
                entries += R.string.learn_instrument to MenuActions(this, 0)
                entries += R.string.learn_menu_quantity to MenuActions(this, 12) // a kind of its own: the default, the quantity
                entries += R.string.learn_menu_unit to MenuActions(this, 2)
            } else {
                entries += R.string.learn_menu_x to MenuActions(this, 3)
                entries += R.string.learn_menu_y to MenuActions(this, 4)
            }
            entries += R.string.learn_menu_paste to MenuActions(this, 5)
            entries += R.string.clear to MenuActions(this, 10)
        }
        entries += R.string.learn_menu_copy to MenuActions(this, 6)
        LearnDialogBuilder(this).apply {
            setItems(entries.map { getStr(it.first) as CharSequence }.toTypedArray()) { _, which -> entries[which].second() }
            setNegativeButton(R.string.learn_cancel, null)
            show()
        }
    }

    /**
     * Asks for the row and column counts of [rows] (the columns without the right-hand side when
     * [extraColumn]); SpinnerConfirmListener reshapes the grid, keeping the values that still fit.
     */
    fun showDimensionsDialog(rows: List<*>, extraColumn: Boolean) {
        val counts = (1..MAX_SIZE).map { it.toString() }
        val columns = ((rows.firstOrNull() as? List<*>)?.size ?: 1) - if (extraColumn) 1 else 0
        val spinners = listOf(rows.size, columns).map { count ->
            Spinner(this).apply {
                adapter = ArrayAdapter(this@LearningActivity, android.R.layout.simple_spinner_dropdown_item, counts)
                setSelection((count - 1).coerceIn(0, MAX_SIZE - 1))
            }
        }
        val layout = createColumn().apply {
            setPadding(dp(20), 0, dp(20), 0)
            addView(createLabel(getStr(R.string.learn_rows)))
            addView(spinners[0])
            addView(createLabel(getStr(R.string.learn_columns)))
            addView(spinners[1])
        }
        LearnDialogBuilder(this).apply {
            setTitle(R.string.learn_menu_size)
            setView(layout)
            setPositiveButton(R.string.learn_ok, SpinnerConfirmListener(spinners[0], spinners[1], extraColumn, rows, this@LearningActivity))
            setNegativeButton(R.string.learn_cancel, null)
            show()
        }
    }

    /**
     * Asks for the names of the experiment's data (MenuActions): with [axis] the name and unit of y
     * ([second]) or of x, without it the unit ([second]) or the quantity of the measurements.
     * InputDialogClickListener writes them into the draft.
     */
    fun showSettingsDialog(axis: Boolean, second: Boolean) {
        val data = currentData
        val name = if (axis) EditText(this).apply {
            hint = getStr(R.string.learn_name)
            setText(if (second) data.yName else data.xName)
        } else null
        val value = EditText(this).apply {
            hint = getStr(if (axis || second) R.string.learn_menu_unit else R.string.learn_menu_quantity)
            setText(when { axis && second -> data.yUnit; axis -> data.xUnit; second -> data.unit; else -> data.quantity })
        }
        LearnDialogBuilder(this).apply {
            setTitle(when { axis && second -> R.string.learn_menu_y; axis -> R.string.learn_menu_x; second -> R.string.learn_menu_unit; else -> R.string.learn_menu_quantity })
            setView(createColumn().apply {
                setPadding(dp(20), 0, dp(20), 0)
                name?.let { addView(it) }
                addView(value)
            })
            setPositiveButton(R.string.learn_ok, InputDialogClickListener(axis, second, this@LearningActivity, name, value))
            setNegativeButton(R.string.learn_cancel, null)
            show()
        }
    }

    /**
     * Takes a table typed or pasted as text, one row a line; its confirm (SimpleDialogShowListener,
     * then ViewActionListener) puts it into the grid that [pattern] names, or shows what is wrong.
     */
    fun showPasteDialog(pattern: String) {
        val input = EditText(this).apply {
            hint = getStr(R.string.learn_paste_hint)
            minLines = 4
            gravity = Gravity.TOP
        }
        val dialog = LearnDialogBuilder(this).apply {
            setTitle(R.string.learn_menu_paste)
            setView(createColumn().apply {
                setPadding(dp(20), 0, dp(20), 0)
                addView(input)
            })
            setPositiveButton(R.string.learn_ok, null)
            setNegativeButton(R.string.learn_cancel, null)
        }.create()
        dialog.setOnShowListener(SimpleDialogShowListener(dialog, input, pattern, this))
        dialog.show()
    }

    /** Shows the last calculation, or the error that it ended with. */
    fun rebuildContent() {
        results.forEach { binding.learningBody.removeView(it) }
        results.clear()
        val error = model.error
        // A free user's first calculation asks before it uses the tool's one trial.
        if (error is LearningDatabase.DecisionException && error.decision == LearningTools.Decision.ACKNOWLEDGEMENT_REQUIRED) {
            LearnDialogBuilder(this).apply {
                setMessage(R.string.learn_trial_confirm)
                setPositiveButton(R.string.learn_ok) { _, _ -> model.saveDraft(true) }
                setNegativeButton(R.string.learn_cancel, null)
                show()
            }
        }
        val shown = error?.let { createPlainResultText(SolutionFormatter.errorMessage(this, it)) }
            ?: model.result?.let { result ->
                createColumn().apply {
                    addView(createPlainResultText(CalculationFormatter.format(this@LearningActivity, result)))
                    // The equations' elimination step by step (SolutionRenderer's cards for two
                    // unknowns), then the check by substitution.
                    result.solution?.let { trace ->
                        StepsRenderer(result, this@LearningActivity, trace).invoke(this)
                        if (trace.entries.isNotEmpty()) StepsRenderer(this@LearningActivity, trace, result).invoke(this)
                    }
                    // Each row operation of the matrix with the matrix that it leaves.
                    result.matrix?.rowSteps?.forEach { step ->
                        addView(createLabel(SolutionFormatter.rowOperationText(step)))
                        addMatrixResult(step.snapshot, this, "")
                    }
                }
            }
            ?: return
        results.add(shown)
        binding.learningBody.addView(shown)
    }

    fun clearResults() = model.clearDraft()

    fun getStr(id: Int): String = getString(id)

    fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    fun hideKeyboard() {
        val focus = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
        focus.clearFocus()
    }

    /** Replaces the selection of the focused cell with text. */
    fun insertText(text: String) {
        val cell = currentEditText ?: return
        val start = cell.selectionStart.coerceAtLeast(0)
        val end = cell.selectionEnd.coerceAtLeast(start)
        cell.text.replace(start, end, text)
    }

    /** Moves the focus to the cell after the focused one, or hides the keyboard after the last. */
    fun focusNextField() {
        val next = editTexts.getOrNull(editTexts.indexOf(currentEditText) + 1)
        if (next == null) hideKeyboard() else next.requestFocus()
    }

    fun createColumn(): LinearLayout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }

    fun createText(size: Float, color: Int, text: String, bold: Boolean): TextView = TextView(this).apply {
        textSize = size
        setTextColor(color)
        this.text = text
        if (bold) typeface = Typeface.DEFAULT_BOLD
    }

    fun createText(text: String, size: Float): TextView = createText(size, skin.textColor, text, true)

    @JvmOverloads
    fun createLabel(text: String, size: Float = 15f): TextView = createText(size, skin.textColor, text, true)

    fun createPlainResultText(text: String): TextView = createText(15f, skin.textColor, text, false).apply {
        typeface = Typeface.MONOSPACE
        setTextIsSelectable(true)
    }

    /** One "label: value" line of the statistics. */
    fun addStatRow(box: LinearLayout, label: String, value: String) = box.addView(createText(14f, skin.textColor, "$label: $value", false))

    fun createButton(text: String, onClick: () -> Any?): MaterialButton = MaterialButton(this).apply { this.text = text; setOnClickListener { onClick() } }

    /** A titled step: its content draws itself into the card's column. */
    fun addStepCard(box: LinearLayout, index: Int, title: String, content: (Any?) -> Any?) {
        box.addView(createLabel("$index  $title"))
        val column = createColumn()
        content(column)
        box.addView(column)
    }

    /**
     * A matrix in brackets (BracketView), its cells in even columns, under an optional label. The
     * equations' matrices have a dashed line before their right-hand side, the inverse's [A | I]
     * one between A and I.
     */
    fun addMatrixResult(matrix: Any?, box: LinearLayout, label: String) {
        if (label.isNotEmpty()) box.addView(createLabel(label))
        val rows = when (matrix) {
            is DefaultHttpService -> matrix.toTabString()
            is FractionMatrix -> matrix.toTabString()
            else -> matrix.toString()
        }.lines().map { it.split('\t') }
        val columns = rows.maxOf { it.size }
        val divider = when {
            model.result?.solution != null -> columns - 1
            columns == 2 * rows.size -> rows.size
            else -> 0
        }
        box.addView(BracketView(divider, columns, this).apply {
            rows.forEach { row ->
                addView(LinearLayout(this@LearningActivity).apply {
                    row.forEach { cell ->
                        addView(createText(14f, skin.textColor, cell, false).apply { gravity = Gravity.CENTER },
                            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    }
                })
            }
        })
    }

    fun getTintedDrawable(id: Int, color: Int): Drawable? = getDrawable(id)?.mutate()?.apply {
        setTint(color)
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    /** Adds a copy of row index after it, or removes it while another row stays. */
    fun showRowActions(index: Int, rows: List<*>) {
        @Suppress("UNCHECKED_CAST") val grid = rows as MutableList<MutableList<String>>
        LearnDialogBuilder(this).apply {
            setItems(arrayOf<CharSequence>(getStr(R.string.learn_row_copy), getStr(R.string.learn_row_delete))) { _, which ->
                if (which == 0) grid.add(index + 1, ArrayList(grid[index])) else if (grid.size > 1) grid.removeAt(index)
                clearResults()
                rebuildViews()
            }
            setNegativeButton(R.string.learn_cancel, null)
            show()
        }
    }

    private var pendingExport: LearningCalculation? = null
    private val exportLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument("text/csv")) { uri ->
        val calculation = pendingExport
        pendingExport = null
        if (uri != null && calculation != null) exportData(calculation, uri)
    }

    /**
     * Exports the calculation's data rows and its summary as CSV. Without a target the user picks
     * the document first; the copy runs off the main thread and reports through CallbackTask.
     */
    fun exportData(calculation: LearningCalculation, uri: Uri?) {
        if (uri == null) {
            pendingExport = calculation
            exportLauncher.launch("$title.csv")
            return
        }
        val draft = calculation.draft
        val rows = when {
            calculation.fit != null -> draft.pairs
            calculation.measurement != null -> draft.measurements
            calculation.solution != null -> draft.equations
            else -> draft.a
        }
        val text = rows.joinToString("\n") { it.joinToString(",") } + "\n\n" + CalculationFormatter.format(this, calculation)
        val file = File(cacheDir, "learning_export.csv").apply { writeText(text) }
        Thread(TaskRunnable(2, this, file, uri)).start()
    }

    /** Copies the shown result: its lines, a matrix's cells separated by tabs. */
    fun copyResult() {
        val text = results.joinToString("\n") { textOf(it) }
        if (text.isEmpty()) return
        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(title, text))
    }

    private fun textOf(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is LinearLayout -> (0 until view.childCount).joinToString(if (view.orientation == LinearLayout.HORIZONTAL) "\t" else "\n") { textOf(view.getChildAt(it)) }
        else -> ""
    }

    companion object {
        /** The largest row or column count that the dimensions dialog offers. */
        const val MAX_SIZE = 10
    }

    /** Writes one typed cell back into the draft's grid. */
    private inner class CellWatcher(val row: MutableList<String>, val column: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            if (row[column] == s.toString()) return
            row[column] = s.toString()
            clearResults()
            rebuildContent()
        }
    }
}
