/*
 * Turns a click into one of five AccountActionListener calls, chosen by the fixed value given at
 * construction.
 */
package app.ui.binding;

import android.view.View;

import actions.AccountActionListener;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * The constructor does not set this field; it must be assigned before the first click, or
     * onClick throws NullPointerException.
     */
    public AccountActionListener listener;
    public final int value;

    public ProfileClickListener(int i) {
        this.value = i;
    }

    @Override
    public final void onClick(View v) {
        switch (this.value) {
            case 0:
                this.listener.onGoAccountManage(v);
                return;
            case 1:
                this.listener.onMore(v);
                return;
            case 2:
                this.listener.onBack(v);
                return;
            case 3:
                this.listener.onLifetimeMemberPay(v);
                return;
            // Any value outside 0 to 3, including a negative one, goes to onPay.
            default:
                this.listener.onPay(v);
                return;
        }
    }
}
