package com.Belnofen.WoodenLetter.program.imageutils.stitch;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.Belnofen.WoodenLetter.R;

public final class ScalePriorityListener implements CompoundButton.OnCheckedChangeListener {
	public final CheckBox checkBox;
	public final SpliceSettingsDialogFragment owner;

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SpliceSettingsDialogFragment fragment = owner;
		// The check state is stored as scalePriority; the label text and a new splice follow every
		// change.
		fragment.scalePriority.set(isChecked);
		String st = fragment.getString(isChecked ? R.string.scale_priority_on : R.string.scale_priority_off);
		checkBox.setText(st);
		fragment.prepareSplice();
	}

	public ScalePriorityListener(SpliceSettingsDialogFragment owner, CheckBox checkBox) {
		this.owner = owner;
		this.checkBox = checkBox;
	}
}
