/*
 * Wraps the shortcuts layout, whose root is a DailyHomeShortcutsScrollView, and holds references
 * to its six LinearLayout children so callers reach them without repeated lookups. An instance
 * comes from one of two places: inflate builds the layout and then delegates to bind, or bind is
 * called on a view that already exists. bind checks each required child and throws if any is
 * absent, so every public field is non-null once an instance exists.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.daily.DailyHomeShortcutsScrollView;

import app.util.AppUtils;

public final class ViewDailyHomeShortcutsBinding implements ViewBinding {
	@NonNull
	private final DailyHomeShortcutsScrollView rootView;

	@NonNull
	public final LinearLayout bmi;

	@NonNull
	public final LinearLayout bookkeeping;

	@NonNull
	public final LinearLayout decision;

	@NonNull
	public final LinearLayout note;

	@NonNull
	public final LinearLayout tomato;

	@NonNull
	public final LinearLayout whitenoise;

	/**
	 * Private, so the only way to get an instance is through bind, which has already checked every
	 * argument.
	 */
	private ViewDailyHomeShortcutsBinding(
		@NonNull DailyHomeShortcutsScrollView rootView,
		@NonNull LinearLayout bmi,
		@NonNull LinearLayout bookkeeping,
		@NonNull LinearLayout decision,
		@NonNull LinearLayout note,
		@NonNull LinearLayout tomato,
		@NonNull LinearLayout whitenoise
	) {
		this.rootView = rootView;
		this.bmi = bmi;
		this.bookkeeping = bookkeeping;
		this.decision = decision;
		this.note = note;
		this.tomato = tomato;
		this.whitenoise = whitenoise;
	}

	@Override
	@NonNull
	public DailyHomeShortcutsScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewDailyHomeShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent means the root gets no layout params from a container and is not attached
		// anywhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewDailyHomeShortcutsBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent
	) {
		// Always passes false and attaches by hand just below; the parent, when given, still
		// supplies layout params for the root. If attachToParent is true with a null parent, the
		// addView call throws NullPointerException.
		View root = inflater.inflate(R.layout.view_daily_home_shortcuts, parent, false);
		if (attachToParent) {parent.addView(root);}
		return bind(root);
	}

	@NonNull
	public static ViewDailyHomeShortcutsBinding bind(@NonNull View rootView) {
		int id;
		// id always holds the ID of the latest lookup, so breaking out of this block leaves it
		// naming the first child that was not found, which the exception then reports.
		missingId: {
			id = com.Belnofen.WoodenLetter.R.id.bmi;
			LinearLayout bmi = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (bmi == null) {
				break missingId;
			}

			id = com.Belnofen.WoodenLetter.R.id.bookkeeping;
			LinearLayout bookkeeping = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (bookkeeping == null) {
				break missingId;
			}

			id = com.Belnofen.WoodenLetter.R.id.decision;
			LinearLayout decision = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (decision == null) {
				break missingId;
			}

			id = com.Belnofen.WoodenLetter.R.id.note;
			LinearLayout note = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (note == null) {
				break missingId;
			}

			id = com.Belnofen.WoodenLetter.R.id.tomato;
			LinearLayout tomato = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (tomato == null) {
				break missingId;
			}

			id = com.Belnofen.WoodenLetter.R.id.whitenoise;
			LinearLayout whitenoise = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (whitenoise == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the view passed to bind is not a
			// DailyHomeShortcutsScrollView.
			return new ViewDailyHomeShortcutsBinding((DailyHomeShortcutsScrollView) rootView, bmi, bookkeeping,
					decision, note, tomato, whitenoise);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
