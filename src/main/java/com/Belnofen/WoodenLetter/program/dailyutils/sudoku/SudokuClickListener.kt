/*
 * Acts as a callable click action tied to one tutorial entry and an action code. Codes 0 and 2
 * open the same source dialog, and code 1 opens the lesson by the entry's id. Any other code tries
 * to open sourceUrl in a browser.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.content.Intent
import android.net.Uri

class SudokuClickListener(
    private val activity: SudokuActivity,
    private val cell: PairTutorial,
    private val actionId: Int
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> activity.showScrollDialog("题目来源", SudokuSheetContentBuilder(activity, cell, 1))
            1 -> activity.openLesson(cell.id)
            2 -> activity.showScrollDialog("题目来源", SudokuSheetContentBuilder(activity, cell, 1))
            else -> try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(cell.sourceUrl)
                    )
                )
            } catch (exception: Exception) {
                activity.showToast("无法打开浏览器，可查看上方来源地址")
            }
        }
    }
}
