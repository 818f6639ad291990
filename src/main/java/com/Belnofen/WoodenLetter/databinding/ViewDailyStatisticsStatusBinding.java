/*
 * Binds a small status layout: a LinearLayout root with two required TextViews, one for a message
 * and one named retry. inflate builds the layout and passes it to bind, which looks up message,
 * then retry, and throws NullPointerException naming the first one absent.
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

public final class ViewDailyStatisticsStatusBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView message;

	@NonNull
	public final TextView retry;

	private ViewDailyStatisticsStatusBinding(
		@NonNull LinearLayout rootView,
		@NonNull TextView message,
		@NonNull TextView retry
	) {
		this.rootView = rootView;
		this.message = message;
		this.retry = retry;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewDailyStatisticsStatusBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewDailyStatisticsStatusBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent
	) {
		// The parent only supplies layout params to the inflater; attachToParent true with a null
		// parent throws from addView.
		View root = inflater.inflate(R.layout.view_daily_statistics_status, parent, false);
		if (attachToParent) {parent.addView(root);}
		return bind(root);
	}

	@NonNull
	public static ViewDailyStatisticsStatusBinding bind(@NonNull View rootView) {
		int id;
		// id keeps the ID of the current lookup, so the exception after a break names the view
		// that was not found.
		missingId: {
			id = R.id.message;
			TextView message = (TextView) AppUtils.findChildViewById(id, rootView);
			if (message == null) {
				break missingId;
			}

			id = R.id.retry;
			TextView retry = (TextView) AppUtils.findChildViewById(id, rootView);
			if (retry == null) {
				break missingId;
			}

			// Throws ClassCastException if the bound root is not a LinearLayout.
			return new ViewDailyStatisticsStatusBinding((LinearLayout) rootView, message, retry);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
