/*
 * Runnable that asks for the keyboard controller's input field to be scrolled fully into view;
 * both modes do exactly the same thing.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.graphics.Rect;
import android.widget.EditText;

import keyboard.BookkeepingKeyboardController;

// 请求将整个输入框滚动到屏幕可见区域
public final class ScrollToViewRunnable implements Runnable {

    public final int mode;

    public final BookkeepingKeyboardController holder;

    public ScrollToViewRunnable(BookkeepingKeyboardController holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                EditText input = this.holder.inputView;
                // The rectangle is in the field's own coordinates, from 0,0 to its current size,
                // and false allows an animated rather than immediate scroll. If this runs before
                // layout, width and height are 0 and the rectangle is empty.
                input.requestRectangleOnScreen(new Rect(0, 0, input.getWidth(), input.getHeight()), false);
                return;
            }
            default: {
                EditText input = this.holder.inputView;
                input.requestRectangleOnScreen(new Rect(0, 0, input.getWidth(), input.getHeight()), false);
                return;
            }
        }
    }
}
