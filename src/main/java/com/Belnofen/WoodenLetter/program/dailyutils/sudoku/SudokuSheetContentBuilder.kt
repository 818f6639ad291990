/*
 * Fills the body of a BottomActionDialog for one of two codes, casting data and both arguments to
 * fixed types. Code 0 shows the controller's message. When the controller's items list is
 * non-empty, it also adds an issue line and buttons that step through the issues and locate one,
 * and it always adds a button back to the board. Any other code shows a tutorial's credit and
 * source link, with buttons to open the source and to close.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.DialogAction
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController

class SudokuSheetContentBuilder(
    private val activity: SudokuActivity,
    private val data: Any?,
    private val action: Int
) : (Any?, Any?) -> Any {
    override fun invoke(layoutArg: Any?, dialogArg: Any?): Any {
        when (action) {
            0 -> {
                // These casts are unchecked: controller.msg must be a String and items a List, or
                // a ClassCastException is thrown.
                val controller = data as AppListController
                val layout = layoutArg as LinearLayout
                val dialog = dialogArg as BottomActionDialog
                layout.addView(activity.buildText(controller.msg as String))
                val issues = controller.items as List<*>
                if (issues.isNotEmpty()) {
                    // Shared position in the issue list, advanced by "next" and read by "locate"
                    val index = kotlin.jvm.internal.Ref.IntRef()
                    // The issue line starts empty. showIssue fills it using the index, and a fresh
                    // IntRef starts at 0.
                    val issueView = activity.buildText("")
                    layout.addView(issueView)
                    SudokuActivity.showIssue(controller, index, issueView, activity)
                    // The next-issue button is only added when there are two or more issues. It
                    // shares the same IntRef and issueView with the locate button, so locate works
                    // on the index the view was last filled from.
                    if (issues.size > 1) {
                        activity.addBottomAction(
                            layout, "查看下一处（只定位）", false,
                            DialogAction(index, controller, issueView, activity, 4)
                        )
                    }
                    activity.addBottomAction(
                        layout, "定位此处并返回棋盘", true,
                        DialogAction(controller, index, activity, dialog, 5)
                    )
                }
                // This button is added even when the issue list is empty, so the sheet always has
                // a way back without changing any digit.
                activity.addBottomAction(layout, "返回棋盘，不改数字", false, DismissDialogTask(dialog, 3))
            }

            else -> {
                val tutorial = data as PairTutorial
                val layout = layoutArg as LinearLayout
                val dialog = dialogArg as BottomActionDialog
                layout.addView(activity.buildText(tutorial.credit))
                layout.addView(activity.buildLink(13f, activity.accentColor(), tutorial.sourceUrl))
                // SudokuClickListener code 3 gets the tutorial to open its source, and
                // DismissDialogTask code 4 closes the dialog.
                activity.addBottomAction(layout, "打开来源页面", false, SudokuClickListener(activity, tutorial, 3))
                activity.addBottomAction(layout, "返回", false, DismissDialogTask(dialog, 4))
            }
        }
        return Unit
    }
}
