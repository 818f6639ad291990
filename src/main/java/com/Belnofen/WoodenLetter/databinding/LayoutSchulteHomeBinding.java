/*
 * Binds the Schulte home layout, whose root is a NestedScrollView containing a TextView
 * btn_home_start and three LinearLayout cards: card_nav_history, card_nav_settings and
 * card_nav_stats. bind resolves the four children in that order and constructs the binding only if
 * all are found. The inflate overloads inflate the layout, optionally add it to a parent, and end
 * in bind.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class LayoutSchulteHomeBinding {
	/**
	 * The root is typed NestedScrollView, and getRoot returns it with that type so callers need no
	 * cast.
	 */
	private final NestedScrollView rootView;

	public final TextView btnHomeStart;

	public final LinearLayout cardNavHistory;

	public final LinearLayout cardNavSettings;

	public final LinearLayout cardNavStats;

	private LayoutSchulteHomeBinding(NestedScrollView rootView, TextView btnHomeStart,
			LinearLayout cardNavHistory, LinearLayout cardNavSettings, LinearLayout cardNavStats) {
		this.rootView = rootView;
		this.btnHomeStart = btnHomeStart;
		this.cardNavHistory = cardNavHistory;
		this.cardNavSettings = cardNavSettings;
		this.cardNavStats = cardNavStats;
	}

	public static LayoutSchulteHomeBinding bind(@NonNull View rootView) {
		int id;
		// Any failed lookup breaks here with id set to the missing view. For example, if only
		// card_nav_stats is absent, three lookups pass and the message names card_nav_stats.
		missingId:
		{
			id = R.id.btn_home_start;
			TextView btnHomeStart = (TextView) AppUtils.findChildViewById(id, rootView);
			if (btnHomeStart == null) {
				break missingId;
			}

			id = R.id.card_nav_history;
			LinearLayout cardNavHistory = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (cardNavHistory == null) {
				break missingId;
			}

			id = R.id.card_nav_settings;
			LinearLayout cardNavSettings = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (cardNavSettings == null) {
				break missingId;
			}

			id = R.id.card_nav_stats;
			LinearLayout cardNavStats = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (cardNavStats == null) {
				break missingId;
			}

			return new LayoutSchulteHomeBinding((NestedScrollView) rootView, btnHomeStart, cardNavHistory,
					cardNavSettings, cardNavStats);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutSchulteHomeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutSchulteHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Attaching is deferred to addView so the returned root is the scroll view itself, which
		// bind casts.
		View root = inflater.inflate(R.layout.layout_schulte_home, parent, false);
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
