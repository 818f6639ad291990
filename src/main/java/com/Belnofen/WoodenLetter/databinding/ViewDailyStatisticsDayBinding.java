/*
 * Binds one day of the statistics screen. The layout is a LinearLayout root holding fifteen
 * required child views, among them a card, several title and summary TextViews, a ProgressBar, a
 * pending section with a DailyStatisticsGrid and a Space, and a timeline inside a
 * DailyCompletedTimelineScroll. inflate builds the layout and passes it to bind. bind resolves
 * every child, then either returns a binding whose fields are all non-null or throws
 * NullPointerException naming the first child it could not find.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.daily.DailyCompletedTimelineScroll;
import com.Belnofen.WoodenLetter.daily.DailyStatisticsGrid;

import app.util.AppUtils;

public final class ViewDailyStatisticsDayBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * A child LinearLayout distinct from rootView; bind finds it by ID rather than taking the
	 * root.
	 */
	@NonNull
	public final LinearLayout card;

	@NonNull
	public final TextView completedTitle;

	@NonNull
	public final TextView dateTitle;

	@NonNull
	public final TextView edit;

	@NonNull
	public final TextView empty;

	@NonNull
	public final Space pendingGap;

	@NonNull
	public final DailyStatisticsGrid pendingGrid;

	@NonNull
	public final LinearLayout pendingSection;

	@NonNull
	public final TextView pendingTitle;

	@NonNull
	public final ProgressBar progress;

	@NonNull
	public final TextView summary;

	@NonNull
	public final LinearLayout timeline;

	@NonNull
	public final TextView timelineHint;

	@NonNull
	public final DailyCompletedTimelineScroll timelineScroll;

	@NonNull
	public final TextView weekday;

	private ViewDailyStatisticsDayBinding(
		@NonNull LinearLayout rootView,
		@NonNull LinearLayout card,
		@NonNull TextView completedTitle,
		@NonNull TextView dateTitle,
		@NonNull TextView edit,
		@NonNull TextView empty,
		@NonNull Space pendingGap,
		@NonNull DailyStatisticsGrid pendingGrid,
		@NonNull LinearLayout pendingSection,
		@NonNull TextView pendingTitle,
		@NonNull ProgressBar progress,
		@NonNull TextView summary,
		@NonNull LinearLayout timeline,
		@NonNull TextView timelineHint,
		@NonNull DailyCompletedTimelineScroll timelineScroll,
		@NonNull TextView weekday
	) {
		this.rootView = rootView;
		this.card = card;
		this.completedTitle = completedTitle;
		this.dateTitle = dateTitle;
		this.edit = edit;
		this.empty = empty;
		this.pendingGap = pendingGap;
		this.pendingGrid = pendingGrid;
		this.pendingSection = pendingSection;
		this.pendingTitle = pendingTitle;
		this.progress = progress;
		this.summary = summary;
		this.timeline = timeline;
		this.timelineHint = timelineHint;
		this.timelineScroll = timelineScroll;
		this.weekday = weekday;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewDailyStatisticsDayBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so the root gets no layout params from a container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewDailyStatisticsDayBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent
	) {
		// The parent, when present, only supplies layout params here; attaching is done by hand
		// afterward, and attachToParent true with a null parent throws NullPointerException.
		View root = inflater.inflate(R.layout.view_daily_statistics_day, parent, false);
		if (attachToParent) {parent.addView(root);}
		return bind(root);
	}

	@NonNull
	public static ViewDailyStatisticsDayBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run in a fixed order and stop at the first absent child; id is reassigned before
		// each one, so after a break it names exactly that child. For example, if card and
		// completed_title exist but date_title does not, the block exits with id equal to
		// R.id.date_title and the later lookups are skipped.
		missingId: {
			id = R.id.card;
			LinearLayout card = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (card == null) {
				break missingId;
			}

			id = R.id.completed_title;
			TextView completedTitle = (TextView) AppUtils.findChildViewById(id, rootView);
			if (completedTitle == null) {
				break missingId;
			}

			id = R.id.date_title;
			TextView dateTitle = (TextView) AppUtils.findChildViewById(id, rootView);
			if (dateTitle == null) {
				break missingId;
			}

			id = R.id.edit;
			TextView edit = (TextView) AppUtils.findChildViewById(id, rootView);
			if (edit == null) {
				break missingId;
			}

			id = R.id.empty;
			TextView empty = (TextView) AppUtils.findChildViewById(id, rootView);
			if (empty == null) {
				break missingId;
			}

			id = R.id.pending_gap;
			Space pendingGap = (Space) AppUtils.findChildViewById(id, rootView);
			if (pendingGap == null) {
				break missingId;
			}

			id = R.id.pending_grid;
			// Each cast assumes the layout declares the matching class; a view of another type
			// under this ID causes ClassCastException rather than the missing-view error.
			DailyStatisticsGrid pendingGrid = (DailyStatisticsGrid) AppUtils.findChildViewById(id, rootView);
			if (pendingGrid == null) {
				break missingId;
			}

			id = R.id.pending_section;
			LinearLayout pendingSection = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (pendingSection == null) {
				break missingId;
			}

			id = R.id.pending_title;
			TextView pendingTitle = (TextView) AppUtils.findChildViewById(id, rootView);
			if (pendingTitle == null) {
				break missingId;
			}

			id = R.id.progress;
			ProgressBar progress = (ProgressBar) AppUtils.findChildViewById(id, rootView);
			if (progress == null) {
				break missingId;
			}

			id = R.id.summary;
			TextView summary = (TextView) AppUtils.findChildViewById(id, rootView);
			if (summary == null) {
				break missingId;
			}

			id = R.id.timeline;
			LinearLayout timeline = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (timeline == null) {
				break missingId;
			}

			id = R.id.timeline_hint;
			TextView timelineHint = (TextView) AppUtils.findChildViewById(id, rootView);
			if (timelineHint == null) {
				break missingId;
			}

			id = R.id.timeline_scroll;
			DailyCompletedTimelineScroll timelineScroll =
					(DailyCompletedTimelineScroll) AppUtils.findChildViewById(id, rootView);
			if (timelineScroll == null) {
				break missingId;
			}

			id = R.id.weekday;
			TextView weekday = (TextView) AppUtils.findChildViewById(id, rootView);
			if (weekday == null) {
				break missingId;
			}

			// Argument order must match the constructor's parameter order; several neighbours
			// share the TextView type, so a swap would still compile but bind the wrong views.
			return new ViewDailyStatisticsDayBinding((LinearLayout) rootView, card, completedTitle, dateTitle, edit,
					empty, pendingGap, pendingGrid, pendingSection, pendingTitle, progress, summary, timeline,
					timelineHint, timelineScroll, weekday);
		}
		// Converts the numeric ID into its resource name so the message identifies which view the
		// layout lacks.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
