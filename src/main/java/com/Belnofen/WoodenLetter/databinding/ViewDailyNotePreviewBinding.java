/*
 * Binds the note-preview views, an ImageView and two TextViews, which are inflated straight into a
 * caller-supplied parent rather than under a root of their own. The parent itself becomes the
 * binding's root, and bind searches it for the three children, throwing on the first one not
 * found.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ViewDailyNotePreviewBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	@NonNull
	public final ImageView notePreviewArt;

	@NonNull
	public final TextView notePreviewDate;

	@NonNull
	public final TextView notePreviewSummary;

	private ViewDailyNotePreviewBinding(
		@NonNull View rootView,
		@NonNull ImageView notePreviewArt,
		@NonNull TextView notePreviewDate,
		@NonNull TextView notePreviewSummary
	) {
		this.rootView = rootView;
		this.notePreviewArt = notePreviewArt;
		this.notePreviewDate = notePreviewDate;
		this.notePreviewSummary = notePreviewSummary;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewDailyNotePreviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		// Reached only when a caller ignores the @NonNull contract; it fails early with the
		// message "parent" instead of failing later inside the inflater.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		// This overload attaches the inflated content to parent, so the result is then bound
		// against parent, not against a new root.
		inflater.inflate(R.layout.view_daily_note_preview, parent);
		return bind(parent);
	}

	@NonNull
	public static ViewDailyNotePreviewBinding bind(@NonNull View rootView) {
		int id;
		// id tracks the current lookup, so a break reports the exact child that was not found.
		missingId: {
			id = R.id.note_preview_art;
			ImageView notePreviewArt = (ImageView) AppUtils.findChildViewById(id, rootView);
			if (notePreviewArt == null) {
				break missingId;
			}

			id = R.id.note_preview_date;
			TextView notePreviewDate = (TextView) AppUtils.findChildViewById(id, rootView);
			if (notePreviewDate == null) {
				break missingId;
			}

			id = R.id.note_preview_summary;
			TextView notePreviewSummary = (TextView) AppUtils.findChildViewById(id, rootView);
			if (notePreviewSummary == null) {
				break missingId;
			}

			return new ViewDailyNotePreviewBinding(rootView, notePreviewArt, notePreviewDate, notePreviewSummary);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
