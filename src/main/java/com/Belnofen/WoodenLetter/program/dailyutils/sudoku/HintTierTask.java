/*
 * When invoked, it moves the stored progress record up one hint tier, capped at 3, but only if
 * SudokuActivity.canUseHint allows it for this key and game. It then saves the record, re-renders
 * the activity and opens a dialog titled with the new tier. The dialog content is built from the
 * same hint and record.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.ActionCallback;
import app.capture.ClockKeyBuilder;
import results.UnitResult;

/** 把分层提示升一级（最多3级），保存后刷新界面并显示该级提示。 */
public final	class HintTierTask implements Callbacks.ActionCallback
{
	public final MoveRecord progress;

	public final SudokuActivity activity;

	public final String puzzleKey;

	public final long gameId;

	public final SudokuHint2 hint;

	public HintTierTask(MoveRecord progress, SudokuActivity activity, String puzzleKey, long gameId, SudokuHint2 hint)
	{
		this.progress = progress;
		this.activity = activity;
		this.puzzleKey = puzzleKey;
		this.gameId = gameId;
		this.hint = hint;
	}

	@Override
	public final Object invoke()
	{
		SudokuActivity owner = activity;
		String key = puzzleKey;
		// Without permission nothing changes, but the call still reports success.
		if (SudokuActivity.canUseHint(owner, key, gameId))
		{
			MoveRecord progress = this.progress;
			// The record is changed in place, so the saved record and the dialog both see the new
			// tier; 2 becomes 3, and 3 stays 3.
			progress.kind = Math.min(3, progress.kind + 1);
			SudokuActivity.saveProgress(owner, key, progress);
			owner.render();
			owner.showDialog(ClockKeyBuilder.appendParts(new StringBuilder("分层提示 · "), progress.kind, "/3"), new NotesPreviewContent(owner, hint, progress, 1));
		}
		return UnitResult.INSTANCE;
	}
}
