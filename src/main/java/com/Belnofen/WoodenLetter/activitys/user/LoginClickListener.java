/*
 * Routes one listener class to three LoginActivity actions: each instance keeps its activity and
 * an integer id, and a click passes both the activity and the clicked view to the static handler
 * chosen by that id.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {

    public final int clickId;
    public final LoginActivity loginActivity;

    public LoginClickListener(LoginActivity activity, final int id) {
        this.clickId = id;
        this.loginActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Dispatches to the LoginActivity handler chosen by the listener's id
        switch (clickId) {
            case 0:
                LoginActivity.onLoginClicked(this.loginActivity, view);
                return;
            case 1:
                LoginActivity.onForgetPasswordClicked(this.loginActivity, view);
                return;
            // Any id other than 0 or 1, such as 2 or -1, falls through to the back handler.
            default:
                LoginActivity.onBackClicked(this.loginActivity, view);
        }
    }
}
