/*
 * Forwards window-inset callbacks to the static MemberSubActivity.applyWindowInsets, passing the
 * view and insets through and returning its result.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub;

import android.view.View;

import viewsupport.ActionDispatcher;
import viewsupport.ProgressHolder;

public final class MemberSubInsetsListener implements ActionDispatcher {

    @Override
    public final ProgressHolder onApplyWindowInsets(View view, ProgressHolder insets) {
        return MemberSubActivity.applyWindowInsets(view, insets);
    }
}
