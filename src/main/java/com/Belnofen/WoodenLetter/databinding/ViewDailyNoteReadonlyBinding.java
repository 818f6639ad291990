/*
 * Binds the read-only note layout, whose root is a DailyNoteDocumentLayout that contains a
 * DailyNoteBodyInput and a DailyNotePaperView. inflate creates the layout and passes it to bind,
 * which looks up the two children and fails with a NullPointerException naming the first absent
 * one. The root is exposed twice, through getRoot and through the noteDocument field.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.daily.DailyNoteBodyInput;
import com.Belnofen.WoodenLetter.daily.DailyNoteDocumentLayout;
import com.Belnofen.WoodenLetter.daily.DailyNotePaperView;

import app.util.AppUtils;

public final class ViewDailyNoteReadonlyBinding implements ViewBinding {
	@NonNull
	private final DailyNoteDocumentLayout rootView;

	@NonNull
	public final DailyNoteBodyInput ddEditorBody;

	/**
	 * Same object as rootView; bind assigns it from the root instead of from a child lookup.
	 */
	@NonNull
	public final DailyNoteDocumentLayout noteDocument;

	@NonNull
	public final DailyNotePaperView notePaper;

	private ViewDailyNoteReadonlyBinding(
		@NonNull DailyNoteDocumentLayout rootView,
		@NonNull DailyNoteBodyInput ddEditorBody,
		@NonNull DailyNoteDocumentLayout noteDocument,
		@NonNull DailyNotePaperView notePaper
	) {
		this.rootView = rootView;
		this.ddEditorBody = ddEditorBody;
		this.noteDocument = noteDocument;
		this.notePaper = notePaper;
	}

	@Override
	@NonNull
	public DailyNoteDocumentLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewDailyNoteReadonlyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewDailyNoteReadonlyBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent
	) {
		View root = inflater.inflate(R.layout.view_daily_note_readonly, parent, false);
		// A true attachToParent with a null parent throws NullPointerException from addView.
		if (attachToParent) {parent.addView(root);}
		return bind(root);
	}

	@NonNull
	public static ViewDailyNoteReadonlyBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = com.Belnofen.WoodenLetter.R.id.dd_editor_body;
			DailyNoteBodyInput ddEditorBody = (DailyNoteBodyInput) AppUtils.findChildViewById(id, rootView);
			if (ddEditorBody == null) {
				break missingId;
			}

			// No lookup and no null check: the root itself serves as noteDocument, and this cast
			// throws ClassCastException if the root has another type.
			DailyNoteDocumentLayout noteDocument = (DailyNoteDocumentLayout) rootView;

			id = com.Belnofen.WoodenLetter.R.id.note_paper;
			DailyNotePaperView notePaper = (DailyNotePaperView) AppUtils.findChildViewById(id, rootView);
			if (notePaper == null) {
				break missingId;
			}

			return new ViewDailyNoteReadonlyBinding((DailyNoteDocumentLayout) rootView, ddEditorBody, noteDocument,
					notePaper);
		}
		// Reached only by a break, when id still holds either the body ID or the paper ID.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
