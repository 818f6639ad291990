/*
 * Runs one of several tool-specific actions on a click. The integer action id picks the action,
 * and up to three untyped values set at construction hold its arguments. onClick switches on
 * actionId and casts valueOne to valueThree to the types that branch expects. Each branch then
 * either passes them, often with the clicked view, to a static helper on the owning screen, or
 * drives dialogs, coroutines and view state itself. If a value does not match its expected type,
 * the failure is a ClassCastException at click time, not at construction.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Vibrator
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetEditDialog
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.model.ChineseColorModel
import com.Belnofen.WoodenLetter.model.NipponColorsBean
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingDialogClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.ColorHelperFragment
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionFragment
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.GridSize
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteController
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteRecord
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteSettingHandler
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.DisplayTestActivity
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.VibrationTestActivity
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintThumbHolder
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintToolsFragment
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.GradientActivity
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeActivity
import com.Belnofen.WoodenLetter.program.imageutils.stitch.ViewAttachListener
import com.Belnofen.WoodenLetter.routers.CoupletLoadLambda
import com.Belnofen.WoodenLetter.routers.ResultTextFormatter
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequestBase
import com.Belnofen.WoodenLetter.ui.shell.PackCardsPanel
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import app.dispatch.DialogCallback
import app.finance.FinanceCallback
import app.finance.FinancialCalculatorFragment
import app.finance.PlanLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.learning.LearningActivity
import app.home.tiles.Pack2
import app.home.tiles.Tool

/**
 * The order and meaning of valueOne, valueTwo and valueThree change with actionId, so whoever
 * builds the listener must pass them in the order the matching branch casts them.
 */
class ClickListener(
    val actionId: Int,
    val valueOne: Any?,
    val valueTwo: Any?,
    val valueThree: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // An actionId not matched below does nothing.
        when (actionId) {
            // Unpacks the budget field, decision fragment and dialog, then leaves validation and
            // saving to DecisionFragment.confirmBudgetEdit along with the clicked view.
            ACTION_DECISION_CONFIRM_BUDGET_EDIT -> {
                val budgetEdit = valueOne as EditText
                val fragment = valueTwo as DecisionFragment
                val dialog = valueThree as DialogCallback
                DecisionFragment.confirmBudgetEdit(budgetEdit, fragment, dialog, v)
            }
            ACTION_SCHULTE_CONFIRM_GRID -> {
                val dialog = valueOne as BottomActionDialog
                val listener = valueTwo as SchulteSettingHandler
                val gridSize = valueThree as GridSize
                // The picker is dismissed before the handler is called with the chosen grid size.
                dialog.dismiss()
                listener(gridSize)
            }
            // Deletion is not immediate: a second confirmation dialog is built on the controller's
            // activity. Only its positive button, a BookkeepingDialogClickListener given id 4, the
            // controller, the record and the original action dialog, carries out the delete.
            ACTION_SCHULTE_DELETE_RECORD -> {
                val controller = valueOne as SchulteController
                val record = valueTwo as SchulteRecord
                val actionDialog = valueThree as BottomActionDialog
                val dialog = BottomActionDialog(controller.activity)
                dialog.titleView.text = "删除这条训练记录？"
                dialog.setMessage("删除后无法撤销，不影响其他训练记录。")
                dialog.setNegativeButton("取消", null)
                dialog.setPositiveButton("删除", BookkeepingDialogClickListener(
                    4,
                    controller,
                    record,
                    actionDialog
                ))
                // Tints the confirm button with the light red colour and sets white text so the
                // destructive choice stands apart from cancel.
                dialog.getPositiveButton().backgroundTintList =
                    ColorStateList.valueOf(controller.activity.getColor(R.color.light_red))
                dialog.getPositiveButton().setTextColor(Color.WHITE)
                dialog.show()
            }
            // Passes the activity, root layout, toggle button and clicked view to
            // DisplayTestActivity.nextSwatch.
            ACTION_DISPLAY_TEST_TOGGLE_UI -> {
                val activity = valueOne as DisplayTestActivity
                val root = valueTwo as FrameLayout
                val toggleButton = valueThree as TextView
                DisplayTestActivity.nextSwatch(activity, root, toggleButton, v)
            }
            // Passes the vibrator, activity, result view and clicked view to
            // VibrationTestActivity.handleRunClick.
            ACTION_VIBRATION_TEST -> {
                val vibrator = valueOne as Vibrator
                val activity = valueTwo as VibrationTestActivity
                val resultView = valueThree as TextView
                VibrationTestActivity.handleRunClick(vibrator, activity, resultView, v)
            }
            // Does nothing when the dialog input is empty. Otherwise the positive button is
            // disabled first, so repeated taps cannot start a second load, and CoupletLoadLambda
            // then runs in a new coroutine.
            ACTION_APP_HOME_ADAPTER_SEARCH -> {
                val dialog = valueOne as InputDialog
                val baseActivity = valueTwo as BaseActivity
                val fragment = valueThree as ResultTextFormatter
                val input = dialog.input
                if (input.isNotEmpty()) {
                    dialog.getPositiveButton().isEnabled = false
                    val button = dialog.getPositiveButton()
                    val dispatcher = Dispatchers.Main
                    // The job is handed to the button's attach-state listener
                    val job = Job(dispatcher[Job])
                    button.addOnAttachStateChangeListener(ViewAttachListener(job, 1))
                    // Combining the main dispatcher with this job makes the block run on the main
                    // thread, and cancelling the job cancels the launched coroutine.
                    val scope = CoroutineScope(dispatcher + job)
                    // Passing scope.coroutineContext again adds nothing beyond the scope's own
                    // context; the block constructs CoupletLoadLambda and invokes it at once.
                    scope.launch(
                        scope.coroutineContext,
                        block = { CoupletLoadLambda(baseActivity, input, dialog, fragment)() }
                    )
                }
            }
            // With a tool, it is opened by its name resource and the sheet closes. A null tool
            // leaves the sheet open and shows a short toast from the panel container's context.
            ACTION_TOOL_OPEN_FROM_PACK -> {
                val tool = valueOne as Tool?
                val panel = valueTwo as PackCardsPanel
                val dialog = valueThree as BottomSheetEditDialog
                if (tool != null) {
                    // Because of the as? cast and ?. calls, a fragment that is not attached to a
                    // MainActivity (or a null router) skips opening the tool, yet the sheet is
                    // still dismissed.
                    val activity =
                        panel.fragment.activity as? MainActivity
                    activity?.toolRouter?.openTool(tool.nameRes)
                    dialog.dismiss()
                } else {
                    Toast.makeText(
                        panel.container.context,
                        panel.container.context.getString(R.string.dd_pack_unavailable),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // The sheet is dismissed before the pack is removed from the panel.
            ACTION_TOOL_DELETE_PACK -> {
                val dialog = valueOne as BottomSheetEditDialog
                val panel = valueTwo as PackCardsPanel
                val pack = valueThree as Pack2
                dialog.dismiss()
                panel.deletePack(pack)
            }
            // Rejects a blank trimmed name with an error on the field. It then checks capacity,
            // and only then may start a background save.
            ACTION_FINANCE_CONFIRM_SAVE -> {
                val planNameEdit = valueOne as EditText
                val fragment = valueTwo as FinancialCalculatorFragment
                val dialog = valueThree as DialogCallback
                val name = planNameEdit.text.toString().trim()
                if (name.isBlank()) {
                    planNameEdit.error = fragment.getString(R.string.finance_invalid_name)
                } else {
                    // Saving counts as full at 100 or more saved entries, but only if none of them
                    // holds the current draft's last calculated snapshot. For example, with 100
                    // entries and one matching snapshot, atLimit is false and the save goes ahead.
                    val atLimit = fragment.viewModel.savedEntries.size >= 100 && (
                        fragment.viewModel.savedEntries.isEmpty() || fragment.viewModel.savedEntries.none {
                            it.snapshot == fragment.viewModel.currentDraft().lastCalculated
                        }
                    )
                    if (atLimit) {
                        planNameEdit.error = fragment.getString(R.string.finance_plans_full)
                    } else {
                        val viewModel = fragment.viewModel
                        val draft = viewModel.currentDraft()
                        // The background task runs only for a calculated draft once the view model
                        // reports loaded. In every other case the field is still cleared and the
                        // dialog dismissed, with nothing saved.
                        if (draft.isCalculated() && viewModel.loaded) {
                            PlanLoader.runInBackground(
                                viewModel.getApplication(),
                                DraftRestoreTask(6, draft, viewModel, name),
                                FinanceCallback(viewModel, 3)
                            )
                        }
                        // Clearing the name before dismissing means a reopened dialog starts
                        // empty.
                        planNameEdit.setText("")
                        dialog.dismiss()
                    }
                }
            }
            // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so a click
            // shows the list. A visible list becomes GONE.
            ACTION_LEARNING_TOGGLE_SYMBOLS -> {
                val list = valueOne as LinearLayout
                val button = valueTwo as TextView
                val activity = valueThree as LearningActivity
                val show = list.visibility != View.VISIBLE
                list.visibility = if (show) View.VISIBLE else View.GONE
                // The up arrow marks an expanded list and the down arrow a collapsed one.
                val drawableRes = if (show) R.drawable.ic_keyboard_arrow_up_24 else R.drawable.ic_keyboard_arrow_down_white_24dp
                // The arrow goes in the end slot only, tinted with the skin's muted colour; start,
                // top and bottom are cleared.
                button.setCompoundDrawablesRelative(
                    null,
                    null,
                    activity.getTintedDrawable(drawableRes, activity.skin.mutedColor),
                    null
                )
            }
        }
    }

    /**
     * Ids run from 0 to 18; a click whose id has no branch in onClick has no effect.
     */
    companion object {
        const val ACTION_GUARDED_CLICK = 0
        const val ACTION_RANDOM_COLOR_ITEM = 1
        const val ACTION_RANDOM_COLOR_CN_FAVORITE = 2
        const val ACTION_RANDOM_COLOR_NIP_FAVORITE = 3
        const val ACTION_DECISION_CONFIRM_BUDGET_EDIT = 4
        const val ACTION_SCHULTE_CONFIRM_GRID = 5
        const val ACTION_SCHULTE_CHALLENGE_MIN = 6
        const val ACTION_SCHULTE_DELETE_RECORD = 7
        const val ACTION_DISPLAY_TEST_TOGGLE_UI = 8
        const val ACTION_VIBRATION_TEST = 9
        const val ACTION_PRINT_THUMBNAIL = 10
        const val ACTION_APP_GRADIENT_ADD_COLOR = 11
        const val ACTION_QRCODE_MODEL_GROUP = 12
        const val ACTION_APP_HOME_ADAPTER_SEARCH = 13
        const val ACTION_TOOL_OPEN_FROM_PACK = 14
        const val ACTION_TOOL_DELETE_PACK = 15
        const val ACTION_FINANCE_CONFIRM_SAVE = 16
        const val ACTION_LEARNING_TOGGLE_SYMBOLS = 17
        const val ACTION_GEO_QUERY_LOCATION = 18
    }
}
