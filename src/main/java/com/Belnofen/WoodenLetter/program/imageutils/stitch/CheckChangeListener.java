/*
 * Toggle listener that restarts stitching on the owning LineStitchFragment for every check change,
 * whatever the new state or kind.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	public final int kind;
	public final LineStitchFragment owner;

	public CheckChangeListener(LineStitchFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// All three branches make the same call, so kind has no effect on the result.
		switch (this.kind) {
			case 0:
                owner.startStitching();
				return;
			case 1:
                owner.startStitching();
				return;
			default:
                owner.startStitching();
		}
	}
}
