/*
 * Seek bar listener that stores each new value as the owner's horizontal or vertical spacing;
 * touch start and stop are ignored.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch;

import seekbar.ProgressListener;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class SeekBarListener implements ProgressListener, StitchMarker {
	public final SpliceSettingsDialogFragment owner;

	@Override
	public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(DiscreteSeekBar seekBar, int value) {
		// The axis is read again on every change, so one drag updates only one spacing.
		if (owner.getHorizontal()) {
			owner.spacingHorizontal.set(value);
		} else {
			owner.spacingVertical.set(value);
		}
	}

	public SeekBarListener(SpliceSettingsDialogFragment owner) {
		this.owner = owner;
	}
}
