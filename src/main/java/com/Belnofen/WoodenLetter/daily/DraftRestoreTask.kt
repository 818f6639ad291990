package com.Belnofen.WoodenLetter.daily

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.UiActionRunnable
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.MoveRecord
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.PairTutorial
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuActivity
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuClickListener
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintToolsFragment
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintViewModel
import com.Belnofen.WoodenLetter.program.imageutils.stitch.SeekBarListener
import com.Belnofen.WoodenLetter.program.imageutils.stitch.StitchJob
import app.pridetro.ErrorCode
import app.finance.FinanceTool
import app.finance.FinanceViewModel
import app.finance.FinancialDraft
import app.finance.FinancialJsonCodec
import app.finance.FinancialSavedPlan
import app.finance.PlanLoadStatus
import app.finance.PlanRepository
import app.finance.PlanLoader.storeResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import learning.CellTermFormatter
import app.learning.DialogAction
import app.learning.LearningActivity
import app.learning.LearningCalculation
import app.learning.LearningDraftViewModel
import app.learning.SolutionFormatter
import app.pridetro.ElimState
import app.pridetro.FitResult
import app.pridetro.Fraction
import pridetro.MathRequests
import pridetro.MatrixErrorKind
import app.pridetro.MatrixException
import app.expr.FractionMatrix
import app.pdf.PdfSource
import app.pdf.PdfState
import app.pdf.PdfViewModel
import pdf.SectionBuilder
import app.pdf.layout.PrintListItem
import toolcontext.StitchHost
import kotlin.jvm.internal.Ref

/** Callback shared by several screens; [caseIndex] selects the action, the three captured values are its inputs. */
class DraftRestoreTask(
  @JvmField val caseIndex: Int,
  @JvmField val first: Any?,
  @JvmField val second: Any?,
  @JvmField val third: Any?
) : blocks.ActionHandler {
  /**
   * Each branch casts the captured values and the input to fixed types, so a mismatched caseIndex
   * or argument throws ClassCastException. Branches that delegate return the callee's value; the
   * others return Unit.
   */
  override fun invoke(input: Any?): Any? {
    return when (caseIndex) {
      0 -> {
        val owner = first as DailyNotePreviewActivity
        val document = second as DailyItem
        val preparedResource = third as RenderKey
        val restored = input as NoteSkinDescriptor
        // Fall back to the default skin when the skin's asset does not fit the note layout
        val resolvedSkin = restored.asset?.let { resource ->
          val extension = restored.extension
          // A skin with no asset is kept as it is, while an asset without an extension always
          // falls back to the default.
          if (extension != null && extension.matchesLayout(resource.width, resource.height, restored.ref.name))
            restored
          else DailyNoteSkins.defaultSkin
        } ?: restored
        owner.bindNote(owner.currentNote ?: document, resolvedSkin)
        bindNoteToDocument(owner.document, document, resolvedSkin)
        // Only a fallback posts the follow-up UI action. The comparison uses equals, not identity.
        if (resolvedSkin != restored)
          owner.document.post(UiActionRunnable(owner, 10, preparedResource))
        Unit
      }
      1 -> {
        val owner = first as SudokuActivity
        val tutorial = second as PairTutorial
        val model = third as MoveRecord
        val card = input as LinearLayout
        val row = owner.createRow()
        row.addView(owner.createText(tutorial.title, 18f), LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        card.addView(row)
        val summary = tutorial.summary
        card.addView(owner.createCaption(14f, owner.getTextColor(), summary))
        val puzzle = tutorial.puzzle
        // The puzzle is cloned twice so the two board arguments are separate objects, distinct
        // from the tutorial's own puzzle.
        owner.addBoardCells(card, puzzle.clone(), puzzle.clone())
        val completedExercises = "已完成 ${model.step} / ${tutorial.steps.size} 个练习"
        card.addView(owner.createCaption(13f, owner.getTextColor(), completedExercises))
        // Uses >= so a step count above the exercise total still counts as complete. For example,
        // 5 of 5 shows the review label.
        val everyCompleted = model.step >= tutorial.steps.size
        owner.addActionRow(card, if (everyCompleted) "复习课程" else "进入互动练习", true, SudokuClickListener(owner, tutorial, 1))
        owner.addActionRow(card, "题目来源", false, SudokuClickListener(owner, tutorial, 2))
        Unit
      }
      2 -> {
        val owner = first as PrintToolsFragment
        val activePrinter = second as Ref.ObjectRef<*>
        val root = third as View
        val level = input as Int?
        owner.pendingFlag = level != null && owner.printViewModel.isMagnifierSupported(activePrinter.element as String)
        root.findViewById<View>(R.id.print_magnifier).visibility = if (owner.pendingFlag) View.VISIBLE else View.GONE
        // The !! cannot fail here, because pendingFlag is true only when level is non-null.
        if (owner.pendingFlag) owner.printViewModel.updateMagnifier(level!!)
        Unit
      }
      3 -> PrintViewModel.collectItems(first as List<*>, second as PrintViewModel, third as ArrayList<*>, input as PrintListItem)
      4 -> {
        val host = first as StitchHost
        val bitmaps = second as ArrayList<*>
        val listener = third as SeekBarListener
        val scope = input as CoroutineScope
        scope.launch(scope.coroutineContext, block = StitchJob(host, bitmaps, listener, null))
        Unit
      }
      5 -> {
        val viewModel = first as FinanceViewModel
        val liveDrafts = viewModel.drafts
        val manualSnapshot = second as String?
        val category = third as FinanceTool
        @Suppress("UNCHECKED_CAST")
        val outcome = input as Result<Triple<List<FinancialDraft>, List<FinancialSavedPlan>, Boolean>>
        // Restored drafts are keyed by mode, so a later draft with the same mode replaces an
        // earlier one.
        outcome.onSuccess { (restoredDrafts, savedPlans, healthy) ->
          for (draft in restoredDrafts) liveDrafts[draft.input.mode] = draft
          viewModel.savedEntries = savedPlans
          viewModel.autoSave = healthy
          if (!healthy) viewModel.messageResId = R.string.finance_storage_damaged

          // The manual snapshot is applied after the restored drafts, so for a shared mode it
          // wins. Only drafts of the current tool are used, and a snapshot that fails to parse is
          // ignored.
          if (manualSnapshot != null) {
            val parsed = FinancialJsonCodec.parseState(manualSnapshot)
            if (parsed.status == PlanLoadStatus.OK) {
              val manualDrafts = parsed.state.drafts.filter { it.input.tool == category }
              for (draft in manualDrafts) {
                liveDrafts[draft.input.mode] = draft
                viewModel.saveDraft(draft)
              }
            }
          }
        }
        // A failed load disables autosave and shows the failure message. A successful but
        // unhealthy load shows the damaged message instead.
        if (outcome.exceptionOrNull() != null) {
          viewModel.autoSave = false
          viewModel.messageResId = R.string.finance_storage_failed
        }
        // Set on both success and failure, so the screen leaves its loading state either way.
        viewModel.loaded = true
        viewModel.editCount++
        viewModel.signalRefresh()
        Unit
      }
      6 -> {
        val activeToolDraft = first as FinancialDraft
        val viewModel = second as FinanceViewModel
        val planName = third as String
        val repository = input as PlanRepository

        storeResult(repository, activeToolDraft)
        val currentTool = viewModel.getTool()
        val mode = activeToolDraft.input.mode
        // Holding the repository lock makes the lookup, duplicate check, capacity check and save
        // one step for any code locking the same object.
        synchronized(repository) {
          val draft = repository.findDraft(currentTool, mode) ?: PlanRepository.fail(ErrorCode.NO_RESULT)
          val result = draft.result ?: PlanRepository.fail(ErrorCode.NO_RESULT)
          // The result must come from the draft's current input; otherwise the save fails as
          // stale.
          if (result.input != draft.input) PlanRepository.fail(ErrorCode.STALE_RESULT)
          val name = planName.trim()
          // The trimmed name must be 1 to 80 characters, so a blank name throws
          // IllegalArgumentException.
          require(name.length in 1..80) { "Invalid plan name" }
          // Only store a new plan when this result has not been saved yet
          if (repository.state.plans.firstOrNull { it.snapshot == result } == null) {
            // The cap of 100 plans is checked only when a new plan would be added.
            if (repository.state.plans.size >= 100) PlanRepository.fail(ErrorCode.CAPACITY)
            val planId = repository.idSource()
            val createdAt = repository.clock()
            val plan = FinancialSavedPlan(planId, name, createdAt, result)
            // The ID must be 1 to 80 letters, digits, underscores or hyphens, and the timestamp
            // must not be negative.
            if (!Regex("[A-Za-z0-9_-]{1,80}").matches(planId) || createdAt < 0L)
              throw IllegalArgumentException("Invalid plan identity")
            val plans = repository.state.plans
            if (plans.any { it.id == plan.id }) throw IllegalArgumentException("Duplicate plan ID")
            val state = repository.state
            repository.save(state.copy(plans = state.plans + plan))
          }
        }

        // Returns the tool's plans whether or not a new plan was stored. When an equal result
        // already exists, the new name is not applied.
        repository.plansForTool(viewModel.getTool())
      }
      7 -> PdfViewModel.applySelection(first as PdfViewModel, second as List<*>, third as PdfSource, input as PdfState)
      8 -> PdfViewModel.applyOutputs(first as PdfViewModel, second as List<*>, third as LinkedHashMap<*, *>, input as PdfState)
      9 -> PdfViewModel.applyNotice(first as PdfViewModel, second as String, third as List<*>, input as PdfState)
      10 -> {
        val owner = first as LearningActivity
        val fit = second as FitResult
        val calculation = third as LearningCalculation
        val layout = input as LinearLayout

        val summary = buildString {
          append("x\u0304 = ").append(SolutionFormatter.formatRounded(fit.meanX, 12)).append("\n")
          append("\u0233 = ").append(SolutionFormatter.formatRounded(fit.meanY, 12)).append("\n")
          append("Sxx = ").append(fit.sxx).append("\n")
          append("Sxy = ").append(fit.sxy).append("\n")
          append("b = Sxy / Sxx = ").append(fit.slope).append("\n")
          append("a = \u0233 \u2212 bx\u0304 = ").append(fit.intercept).append("\n")
          append("SSE = ").append(fit.sse).append("\n")
          // This line shows only the formula; no R² value is appended.
          append("R\u00b2 = 1 \u2212 SSE / Syy")
        }
        layout.addView(owner.createPlainResultText(summary))
        // A null residual SD shows the undefined-degrees-of-freedom label instead of a number.
        owner.addStatRow(layout, owner.getStr(R.string.learn_residual_sd), fit.residualSd?.let { SolutionFormatter.formatDecimal(it, 8) } ?: owner.getStr(R.string.learn_undefined_df))
        // Residual rows are numbered from 1.
        fit.residuals.forEachIndexed { index, residual -> owner.addStatRow(layout, "${index + 1} \u00b7 ${owner.getStr(R.string.learn_residual)}", SolutionFormatter.formatRounded(residual, 8)) }
        layout.addView(owner.createButton(owner.getStr(R.string.learn_export_data), onClick = DialogAction(owner, calculation, 1)))
        Unit
      }
      11 -> {
        val result = first as ElimState
        val matrixDraft = (second as LearningCalculation).draft
        val owner = third as LearningActivity
        val layout = input as LinearLayout
        val mode = result.mode
        val cellSteps = result.cellSteps
        if (mode == 5 && result.strategy == 1 && matrixDraft.rows().size == 2) {
          // 2x2 inverse: determinant, adjugate and inverse as separate sections
          val matrix = FractionMatrix(matrixDraft.rows().map { row -> row.map { Fraction.parse(it) }.toTypedArray() }.toTypedArray())
          // Case 12 of this class renders the determinant line into the section.
          owner.addStepSection(layout, 1, owner.getStr(R.string.learn_det_step), DraftRestoreTask(12, owner, matrix, result))
          owner.addStepSection(layout, 2, owner.getStr(R.string.learn_adjugate_step), SectionBuilder(owner, 6, matrix))
          owner.addStepSection(layout, 3, owner.getStr(R.string.learn_inverse_step), SectionBuilder(owner, 7, result))
        } else if (cellSteps.isNotEmpty()) {
          for (step in cellSteps) {
            val expression = if (mode == 3) {
              step.left.indices.joinToString(" + ", transform = CellTermFormatter(step, 0)) + " = "
            } else {
              "${step.left[0]} ${if (mode == 1) "+" else "\u2212"} (${step.right[0]}) = "
            }
            // Cell positions are shown 1-based.
            layout.addView(owner.createPlainResultText("[${step.row + 1},${step.column + 1}] = $expression${step.value}"))
          }
        } else {
          layout.addView(owner.createStepTitle("1  " + owner.getStr(if (mode == 5) R.string.learn_augmented else R.string.learn_initial)))
          val square = FractionMatrix(matrixDraft.rows().map { row -> row.map { Fraction.parse(it) }.toTypedArray() }.toTypedArray())
          val matrix = if (mode == 5) {
            val size = square.rowCount
            // Augmenting needs a square matrix; anything else throws a DIMENSIONS error with no
            // cell position.
            if (size != square.columnCount) throw MatrixException(MatrixErrorKind.DIMENSIONS, -1, -1)
            // For example, a 3×3 matrix becomes 3×6, with the identity in columns 3 to 5.
            val width = size * 2
            // Augment with the identity matrix: [ A | I ]
            val augmented = Array(size) { row ->
              Array(width) { col ->
                if (col < size) square.get(row, col)
                else if (col - size == row) Fraction.ONE
                else Fraction.ZERO
              }
            }
            FractionMatrix(augmented, 12)
          } else square
          owner.addMatrixTable(matrix, layout, if (mode == 5) "[ A | I ]" else "A")
          // Step numbers start at 2 because step 1 is the initial matrix.
          result.rowSteps.forEachIndexed { index, step ->
            val title = owner.createStepTitle("${index + 2}  ${SolutionFormatter.describeRowStep(step)}", 16f)
            title.setPadding(0, owner.dp(14), 0, owner.dp(6))
            layout.addView(title)
            owner.addMatrixTable(step.after, layout, "")
          }
        }
        val exactLabel = owner.getStr(R.string.learn_exact)
        layout.addView(owner.createNote(12f, owner.skin.subtleColor, exactLabel, false))
        Unit
      }
      12 -> {
        val owner = first as LearningActivity
        val matrix = second as FractionMatrix
        val details = third as ElimState
        val document = input as ViewGroup
        // det = a00·a11 − a01·a10. For example, [[1,2],[3,4]] gives 1×4 − 2×3 = −2. The
        // determinant must be a Fraction, or the cast throws.
        document.addView(owner.createPlainResultText("det(A) = (${matrix.get(0, 0)}) \u00d7 (${matrix.get(1, 1)}) \u2212 (${matrix.get(0, 1)}) \u00d7 (${matrix.get(1, 0)}) = ${details.determinant as Fraction}"))
        Unit
      }
      else -> LearningDraftViewModel.saveResult(first as LearningDraftViewModel, second as MathRequests.LearningDraftKey, third as String, input as LearningCalculation)
    }
  }
}
