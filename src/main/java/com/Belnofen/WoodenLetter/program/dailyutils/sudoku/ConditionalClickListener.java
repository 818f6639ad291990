package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import android.view.View;

/**
 * Forwards message to the activity only when built with confirm set.
 */
public final class ConditionalClickListener implements View.OnClickListener {
    public final boolean confirm;                  // 确认
    public final SudokuActivity activity;          // 页面
    public final String message;


    /**
     * 确定点击监听
     *
     * @param confirm  确认
     * @param activity 页面
     * @param message  消息
     */
    public ConditionalClickListener(boolean confirm, SudokuActivity activity, String message) {
        this.confirm = confirm;
        this.activity = activity;
        this.message = message;
    }


    /**
     * 点击确定
     *
     * @param unused 入参
     */
    @Override
    public final void onClick(View unused) {
        // When confirm is false the click does nothing; the clicked view is never used.
        if (confirm) {
            activity.handleConfirm(message);
        }
    }
}
