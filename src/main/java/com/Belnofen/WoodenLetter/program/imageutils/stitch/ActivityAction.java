/*
 * Refreshes one of two screens when release() is called, with kind choosing which. Kind 0 treats
 * target as an ImageSpliceActivity and refreshes its empty state. Any other kind treats it as a
 * GifActivity and updates its action views.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifActivity;

import app.util.AppUtils;

public final class ActivityAction extends AppUtils {
	public final int kind;
	public final BaseActivity target;

	public ActivityAction(BaseActivity target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	// The adapters call only release(); the other callbacks of the base class do nothing here.
	@Override public final void onPageChanged(int i) {}
	@Override public final boolean isActive() { return false; }
	@Override public final void reset() {}
	@Override public final void onEvent(int i, Object obj, Object obj2, Object obj3) {}
	@Override public final void setMuted(boolean z) {}

	@Override
	public final void release() {
		// The cast in each branch requires target to be of the matching activity type; a
		// mismatched pair throws ClassCastException here.
		switch (kind) {
			case 0:
				ImageSpliceActivity activity = (ImageSpliceActivity) target;
				int mode = ImageSpliceActivity.DEFAULT_MODE;
				activity.refreshEmptyState();
				return;
			default:
                GifActivity activity2 = (GifActivity) target;
                int flag = GifActivity.defaultFlag;
				activity2.updateActionViews();
		}
	}
}
