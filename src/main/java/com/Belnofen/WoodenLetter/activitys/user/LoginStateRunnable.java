/*
 * Runnable holding a login activity and an integer, which on run calls one of two static
 * LoginActivity helpers, chosen by a value computed from that integer.
 */
package com.Belnofen.WoodenLetter.activitys.user;

public final class LoginStateRunnable implements Runnable {
    /**
     * Set once in the constructor; run() transforms it before the switch compares anything.
     */
    public final int stateSeed;
    public final com.Belnofen.WoodenLetter.activitys.user.LoginActivity loginActivity;

    public LoginStateRunnable(com.Belnofen.WoodenLetter.activitys.user.LoginActivity activity, int seed) {
        stateSeed = seed;
        loginActivity = activity;
    }

    /**
     * Each branch returns after one helper call.
     */
    @Override
    public final void run() {
        // Only one derived key opens the account screen; every other seed aligns the hint view.
        switch (((stateSeed ^ 0xffffe067) * 14557 + 21282) ^ 0x1c69) {
            case -117733276:
                com.Belnofen.WoodenLetter.activitys.user.LoginActivity.launchAccountManage(loginActivity);
                return;

            default:
                com.Belnofen.WoodenLetter.activitys.user.LoginActivity.alignHintView(loginActivity);
                return;
        }
    }
}
