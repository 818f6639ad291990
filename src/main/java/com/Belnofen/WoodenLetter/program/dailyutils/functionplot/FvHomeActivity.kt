package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.opengl.GLES20
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.dispatch.DialogCallback
import app.geom.SurfaceMath
import app.geom.Vec3
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.DispatchAction
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.ActivityFvHomeBinding
import com.Belnofen.WoodenLetter.program.dailyutils.selfielight.MembershipGate
import java.io.File
import java.io.FileOutputStream

/**
 * Function plotter: the formulas of the chosen mode (2D curves, 3D curves, 3D surfaces) are
 * sampled by [SurfaceMath] and drawn by [FunctionPlotView4], with [FunctionPlotView] over it for
 * the axis labels, tick values and direction mark; each formula can be shown, hidden and edited,
 * and the plot can be exported as an image. The colours are the [PlotTheme]'s.
 */
class FvHomeActivity : BaseActivity() {
    internal val state = createInitialState()
    lateinit var binding: ActivityFvHomeBinding
    lateinit var plotView: FunctionPlotView4
    lateinit var overlay: FunctionPlotView
    lateinit var plotTheme: PlotTheme
    lateinit var formulaList: LinearLayout
    private var replotGeneration = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Members only: others are sent to the membership page.
        if (!MembershipGate.ensureMembership(this)) {
            finish()
            return
        }
        binding = ActivityFvHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        plotTheme = PlotTheme(this)
        binding.root.setBackgroundColor(plotTheme.background)
        binding.header.setBackgroundColor(plotTheme.surface)
        binding.tvTopCaption.setText(R.string.tool_function_visualizer)
        binding.tvTopCaption.setTextColor(plotTheme.textColor)
        // The header's icons: back closes the plotter, more opens the plot menu.
        binding.header.addView(headerIcon("back", R.string.fv_back) { finish() }, 0)
        binding.header.addView(headerIcon("more", R.string.more) { openPlotMenu(this) })
        plotView = FunctionPlotView4(this, state)
        plotView.backgroundColor = floatArrayOf(Color.red(plotTheme.background) / 255f, Color.green(plotTheme.background) / 255f, Color.blue(plotTheme.background) / 255f, 1f)
        plotView.setOnClickListener { openPlotMenu(this) }
        // The overlay lets touches through to the plot and redraws whenever its camera changes.
        overlay = FunctionPlotView(this, state)
        plotView.onViewChanged = CallbackHolder.ResultSupplier { overlay.invalidate() }
        val plot = FrameLayout(this)
        plot.addView(plotView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        plot.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val margin = (8 * resources.displayMetrics.density).toInt()
        formulaList = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            background = plotTheme.createRoundedDrawable(margin * 1.5f, plotTheme.surface, true)
            setPadding(margin, margin / 2, margin, margin / 2)
        }
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        page.addView(plot, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        page.addView(formulaList, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { setMargins(margin, margin, margin, margin) })
        binding.fragmentContainer.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val modes = intArrayOf(R.string.fv_mode_2d, R.string.fv_mode_3d_curve, R.string.fv_mode_3d_surface)
        modes.forEachIndexed { index, title -> binding.bottomNavigation.menu.add(0, index, index, title) }
        binding.bottomNavigation.setOnItemSelectedListener { item -> DispatchAction(item.itemId, this)(); true }
        binding.header.setOnLongClickListener { openPlotOptions(this); true }
        applyResult(state.mode, this)
    }

    /** A 48 dp icon of the header, in the theme's text colour, that runs [action] when tapped. */
    fun headerIcon(name: String, description: Int, action: () -> Unit): IconView {
        val size = (48 * resources.displayMetrics.density).toInt()
        return IconView(this, name, plotTheme.textColor).apply {
            contentDescription = getString(description)
            layoutParams = LinearLayout.LayoutParams(size, size)
            setOnClickListener { action() }
        }
    }

    /** One row per formula of the current mode: a check box that shows or hides it, and its error line. */
    fun showFormulas() {
        formulaList.removeAllViews()
        formulasOfMode().forEach { formula ->
            val row = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
            val check = CheckBox(this)
            check.text = describeFormula(formula)
            check.setTextColor(plotTheme.textColor)
            check.isChecked = formula.visible
            check.setOnCheckedChangeListener { _, checked -> formula.visible = checked; replot() }
            check.setOnLongClickListener { editFormula(formula); true }
            val error = TextView(this)
            error.setTextColor(Color.RED)
            error.visibility = View.GONE
            row.addView(check)
            row.addView(error)
            formulaList.addView(row)
        }
    }

    fun formulasOfMode(): List<Formula> = state.formulas.filter { it.kindGroup == state.mode }

    /** Samples the visible formulas away from the main thread and hands the lines to the plot view. */
    fun replot() {
        val formulas = formulasOfMode()
        val quality = state.quality
        val a = state.coefficientA
        val generation = ++replotGeneration
        Thread {
            val batches = ArrayList<RenderBatch>()
            formulas.forEachIndexed { index, formula ->
                if (!formula.visible) return@forEachIndexed
                try {
                    val mesh = SurfaceMath.buildMesh(formula.kind, formula.parts.toTypedArray(), formula.min, formula.max, formula.minY, formula.maxY, quality, a)
                    val points = ArrayList<Vec3>()
                    mesh.segments.forEach { points.add(it.from); points.add(it.to) }
                    FunctionPlotView4.buildLineBatch(batches, points, GLES20.GL_LINES, PALETTE[index % PALETTE.size], null)
                } catch (e: Exception) {
                    plotView.post(PlotActionRunnable(this, index, formulaList, e))
                }
            }
            plotView.post {
                if (generation == replotGeneration) {
                    plotView.lineBatches = batches
                    plotView.requestRender()
                }
            }
        }.start()
    }

    /** Lets the user change a formula's parts (split by ';') and its range ("min, max"). */
    fun editFormula(formula: Formula) {
        val input = EditText(this).apply { setText(formula.parts.joinToString("; ")) }
        val range = EditText(this).apply { setText("${formula.min}, ${formula.max}") }
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(input); addView(range) }
        val dialog = DialogCallback(this, 0)
        dialog.setTitle(formula.title)
        dialog.setView(content)
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), null as DialogInterface.OnClickListener?)
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { v -> submitFormula(this, input, range, formula, dialog, v) }
        }
        dialog.show()
    }

    /** Asks the plot view for its next frame and writes it to a PNG file. */
    fun exportImage() {
        plotView.pendingCapture = CaptureCallback { bitmap, error ->
            if (bitmap == null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
                return@CaptureCallback
            }
            Thread {
                val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "plot_${System.currentTimeMillis()}.png")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                runOnUiThread(ImageLoadTask(this, 0, file))
            }.start()
        }
        plotView.requestRender()
    }

    companion object {
        val PALETTE = intArrayOf(0xFF1E88E5.toInt(), 0xFFE53935.toInt(), 0xFF43A047.toInt(), 0xFFFB8C00.toInt(), 0xFF8E24AA.toInt())
        val QUALITIES = intArrayOf(128, 256, 512, 1024)

        @JvmStatic
        internal fun createInitialState(): FunctionPlotState = FunctionPlotState()

        @JvmStatic
        fun describeFormula(formula: Formula): String = formula.title + ": " + formula.parts.joinToString("; ")

        /** Switches to mode 0 (2D), 1 (3D curves) or 2 (3D surfaces). */
        @JvmStatic
        fun applyResult(mode: Int, activity: FvHomeActivity): Any {
            activity.state.mode = mode
            activity.showFormulas()
            activity.plotView.updateViewState()
            activity.replot()
            return Unit
        }

        /** Shows the error of the formula at [index] under its row. */
        @JvmStatic
        fun showError(activity: FvHomeActivity?, index: Int, list: LinearLayout?, error: Exception?) {
            val row = list?.getChildAt(index) as? LinearLayout ?: return
            val text = row.getChildAt(1) as TextView
            text.text = error?.message ?: error.toString()
            text.visibility = View.VISIBLE
        }

        @JvmStatic
        fun onFileReady(activity: FvHomeActivity, file: File) {
            Toast.makeText(activity, activity.getString(R.string.saved_to, file.absolutePath), Toast.LENGTH_LONG).show()
        }

        @JvmStatic
        fun openPlotMenu(activity: FvHomeActivity) {
            val items = arrayOf(activity.getString(R.string.fv_export_image), activity.getString(R.string.fv_reset_view), activity.getString(R.string.fv_quality))
            AlertDialog.Builder(activity).setItems(items) { _, which ->
                when (which) {
                    0 -> activity.exportImage()
                    1 -> resetPlotView(activity)
                    else -> openPlotOptions(activity)
                }
            }.show()
        }

        @JvmStatic
        fun openPlotOptions(activity: FvHomeActivity) {
            val labels = QUALITIES.map { it.toString() }.toTypedArray()
            AlertDialog.Builder(activity).setTitle(R.string.fv_quality)
                .setSingleChoiceItems(labels, QUALITIES.indexOf(activity.state.quality)) { dialog, which ->
                    activity.state.quality = QUALITIES[which]
                    dialog.dismiss()
                    activity.replot()
                }.show()
        }

        @JvmStatic
        fun resetPlotView(activity: FvHomeActivity) {
            activity.plotView.updateViewState()
        }

        /** Takes the edited parts and range; a range that is not two increasing numbers is refused. */
        @JvmStatic
        fun submitFormula(activity: FvHomeActivity, input: EditText, range: EditText, formula: Formula, dialog: DialogCallback, view: View) {
            val parts = input.text.split(';').map { it.trim() }.filter { it.isNotEmpty() }
            val bounds = range.text.split(',').mapNotNull { it.trim().toDoubleOrNull() }
            if (bounds.size != 2 || bounds[0] >= bounds[1]) {
                range.error = activity.getString(R.string.range_min_must_be_less_than_max)
                return
            }
            formula.parts = parts
            formula.min = bounds[0]
            formula.max = bounds[1]
            formula.minY = bounds[0]
            formula.maxY = bounds[1]
            dialog.dismiss()
            activity.showFormulas()
            activity.replot()
        }
    }
}
