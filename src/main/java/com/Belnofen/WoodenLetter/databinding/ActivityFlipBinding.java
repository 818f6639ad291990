/*
 * Binds activity_flip, a RelativeLayout root holding three FlipLayout views, an hour TextView,
 * three plain line views and a LinearLayout. bind checks eight IDs in a fixed order and throws a
 * NullPointerException naming the first one missing; otherwise it returns a binding whose fields
 * do not change. inflate builds the tree from the layout and hands its root to bind.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.FlipLayout;

import app.util.AppUtils;

public final class ActivityFlipBinding {

	private final RelativeLayout rootView;

	public final FlipLayout bitFlip1;

	public final FlipLayout bitFlip2;

	public final FlipLayout bitFlip3;

	public final TextView hourTag;

	/**
	 * line1 to line3 are kept as plain View, so bind neither casts them nor depends on which view
	 * class the layout uses for them.
	 */
	public final View line1;

	public final View line2;

	public final View line3;

	public final LinearLayout linearLayout;

	private ActivityFlipBinding(RelativeLayout rootView, FlipLayout bitFlip1,
			FlipLayout bitFlip2, FlipLayout bitFlip3, TextView hourTag,
			View line1, View line2, View line3,
			LinearLayout linearLayout) {
		this.rootView = rootView;
		this.bitFlip1 = bitFlip1;
		this.bitFlip2 = bitFlip2;
		this.bitFlip3 = bitFlip3;
		this.hourTag = hourTag;
		this.line1 = line1;
		this.line2 = line2;
		this.line3 = line3;
		this.linearLayout = linearLayout;
	}

	public RelativeLayout getRoot() {
		return this.rootView;
	}

	/**
	 * A root that is not a RelativeLayout passes all eight lookups and then throws
	 * ClassCastException when the binding is constructed.
	 */
	public static ActivityFlipBinding bind(View rootView) {
		// Look up each required child; the first missing one is reported by its resource name.
		int id;
		// Each failed check breaks out with id set to the lookup just tried; for example, a
		// missing bit_flip_2 stops before bit_flip_3 is looked up, and bit_flip_2 is reported.
		missingId: {
			id = R.id.bit_flip_1;
			FlipLayout bitFlip1 = (FlipLayout) AppUtils.findChildViewById(id, rootView);
			if (bitFlip1 == null) {
				break missingId;
			}

			id = R.id.bit_flip_2;
			FlipLayout bitFlip2 = (FlipLayout) AppUtils.findChildViewById(id, rootView);
			if (bitFlip2 == null) {
				break missingId;
			}

			id = R.id.bit_flip_3;
			FlipLayout bitFlip3 = (FlipLayout) AppUtils.findChildViewById(id, rootView);
			if (bitFlip3 == null) {
				break missingId;
			}

			id = R.id.hour_tag;
			TextView hourTag = (TextView) AppUtils.findChildViewById(id, rootView);
			if (hourTag == null) {
				break missingId;
			}

			id = R.id.line1;
			// Unlike the FlipLayout and TextView lookups, there is no cast here, so only a null
			// result can fail this step.
			View line1 = AppUtils.findChildViewById(id, rootView);
			if (line1 == null) {
				break missingId;
			}

			id = R.id.line2;
			View line2 = AppUtils.findChildViewById(id, rootView);
			if (line2 == null) {
				break missingId;
			}

			id = R.id.line3;
			View line3 = AppUtils.findChildViewById(id, rootView);
			if (line3 == null) {
				break missingId;
			}

			id = R.id.linear_layout;
			LinearLayout linearLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (linearLayout == null) {
				break missingId;
			}

			return new ActivityFlipBinding((RelativeLayout) rootView, bitFlip1, bitFlip2, bitFlip3,
					hourTag, line1, line2, line3, linearLayout);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ActivityFlipBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityFlipBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// attachToRoot is fixed at false so the root passed to bind is the RelativeLayout itself;
		// addView attaches it when attachToParent is true, which then requires a non-null parent.
		View root = inflater.inflate(R.layout.activity_flip, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
