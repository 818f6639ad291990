/*
 * Binds the date-input layout, a LinearLayout root with a single required TextView that shows the
 * date value. inflate builds the layout and hands it to bind, which looks up that TextView and
 * throws NullPointerException naming its resource ID when it is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ViewDailyItemDateInputBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView dateValue;

	private ViewDailyItemDateInputBinding(@NonNull LinearLayout rootView, @NonNull TextView dateValue) {
		this.rootView = rootView;
		this.dateValue = dateValue;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewDailyItemDateInputBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewDailyItemDateInputBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent
	) {
		// attachToParent is never forwarded to the inflater; attaching happens by hand below, and
		// a true flag with a null parent makes addView throw.
		View root = inflater.inflate(R.layout.view_daily_item_date_input, parent, false);
		if (attachToParent) {parent.addView(root);}
		return bind(root);
	}

	@NonNull
	public static ViewDailyItemDateInputBinding bind(@NonNull View rootView) {
		int id = R.id.date_value;
		TextView dateValue = (TextView) AppUtils.findChildViewById(id, rootView);
		if (dateValue == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// Casting fails with ClassCastException if the view given to bind is not a LinearLayout.
		return new ViewDailyItemDateInputBinding((LinearLayout) rootView, dateValue);
	}
}
