/*
 * Forwards every checked-state change of a compound button to an inverse binding listener. The new
 * value is ignored, so the binding reads it back itself.
 */
package ui.binding;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	public final InverseBindingListener target;

	public CheckChangeListener(InverseBindingListener target) {
		this.target = target;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.target.onChange();
	}
}
