/*
 * Fills the candidate-helper bottom dialog with the two counts computed by the caller, a radio
 * choice between completing candidates and only removing conflicting notes, and Cancel and Preview
 * buttons. The chosen option lives in an IntRef written by DifficultyRadioListener and read by
 * PreviewAction, which also receives the game and the candidate masks passed in as values.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.content.res.ColorStateList
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog

class ConflictResolveDialog(
    private val activity: SudokuActivity,
    private val conflictCount: Int,
    private val noteConflictCount: Int,
    private val values: IntArray,
    private val game: SudokuGame,
) : (Any?, Any?) -> Any?
{
	override fun invoke(o: Any?, o2: Any?): Any?
	{
		val container = o as LinearLayout
		val dialog = o2 as BottomActionDialog
		container.addView(activity.createTextView("发现 " + conflictCount + " 个合法候选未记录；" + noteConflictCount + " 个笔记与当前规则冲突。不会填入答案。"))
		// 由单选监听写入、预览操作读取的当前选项
		val selectedMode = kotlin.jvm.internal.Ref.IntRef()
		val group = RadioGroup(activity)
		var id = 0
		for (label in arrayOf("补全合法候选数（保留合法手写笔记）", "只检查我的笔记（仅移除冲突）"))
		{
			val i = id + 1
			val radioButton = RadioButton(activity)
			radioButton.setText(label)
			radioButton.setTextColor(activity.textColor())
			radioButton.setButtonTintList(ColorStateList(arrayOf(intArrayOf(16842912), intArrayOf()), intArrayOf(activity.accentColor(), activity.dividerColor())))
			radioButton.setId(id + 100)
			// Buttons get ids 100 and 101 and only the first starts checked, while selectedMode
			// keeps the IntRef default of 0 until the listener writes it.
			radioButton.setChecked(id == 0)
			group.addView(radioButton)
			id = i
		}
		group.setOnCheckedChangeListener(DifficultyRadioListener(selectedMode))
		container.addView(group)
		activity.addButton(container, "取消", false, DismissDialogTask(dialog, 6))
		activity.addButton(container, "预览修改", true, PreviewAction(selectedMode, values, game, dialog, activity))
		return Unit
	}
}
