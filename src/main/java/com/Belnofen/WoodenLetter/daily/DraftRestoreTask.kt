/*
 * Runs one of several screen callbacks, chosen by caseIndex, and casts the three captured values
 * and the invoke argument to the types that case expects. The cases apply a note skin, build a
 * sudoku tutorial card, toggle a print magnifier, restore finance drafts, save a finance plan,
 * forward PDF state updates, and render a fit summary. Every index not listed, including 3 and 4,
 * falls through to the fit-summary branch. The casts are unchecked, so a caseIndex paired with the
 * wrong values fails with ClassCastException.
 */
package com.Belnofen.WoodenLetter.daily

import outcome.ManageEvent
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
import app.finance.PlanErrorKind
import app.finance.FinanceTool
import app.finance.FinanceViewModel
import app.finance.FinancialDraft
import app.finance.FinancialJsonCodec
import app.finance.FinancialSavedPlan
import app.finance.PlanLoadStatus
import app.finance.PlanRepository
import app.finance.PlanLoader.storeResult
import app.learning.DialogAction
import app.learning.LearningActivity
import app.learning.LearningCalculation
import app.learning.SolutionFormatter
import app.pridetro.FitResult
import app.pridetro.Fraction
import app.pdf.PdfSource
import app.pdf.PdfState
import app.pdf.PdfViewModel
import app.pdf.layout.PrintListItem
import kotlin.jvm.internal.Ref

/** Callback shared by several screens; [caseIndex] selects the action, the three captured values are its inputs. */
class DraftRestoreTask(
  @JvmField val caseIndex: Int,
  @JvmField val first: Any?,
  @JvmField val second: Any?,
  @JvmField val third: Any?
) : blocks.ActionHandler {
  /**
   * The type of input depends on the case. Cases 0, 1, 2, 5 and the fallback return Unit, case 6
   * returns the tool's plans, and cases 7 to 9 return whatever the PdfViewModel helper returns.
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
          // The restored skin is kept only when it has an extension that matches the asset's
          // width, height and ref version. A skin with no asset is kept as it is.
          if (extension != null && extension.matchesLayout(resource.width, resource.height, restored.ref.version))
            restored
          else DailyNoteSkins.defaultSkin
        } ?: restored
        // Binds the owner's current note when there is one, and otherwise the captured document.
        owner.bindNote(owner.currentNote ?: document, resolvedSkin)
        bindNoteToDocument(owner.document, document, resolvedSkin)
        if (resolvedSkin != restored)
          // Runs only when the skin was swapped for the default, and posts UI action 10 with the
          // prepared resource.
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
        owner.addBoardCells(card, puzzle.clone(), puzzle.clone())
        // Shows progress as completed steps over total steps, for example 2 / 5.
        val completedExercises = "已完成 ${model.step} / ${tutorial.steps.size} 个练习"
        card.addView(owner.createCaption(13f, owner.getTextColor(), completedExercises))
        // For example, step 5 of 5 labels the button as a course review, while step 2 of 5 labels
        // it as entering interactive practice.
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
        // The !! cannot throw here, because pendingFlag is true only when level is non-null.
        if (owner.pendingFlag) owner.printViewModel.updateMagnifier(level!!)
        Unit
      }
      5 -> {
        val viewModel = first as FinanceViewModel
        val liveDrafts = viewModel.drafts
        val manualSnapshot = second as String?
        val category = third as FinanceTool
        @Suppress("UNCHECKED_CAST")
        val outcome = (input as ManageEvent).result() as Result<Triple<List<FinancialDraft>, List<FinancialSavedPlan>, Boolean>>
        outcome.onSuccess { (restoredDrafts, savedPlans, healthy) ->
          for (draft in restoredDrafts) liveDrafts[draft.input.mode] = draft
          viewModel.savedEntries = savedPlans
          viewModel.autoSave = healthy
          if (!healthy) viewModel.messageResId = R.string.finance_storage_damaged

          // The manual snapshot is applied after the restored drafts, so for the same mode its
          // drafts win. Only drafts for the given tool are taken, and each is saved as well. A
          // snapshot that does not parse as OK is ignored.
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
        // On failure, autosave is switched off and the failure message is set instead of any
        // success state.
        if (outcome.exceptionOrNull() != null) {
          viewModel.autoSave = false
          viewModel.messageResId = R.string.finance_storage_failed
        }
        // The loaded flag, the edit count and the refresh run on both success and failure.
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

        // The result is stored first and then read back inside the lock, so the checks below see
        // the stored draft.
        storeResult(repository, activeToolDraft)
        val currentTool = viewModel.tool
        val mode = activeToolDraft.input.mode
        synchronized(repository) {
          val draft = repository.findDraft(currentTool, mode) ?: PlanRepository.fail(PlanErrorKind.NO_RESULT)
          val result = draft.lastCalculated ?: PlanRepository.fail(PlanErrorKind.NO_RESULT)
          // The stored result must come from the draft's current input, or else the save fails as
          // stale.
          if (result.input != draft.input) PlanRepository.fail(PlanErrorKind.STALE_RESULT)
          val name = planName.trim()
          // The name is trimmed before the length check, so a name made only of spaces fails this
          // require.
          require(name.length in 1..80) { "Invalid plan name" }
          // Only store a new plan when this result has not been saved yet
          if (repository.state.plans.firstOrNull { it.snapshot == result } == null) {
            // No new plan is added once there are 100 or more.
            if (repository.state.plans.size >= 100) PlanRepository.fail(PlanErrorKind.CAPACITY)
            val planId = repository.idSource()
            val createdAt = repository.clock()
            val plan = FinancialSavedPlan(planId, name, createdAt, result)
            // The id must be 1 to 80 letters, digits, underscores or hyphens, and the timestamp
            // must not be negative. Both are checked after the plan object is built.
            if (!Regex("[A-Za-z0-9_-]{1,80}").matches(planId) || createdAt < 0L)
              throw IllegalArgumentException("Invalid plan identity")
            val plans = repository.state.plans
            if (plans.any { it.id == plan.id }) throw IllegalArgumentException("Duplicate plan ID")
            val state = repository.state
            // Saves a copied state with the new plan appended at the end.
            repository.save(state.copy(plans = state.plans + plan))
          }
        }

        // Reads viewModel.tool again after the lock, so the returned list follows the tool at
        // return time.
        repository.plansForTool(viewModel.tool)
      }
      // Cases 7 to 9 pass the captured values and the PdfState to static PdfViewModel helpers.
      7 -> PdfViewModel.applySelection(first as PdfViewModel, second as List<*>, third as PdfSource, input as PdfState)
      8 -> PdfViewModel.applyOutputs(first as PdfViewModel, second as List<*>, third as LinkedHashMap<*, *>, input as PdfState)
      9 -> PdfViewModel.applyNotice(first as PdfViewModel, second as String, third as List<*>, input as PdfState)
      else -> {
        val owner = first as LearningActivity
        val fit = second as FitResult
        val calculation = third as LearningCalculation
        val layout = input as LinearLayout

        val summary = buildString {
          // fit.a and fit.b are rounded to 12 places. The values c through f and total are
          // appended through their default string form, and the last line shows only the formula.
          append("x\u0304 = ").append(SolutionFormatter.formatRounded(fit.a, 12)).append("\n")
          append("\u0233 = ").append(SolutionFormatter.formatRounded(fit.b, 12)).append("\n")
          append("Sxx = ").append(fit.c).append("\n")
          append("Sxy = ").append(fit.d).append("\n")
          append("b = Sxy / Sxx = ").append(fit.e).append("\n")
          append("a = \u0233 \u2212 bx\u0304 = ").append(fit.f).append("\n")
          append("SSE = ").append(fit.total).append("\n")
          append("R\u00b2 = 1 \u2212 SSE / Syy")
        }
        layout.addView(owner.createPlainResultText(summary))
        // The residual row shows stdError to 8 places, or the undefined-degrees-of-freedom text
        // when it is null.
        owner.addStatRow(layout, owner.getStr(R.string.learn_residual_sd), fit.stdError?.let { SolutionFormatter.formatDecimal(it, 8) } ?: owner.getStr(R.string.learn_undefined_df))
        // Adds one row per residual, numbered from 1. Each residual is cast to Fraction and
        // rounded to 8 places.
        fit.secondList.forEachIndexed { index, residual -> owner.addStatRow(layout, "${index + 1} \u00b7 ${owner.getStr(R.string.learn_residual)}", SolutionFormatter.formatRounded(residual as Fraction, 8)) }
        // The export button hands the captured calculation to DialogAction with action code 1.
        layout.addView(owner.createButton(owner.getStr(R.string.learn_export_data), onClick = DialogAction(owner, calculation, 1)))
        Unit
      }
    }
  }
}
