/*
 * Binds the Schulte difficulty layout: a LinearLayout root with a TextView btn_diff_confirm_start
 * and a LinearLayout container_difficulty_cards. bind checks both IDs in that order and throws on
 * the first one that is absent, and each inflate overload inflates the layout and ends in bind.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Holds views only; it keeps no state beyond the references resolved in bind.
 */
public final class LayoutSchulteDifficultyBinding {
	private final LinearLayout rootView;

	public final TextView btnDiffConfirmStart;

	public final LinearLayout containerDifficultyCards;

	private LayoutSchulteDifficultyBinding(LinearLayout rootView, TextView btnDiffConfirmStart,
			LinearLayout containerDifficultyCards) {
		this.rootView = rootView;
		this.btnDiffConfirmStart = btnDiffConfirmStart;
		this.containerDifficultyCards = containerDifficultyCards;
	}

	/**
	 * Must receive the root of this layout: the cast at the end throws ClassCastException for a
	 * root that is not a LinearLayout, and a missing child throws NullPointerException naming its
	 * ID.
	 */
	public static LayoutSchulteDifficultyBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = R.id.btn_diff_confirm_start;
			TextView btnDiffConfirmStart = (TextView) AppUtils.findChildViewById(id, rootView);
			if (btnDiffConfirmStart == null) {
				break missingId;
			}

			id = R.id.container_difficulty_cards;
			LinearLayout containerDifficultyCards = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (containerDifficultyCards == null) {
				break missingId;
			}

			return new LayoutSchulteDifficultyBinding((LinearLayout) rootView, btnDiffConfirmStart,
					containerDifficultyCards);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutSchulteDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutSchulteDifficultyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Returns the root itself, not parent, because attachToRoot is false here.
		View root = inflater.inflate(R.layout.layout_schulte_difficulty, parent, false);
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
