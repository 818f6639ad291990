/*
 * Binds activity_favorites_sync: a ConstraintLayout root with an AppBarLayout, a RecyclerView and
 * a Toolbar. bind resolves the three IDs in that order and builds the binding only when all are
 * present; a missing one ends in a NullPointerException carrying its resource name. inflate builds
 * the tree and always finishes in bind.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;

import app.util.AppUtils;

public final class ActivityFavoritesSyncBinding {

	private final ConstraintLayout rootView;

	public final AppBarLayout appbar;

	public final RecyclerView recyclerView;

	public final Toolbar toolbar;

	private ActivityFavoritesSyncBinding(ConstraintLayout rootView,
			AppBarLayout appbar, RecyclerView recyclerView,
			Toolbar toolbar) {
		this.rootView = rootView;
		this.appbar = appbar;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
	}

	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	public static ActivityFavoritesSyncBinding bind(View rootView) {
		// Look up each required child; the first missing one is reported by its resource name.
		int id;
		// id is reassigned before each lookup, so breaking out leaves the failed ID for the
		// message; for example, a missing toolbar reports toolbar even though appbar and
		// recycler_view were found.
		missingId: {
			id = R.id.appbar;
			AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
			if (appbar == null) {
				break missingId;
			}

			id = R.id.recycler_view;
			RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
			if (toolbar == null) {
				break missingId;
			}

			return new ActivityFavoritesSyncBinding((ConstraintLayout) rootView, appbar,
					recyclerView, toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ActivityFavoritesSyncBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityFavoritesSyncBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// Passing false keeps the inflated root separate from parent, so the ConstraintLayout cast
		// in bind applies to the layout's own root.
		View root = inflater.inflate(R.layout.activity_favorites_sync, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
