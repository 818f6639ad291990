/*
 * Binds the Schulte history layout, a LinearLayout root with btn_clear_history,
 * layout_history_empty and rv_history_records. bind looks them up in that order and builds the
 * binding only when all three exist; the inflate overloads inflate the layout, optionally attach
 * it, and call bind.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Every public field is non-null once constructed, since bind throws before reaching the
 * constructor if any child is missing.
 */
public final class LayoutSchulteHistoryBinding {
	private final LinearLayout rootView;

	public final TextView btnClearHistory;

	public final LinearLayout layoutHistoryEmpty;

	public final RecyclerView rvHistoryRecords;

	private LayoutSchulteHistoryBinding(LinearLayout rootView, TextView btnClearHistory,
			LinearLayout layoutHistoryEmpty, RecyclerView rvHistoryRecords) {
		this.rootView = rootView;
		this.btnClearHistory = btnClearHistory;
		this.layoutHistoryEmpty = layoutHistoryEmpty;
		this.rvHistoryRecords = rvHistoryRecords;
	}

	public static LayoutSchulteHistoryBinding bind(@NonNull View rootView) {
		int id;
		// id is updated before each lookup, so after a break it names the view that was not found.
		// For example, without rv_history_records the first two lookups succeed and that ID is
		// reported.
		missingId:
		{
			id = R.id.btn_clear_history;
			TextView btnClearHistory = (TextView) AppUtils.findChildViewById(id, rootView);
			if (btnClearHistory == null) {
				break missingId;
			}

			id = R.id.layout_history_empty;
			LinearLayout layoutHistoryEmpty = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (layoutHistoryEmpty == null) {
				break missingId;
			}

			id = R.id.rv_history_records;
			RecyclerView rvHistoryRecords = (RecyclerView) AppUtils.findChildViewById(id, rootView);
			if (rvHistoryRecords == null) {
				break missingId;
			}

			return new LayoutSchulteHistoryBinding((LinearLayout) rootView, btnClearHistory, layoutHistoryEmpty,
					rvHistoryRecords);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutSchulteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutSchulteHistoryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// A non-null parent lets the inflater build layout params for the root even though the
		// root is not attached here.
		View root = inflater.inflate(R.layout.layout_schulte_history, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}
}
