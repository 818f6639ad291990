/*
 * Handles the time calculator keypad's delete, clear and zero keys, chosen by an id fixed at
 * construction. Digit and delete edits go to the primary timer until an operator sign exists, and
 * to the secondary timer after that.
 */
package app.click;

import android.view.View;

import app.text.StringUtils;

/* 时间计算器键盘按钮的点击监听器 */
public final class KeyClickListener implements View.OnClickListener {

    public final TimeCalculatorFragment fragment;
    public final int id;

    public KeyClickListener(TimeCalculatorFragment timeCalculatorFragment, int id) {
        this.id = id;
        this.fragment = timeCalculatorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (id) {
            case 0: {
                TimeCalculatorFragment timeCalculatorFragment = this.fragment;
                // An empty operator sign means the first operand is still being typed.
                TimeInput timeInput = timeCalculatorFragment.operatorSign.length() == 0 ? timeCalculatorFragment.getPrimaryTimer() : timeCalculatorFragment.getSecondaryTimer();
                // 删除最后一位数字
                if (((StringBuilder) timeInput.digits).length() != 0) {
                    StringBuilder builder = (StringBuilder) timeInput.digits;
                    builder.deleteCharAt(builder.length() - 1);
                    // Padding runs before publish, so the state that gets published is already
                    // padded.
                    timeInput.padDigits();
                    timeInput.publish();
                }
            } break;
            case 1: {
                this.fragment.applyAction(ClearAction.EMPTY);
            } return;
            // Every id other than 0 and 1 appends the digit 0.
            default: {
                TimeCalculatorFragment timeCalculatorFragment = this.fragment;
                (timeCalculatorFragment.operatorSign.length() == 0 ? timeCalculatorFragment.getPrimaryTimer() : timeCalculatorFragment.getSecondaryTimer()).appendDigit(0);
            } break;
        }
    }
}
