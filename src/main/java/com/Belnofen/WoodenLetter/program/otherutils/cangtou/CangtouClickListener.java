/*
 * Opens a single-choice dialog when clicked, with kind picking the list. Kind 0 shows the
 * cangtou_type items, preselecting the value stored under "cangtou_type". Any other kind shows the
 * yayun_type items, preselecting the value stored under "cangtou_yayun_type". Each dialog reports
 * the choice to a CangtouTypeClickListener.
 */
package com.Belnofen.WoodenLetter.program.otherutils.cangtou;

import android.view.View;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;

import app.compat.AlertBuilder;

public final class CangtouClickListener implements View.OnClickListener {
	public final int kind;
	public final CangtouPoetryActivity activity;

	public CangtouClickListener(CangtouPoetryActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0:
                int i = CangtouPoetryActivity.DEFAULT_INDEX;

                AlertBuilder builder = new AlertBuilder(activity.activity);
                // The item listener is built with kind 1 here and kind 0 in the other branch, so
                // the two kinds are swapped between this listener and CangtouTypeClickListener.
                builder.setSingleChoiceItemsRes(R.array.cangtou_type, BaseActivity.getShareData("cangtou_type", 0), new CangtouTypeClickListener(activity, 1));
                builder.show();

                return;
			default:
                int j = CangtouPoetryActivity.DEFAULT_INDEX;

                AlertBuilder builder2 = new AlertBuilder(activity.activity);
                // The stored value under "cangtou_yayun_type" is read with 0 as the second
                // argument and used as the preselected index.
                builder2.setSingleChoiceItemsRes(R.array.yayun_type, BaseActivity.getShareData("cangtou_yayun_type", 0), new CangtouTypeClickListener(activity, 0));
                builder2.show();
		}
	}
}
