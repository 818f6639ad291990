/*
 * Binds the Schulte settings layout under a NestedScrollView root. The layout holds two
 * RelativeLayout rows, btn_setting_clear_data and btn_setting_default_diff, two SwitchMaterial
 * switches, switch_setting_sound and switch_setting_vibration, and a TextView,
 * tv_setting_default_diff_value. bind looks up the five children in declaration order and builds
 * the binding only when every one is present; otherwise it throws a NullPointerException naming
 * the first missing ID. The inflate overloads inflate the layout, add it to the parent when asked,
 * and always pass the root to bind.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.util.AppUtils;

/**
 * Holds no state beyond the six view references fixed at construction.
 */
public final class LayoutSchulteSettingsBinding {
	private final NestedScrollView rootView;

	public final RelativeLayout btnSettingClearData;

	public final RelativeLayout btnSettingDefaultDiff;

	public final SwitchMaterial switchSettingSound;

	public final SwitchMaterial switchSettingVibration;

	public final TextView tvSettingDefaultDiffValue;

	private LayoutSchulteSettingsBinding(NestedScrollView rootView, RelativeLayout btnSettingClearData,
			RelativeLayout btnSettingDefaultDiff, SwitchMaterial switchSettingSound,
			SwitchMaterial switchSettingVibration, TextView tvSettingDefaultDiffValue) {
		this.rootView = rootView;
		this.btnSettingClearData = btnSettingClearData;
		this.btnSettingDefaultDiff = btnSettingDefaultDiff;
		this.switchSettingSound = switchSettingSound;
		this.switchSettingVibration = switchSettingVibration;
		this.tvSettingDefaultDiffValue = tvSettingDefaultDiffValue;
	}

	public static LayoutSchulteSettingsBinding bind(@NonNull View rootView) {
		int id;
		// A break leaves the block with id naming the lookup that returned null. If
		// switch_setting_sound is missing, the two RelativeLayout lookups succeed and the
		// vibration and text lookups never run.
		missingId:
		{
			id = R.id.btn_setting_clear_data;
			RelativeLayout btnSettingClearData = (RelativeLayout) AppUtils.findChildViewById(id, rootView);
			if (btnSettingClearData == null) {
				break missingId;
			}

			id = R.id.btn_setting_default_diff;
			RelativeLayout btnSettingDefaultDiff = (RelativeLayout) AppUtils.findChildViewById(id, rootView);
			if (btnSettingDefaultDiff == null) {
				break missingId;
			}

			id = R.id.switch_setting_sound;
			SwitchMaterial switchSettingSound = (SwitchMaterial) AppUtils.findChildViewById(id, rootView);
			if (switchSettingSound == null) {
				break missingId;
			}

			id = R.id.switch_setting_vibration;
			SwitchMaterial switchSettingVibration = (SwitchMaterial) AppUtils.findChildViewById(id, rootView);
			if (switchSettingVibration == null) {
				break missingId;
			}

			id = R.id.tv_setting_default_diff_value;
			TextView tvSettingDefaultDiffValue = (TextView) AppUtils.findChildViewById(id, rootView);
			if (tvSettingDefaultDiffValue == null) {
				break missingId;
			}

			// The NestedScrollView cast throws ClassCastException when bind is given a root of
			// another type.
			return new LayoutSchulteSettingsBinding((NestedScrollView) rootView, btnSettingClearData,
					btnSettingDefaultDiff, switchSettingSound, switchSettingVibration, tvSettingDefaultDiffValue);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutSchulteSettingsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutSchulteSettingsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent true with a null parent fails at addView; false leaves the attaching to
		// the caller.
		View root = inflater.inflate(R.layout.layout_schulte_settings, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public NestedScrollView getRoot() {
		return rootView;
	}
}
