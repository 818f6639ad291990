/*
 * Routes list item clicks to MemberSubActivity$handler$1.onMoreItemClick, adding the activity and
 * BottomActionDialog captured at construction.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub;

import android.view.View;

import app.adapter2.ItemAdapter;

import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;

import adapterlistener.OnItemClickListener;

public final class MemberSubItemClickListener implements OnItemClickListener {
    public final MemberSubActivity activity;
    public final BottomActionDialog dialog;

    public MemberSubItemClickListener(MemberSubActivity activity, BottomActionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Passes the adapter, clicked view and position through unchanged, with the stored activity
     * and dialog put in front as extra arguments.
     */
    @Override
    public final void onItemClick(ItemAdapter item, View view, int position) {
        MemberSubActivity$handler$1.onMoreItemClick(activity, dialog, item, view, position);
    }
}
