/*
 * Binds the statistics page layout, a LinearLayout root with ten required children. These are
 * image views named back, previous and next, a filter, text views for month and for inline
 * completion and streak, an overview card, and two LinearLayout hosts for day and summary content.
 * inflate builds the layout and hands it to bind, which finds every child by ID and throws
 * NullPointerException naming the first absent one. Because bind either returns fully populated or
 * throws, code holding an instance can use every field without null checks.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ViewDailyStatisticsPageBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Typed as AppCompatImageView, while previous and next are plain ImageView; the cast in bind
	 * uses this narrower type, so the view under this ID must be an AppCompatImageView.
	 */
	@NonNull
	public final AppCompatImageView back;

	@NonNull
	public final TextView completionInline;

	@NonNull
	public final LinearLayout dayHost;

	/**
	 * Likewise cast to AppCompatTextView in bind, so the layout entry must be that class or a
	 * subclass.
	 */
	@NonNull
	public final AppCompatTextView filter;

	@NonNull
	public final TextView month;

	@NonNull
	public final ImageView next;

	@NonNull
	public final LinearLayout overviewCard;

	@NonNull
	public final ImageView previous;

	@NonNull
	public final TextView streakInline;

	@NonNull
	public final LinearLayout summaryHost;

	private ViewDailyStatisticsPageBinding(
		@NonNull LinearLayout rootView,
		@NonNull AppCompatImageView back,
		@NonNull TextView completionInline,
		@NonNull LinearLayout dayHost,
		@NonNull AppCompatTextView filter,
		@NonNull TextView month,
		@NonNull ImageView next,
		@NonNull LinearLayout overviewCard,
		@NonNull ImageView previous,
		@NonNull TextView streakInline,
		@NonNull LinearLayout summaryHost
	) {
		this.rootView = rootView;
		this.back = back;
		this.completionInline = completionInline;
		this.dayHost = dayHost;
		this.filter = filter;
		this.month = month;
		this.next = next;
		this.overviewCard = overviewCard;
		this.previous = previous;
		this.streakInline = streakInline;
		this.summaryHost = summaryHost;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewDailyStatisticsPageBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent and no attach: the caller decides where the returned root goes.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewDailyStatisticsPageBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent
	) {
		// Attachment is never delegated to the inflater; it happens by hand just after, and
		// passing true with a null parent makes addView throw NullPointerException.
		View root = inflater.inflate(R.layout.view_daily_statistics_page, parent, false);
		if (attachToParent) {parent.addView(root);}
		return bind(root);
	}

	@NonNull
	public static ViewDailyStatisticsPageBinding bind(@NonNull View rootView) {
		int id;
		// Each failed lookup breaks with id set to that child's ID. For example, with filter
		// absent, id ends as R.id.filter and month and the lookups after it never run.
		missingId: {
			id = R.id.back;
			AppCompatImageView back = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
			if (back == null) {
				break missingId;
			}

			id = R.id.completion_inline;
			TextView completionInline = (TextView) AppUtils.findChildViewById(id, rootView);
			if (completionInline == null) {
				break missingId;
			}

			id = R.id.day_host;
			LinearLayout dayHost = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (dayHost == null) {
				break missingId;
			}

			id = R.id.filter;
			AppCompatTextView filter = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
			if (filter == null) {
				break missingId;
			}

			id = R.id.month;
			TextView month = (TextView) AppUtils.findChildViewById(id, rootView);
			if (month == null) {
				break missingId;
			}

			id = R.id.next;
			ImageView next = (ImageView) AppUtils.findChildViewById(id, rootView);
			if (next == null) {
				break missingId;
			}

			id = R.id.overview_card;
			LinearLayout overviewCard = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (overviewCard == null) {
				break missingId;
			}

			id = R.id.previous;
			ImageView previous = (ImageView) AppUtils.findChildViewById(id, rootView);
			if (previous == null) {
				break missingId;
			}

			id = R.id.streak_inline;
			TextView streakInline = (TextView) AppUtils.findChildViewById(id, rootView);
			if (streakInline == null) {
				break missingId;
			}

			id = R.id.summary_host;
			LinearLayout summaryHost = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (summaryHost == null) {
				break missingId;
			}

			// Arguments follow the constructor's parameter order; previous and next share the
			// ImageView type, so swapping them would compile but bind the wrong views.
			return new ViewDailyStatisticsPageBinding((LinearLayout) rootView, back, completionInline, dayHost, filter,
					month, next, overviewCard, previous, streakInline, summaryHost);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
