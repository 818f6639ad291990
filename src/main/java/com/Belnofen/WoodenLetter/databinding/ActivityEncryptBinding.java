/*
 * Wraps the views of the activity_encrypt layout in one object of typed references. inflate builds
 * the tree and passes its root to bind, which fetches eight children by ID in a fixed order. bind
 * constructs the binding only when every one of them is found. The root must be a LinearLayout
 * because bind casts it. A layout lacking any of the IDs fails inside bind with a
 * NullPointerException naming the first absent ID, rather than later when the field is used.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityEncryptBinding {

	/**
	 * Private, so callers reach the root only through getRoot, which returns it typed as
	 * LinearLayout.
	 */
	private final LinearLayout rootView;

	public final EditText cipherEdtTxt;

	public final AppCompatImageView clearText;

	public final AppCompatImageView copyIvw;

	public final EditText editText;

	public final EditText keyEdtTxt;

	public final FrameLayout keyFly;

	public final FrameLayout lockFly;

	public final Toolbar toolbar;

	private ActivityEncryptBinding(LinearLayout rootView, EditText cipherEdtTxt,
			AppCompatImageView clearText, AppCompatImageView copyIvw,
			EditText editText, EditText keyEdtTxt, FrameLayout keyFly,
			FrameLayout lockFly, Toolbar toolbar) {
		this.rootView = rootView;
		this.cipherEdtTxt = cipherEdtTxt;
		this.clearText = clearText;
		this.copyIvw = copyIvw;
		this.editText = editText;
		this.keyEdtTxt = keyEdtTxt;
		this.keyFly = keyFly;
		this.lockFly = lockFly;
		this.toolbar = toolbar;
	}

	public LinearLayout getRoot() {
		return this.rootView;
	}

	/**
	 * Any inflated View may be passed, but a root that is not a LinearLayout, or a child whose
	 * class does not match its cast, ends in ClassCastException.
	 */
	public static ActivityEncryptBinding bind(View rootView) {
		// Look up each required child; the first missing one is reported by its resource name.
		int id;
		// id is declared outside the labeled block so that after a break it still holds the ID
		// being checked; for example, an absent keyFly leaves R.id.keyFly for the message.
		missingId: {
			id = R.id.cipherEdtTxt;
			EditText cipherEdtTxt = (EditText) AppUtils.findChildViewById(id, rootView);
			if (cipherEdtTxt == null) {
				break missingId;
			}

			id = R.id.clear_text;
			AppCompatImageView clearText = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
			if (clearText == null) {
				break missingId;
			}

			id = R.id.copy_ivw;
			AppCompatImageView copyIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
			if (copyIvw == null) {
				break missingId;
			}

			id = R.id.edit_text;
			EditText editText = (EditText) AppUtils.findChildViewById(id, rootView);
			if (editText == null) {
				break missingId;
			}

			id = R.id.keyEdtTxt;
			EditText keyEdtTxt = (EditText) AppUtils.findChildViewById(id, rootView);
			if (keyEdtTxt == null) {
				break missingId;
			}

			id = R.id.keyFly;
			FrameLayout keyFly = (FrameLayout) AppUtils.findChildViewById(id, rootView);
			if (keyFly == null) {
				break missingId;
			}

			id = R.id.lockFly;
			FrameLayout lockFly = (FrameLayout) AppUtils.findChildViewById(id, rootView);
			if (lockFly == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
			if (toolbar == null) {
				break missingId;
			}

			return new ActivityEncryptBinding((LinearLayout) rootView, cipherEdtTxt, clearText,
					copyIvw, editText, keyEdtTxt, keyFly, lockFly, toolbar);
		}
		// getResourceName returns the package:type/entry form, so a missing copy_ivw yields
		// "Missing required view with ID: <package>:id/copy_ivw".
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ActivityEncryptBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityEncryptBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here, so parent only supplies layout parameters and bind
		// runs on the inflated root itself; attachToParent true with a null parent fails at
		// addView.
		View root = inflater.inflate(R.layout.activity_encrypt, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
