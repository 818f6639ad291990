/*
 * Binds the statistics item list layout: a LinearLayout root containing a LinearLayout for rows
 * and a TextView for a summary. inflate creates the layout and delegates to bind, which resolves
 * both children in order and throws NullPointerException naming the first absent one. Otherwise it
 * returns a binding whose fields are all non-null.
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

public final class ViewDailyStatisticsItemsBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * A container LinearLayout looked up by ID inside the root; it is a separate view from
	 * rootView.
	 */
	@NonNull
	public final LinearLayout statisticsItemsRows;

	@NonNull
	public final TextView statisticsItemsSummary;

	private ViewDailyStatisticsItemsBinding(
		@NonNull LinearLayout rootView,
		@NonNull LinearLayout statisticsItemsRows,
		@NonNull TextView statisticsItemsSummary
	) {
		this.rootView = rootView;
		this.statisticsItemsRows = statisticsItemsRows;
		this.statisticsItemsSummary = statisticsItemsSummary;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewDailyStatisticsItemsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewDailyStatisticsItemsBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent
	) {
		// attachToParent is not passed to the inflater; the root is attached by addView below,
		// which throws when attachToParent is true and parent is null.
		View root = inflater.inflate(R.layout.view_daily_statistics_items, parent, false);
		if (attachToParent) {parent.addView(root);}
		return bind(root);
	}

	@NonNull
	public static ViewDailyStatisticsItemsBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.statistics_items_rows;
			LinearLayout statisticsItemsRows = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (statisticsItemsRows == null) {
				break missingId;
			}

			id = R.id.statistics_items_summary;
			TextView statisticsItemsSummary = (TextView) AppUtils.findChildViewById(id, rootView);
			if (statisticsItemsSummary == null) {
				break missingId;
			}

			// rootView must itself be a LinearLayout or this cast throws ClassCastException.
			return new ViewDailyStatisticsItemsBinding((LinearLayout) rootView, statisticsItemsRows,
					statisticsItemsSummary);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
