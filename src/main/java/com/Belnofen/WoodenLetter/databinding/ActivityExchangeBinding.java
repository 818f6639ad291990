/*
 * Holds typed references to the five views of the activity_exchange layout, under a LinearLayout
 * root. inflate creates the tree and always finishes in bind, which checks the IDs in declaration
 * order and throws a NullPointerException naming the first one missing. Only a complete set
 * produces an ActivityExchangeBinding, and its fields do not change afterwards.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityExchangeBinding {

	private final LinearLayout rootView;

	public final AppCompatImageView exchangeCopyRstIvw;

	public final EditText exchangeInputEdtTxt;

	public final AppCompatImageView exchangeIvw;

	public final AppCompatEditText exchangeOutputEdtTxt;

	public final Toolbar toolbar;

	private ActivityExchangeBinding(LinearLayout rootView,
			AppCompatImageView exchangeCopyRstIvw, EditText exchangeInputEdtTxt,
			AppCompatImageView exchangeIvw, AppCompatEditText exchangeOutputEdtTxt,
			Toolbar toolbar) {
		this.rootView = rootView;
		this.exchangeCopyRstIvw = exchangeCopyRstIvw;
		this.exchangeInputEdtTxt = exchangeInputEdtTxt;
		this.exchangeIvw = exchangeIvw;
		this.exchangeOutputEdtTxt = exchangeOutputEdtTxt;
		this.toolbar = toolbar;
	}

	public LinearLayout getRoot() {
		return this.rootView;
	}

	public static ActivityExchangeBinding bind(View rootView) {
		// Look up each required child; the first missing one is reported by its resource name.
		int id;
		missingId: {
			// The lookups stop at the first null, so when both exchangeIvw and toolbar are absent,
			// only exchangeIvw is reported.
			id = R.id.exchangeCopyRstIvw;
			AppCompatImageView exchangeCopyRstIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
			if (exchangeCopyRstIvw == null) {
				break missingId;
			}

			id = R.id.exchangeInputEdtTxt;
			EditText exchangeInputEdtTxt = (EditText) AppUtils.findChildViewById(id, rootView);
			if (exchangeInputEdtTxt == null) {
				break missingId;
			}

			id = R.id.exchangeIvw;
			AppCompatImageView exchangeIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
			if (exchangeIvw == null) {
				break missingId;
			}

			id = R.id.exchangeOutputEdtTxt;
			// The output field is typed AppCompatEditText while the input is a plain EditText, so
			// the view with this ID must be an AppCompatEditText or a subclass, or this cast
			// throws ClassCastException.
			AppCompatEditText exchangeOutputEdtTxt = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
			if (exchangeOutputEdtTxt == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
			if (toolbar == null) {
				break missingId;
			}

			return new ActivityExchangeBinding((LinearLayout) rootView, exchangeCopyRstIvw,
					exchangeInputEdtTxt, exchangeIvw, exchangeOutputEdtTxt, toolbar);
		}
		// Reached only by a break; id holds the ID of the failed lookup, and getResourceName turns
		// it into a readable name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ActivityExchangeBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityExchangeBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// parent, when given, is used only to create layout parameters; attaching happens
		// afterwards via addView, which needs a non-null parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.activity_exchange, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
