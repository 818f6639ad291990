/*
 * Dispatches many no-argument callbacks of a SudokuActivity through one class, choosing the branch
 * by the action code fixed at construction. Codes 0 to 2 return a preferences store or an archive
 * File, so callers must cast the result. All other codes change activity state, navigate or open a
 * dialog or option sheet, then return Unit. Any code not matched, including negatives and anything
 * above 26, opens the night-mode sheet.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.content.Context
import android.os.SystemClock
import android.widget.EditText
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import java.io.File

/** Merged no-argument actions of [SudokuActivity], selected by [action]. */
class SudokuActionFunction(
    private val activity: SudokuActivity,
    private val action: Int
) : () -> Any {
    override fun invoke(): Any {
        // Some codes share behaviour: 13 and 16 both navigate back, and 21 and 24 both open
        // import. The else branch hands the night-mode choice to AppEntry with code 6.
        when (action) {
            // Codes 0 and 2 open private preference stores by name, and code 1 only builds a File
            // path under the internal files directory without creating anything on disk.
            0 -> return activity.getSharedPreferences("sudoku_settings", Context.MODE_PRIVATE)
            1 -> return File(activity.filesDir, "sudoku-v1.bin")
            2 -> return activity.getSharedPreferences("sudoku_training_v1", Context.MODE_PRIVATE)
            3 -> activity.confirmChoice(true)
            4 -> activity.showMessage("选择格子后输入数字")
            5 -> {
                // The EditText is typed as TextView so it can be passed to SudokuDialogClick with
                // code 0 on the positive button. Its hint asks for 81 digits, with 0 or a dot for
                // blanks.
                val view: TextView = EditText(activity)
                view.hint = "81个数字；0或点为空格"
                view.setTextColor(activity.textColor())
                view.minLines = 4
                val dialog = activity.createDialog()
                dialog.titleView.text = "粘贴题目"
                dialog.setView(view)
                dialog.setNegativeButton("取消", null)
                dialog.setPositiveButton("读取", SudokuDialogClick(activity, view, 0))
                dialog.show()
            }
            6 -> activity.confirmChoice(false)
            7 -> {
                // accumulateElapsed runs before paused flips, and render and saveArchive run
                // after, so the screen and the saved archive both hold the new flag.
                activity.accumulateElapsed()
                activity.paused = !activity.paused
                activity.render()
                activity.saveArchive()
            }
            8 -> {
                // Paused always gives the paused label. Otherwise the ready label needs an active
                // game that is not completed and has a non-empty redo list. For example, an
                // unfinished game with an empty redo list gets the empty label.
                val labelRes = if (activity.paused) {
                    R.string.sudoku_redo_label_paused
                } else {
                    val game = activity.getActiveGame()
                    if (game != null && !game.completed && !game.redo.isEmpty()) R.string.sudoku_redo_label_ready
                    else R.string.sudoku_redo_label_empty
                }
                // The five labels and five icons pair up by position, and AppEntry code 0 handles
                // the choice, so keep both arrays the same length and order.
                activity.showOptionSheet(
                    "对局选项",
                    arrayOf(activity.getString(labelRes), "候选助手", "解题课堂", "设置", "返回入口"),
                    intArrayOf(
                        R.drawable.ic_redo_gray_24dp, R.drawable.file_document_edit_outline,
                        R.drawable.book_open_page_variant_outline, R.drawable.ic_settings_24,
                        R.drawable.ic_nav_home
                    ),
                    AppEntry(activity, 0)
                )
            }
            9 -> {
                // Unpausing restarts lastTickMillis from SystemClock.elapsedRealtime(), a
                // monotonic clock that wall-clock changes do not move.
                activity.paused = false; activity.lastTickMillis = SystemClock.elapsedRealtime(); activity.render()
            }
            10 -> activity.selectDigit(0)
            11 -> {
                activity.pencilMode = !activity.pencilMode; activity.render()
            }
            12 -> SudokuActivity.confirmRestart(activity)
            13 -> activity.navigateBack()
            14 -> activity.navigateTo("home")
            15 -> activity.navigateTo("settings")
            16 -> activity.navigateBack()
            17 -> activity.navigateTo("stats")
            18 -> activity.navigateTo("class")
            19 -> {
                val dialog = activity.createDialog()
                dialog.titleView.text = "解题说明"
                dialog.setMessage("每行、每列及每个3×3宫填入1至9且不重复。给定数字不可修改。\n\n默认只标记重复冲突，不核对答案。笔记、撤销、基础提示均免费。精选题经过唯一解和逻辑难度验证，以合法变换提供不同练习。无体力或三错结束限制。")
                dialog.setPositiveButton("知道了", null)
                dialog.show()
            }
            20 -> activity.navigateTo("library")
            21 -> {
                // IntArray(81) gives one zero per cell of the 9×9 grid. The solver is reset and
                // selectedCell set to -1 before navigating, so import opens on an empty draft.
                activity.draft = IntArray(81); activity.solver.reset(); activity.selectedCell = -1; activity.navigateTo("import")
            }
            22 -> {
                activity.expanded = false; activity.render()
            }
            23 -> {
                activity.expanded = true; activity.render()
            }
            24 -> {
                activity.draft = IntArray(81); activity.solver.reset(); activity.selectedCell = -1; activity.navigateTo("import")
            }
            25 -> activity.revealHint()
            26 -> {
                // Clearing paused before navigating means the game screen opens running.
                // SudokuCardBuilder code 1 uses this code for its continue button.
                activity.paused = false; activity.navigateTo("game")
            }
            else -> activity.showOptionSheet(
                "夜间模式",
                arrayOf("跟随系统", "浅色", "深色"),
                intArrayOf(
                    R.drawable.baseline_brightness_6_24, R.drawable.ic_brightness_7_yellow_24dp,
                    R.drawable.ic_baseline_nights_stay_24
                ),
                AppEntry(activity, 6)
            )
        }
        return Unit
    }
}
