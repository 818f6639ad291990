/*
 * Binds activity_exhibit, whose root is a CoordinatorLayout holding an app bar, a floating action
 * button, a RecyclerView and a toolbar. inflate builds the tree and hands the root to bind. bind
 * constructs the binding only after all four IDs resolve, and otherwise throws a
 * NullPointerException with the name of the first missing ID.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.AppUtils;

public final class ActivityExhibitBinding {

	private final CoordinatorLayout rootView;

	public final AppBarLayout appbar;

	public final FloatingActionButton fab;

	public final RecyclerView recyclerView;

	public final Toolbar toolbar;

	private ActivityExhibitBinding(CoordinatorLayout rootView,
			AppBarLayout appbar, FloatingActionButton fab,
			RecyclerView recyclerView, Toolbar toolbar) {
		this.rootView = rootView;
		this.appbar = appbar;
		this.fab = fab;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
	}

	public CoordinatorLayout getRoot() {
		return this.rootView;
	}

	public static ActivityExhibitBinding bind(View rootView) {
		// Look up each required child; the first missing one is reported by its resource name.
		int id;
		// The four checks run in the order appbar, fab, recycler_view, toolbar; id is updated
		// before each one, so the throw after the block names the lookup that failed.
		missingId: {
			id = R.id.appbar;
			AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
			if (appbar == null) {
				break missingId;
			}

			id = R.id.fab;
			FloatingActionButton fab = (FloatingActionButton) AppUtils.findChildViewById(id, rootView);
			if (fab == null) {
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

			// The root's class is not checked until here: a root of another class that holds all
			// four IDs passes every lookup and then throws ClassCastException.
			return new ActivityExhibitBinding((CoordinatorLayout) rootView, appbar, fab,
					recyclerView, toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ActivityExhibitBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityExhibitBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false so that bind always gets the inflated root itself, and addView
		// attaches it only when asked.
		View root = inflater.inflate(R.layout.activity_exhibit, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
