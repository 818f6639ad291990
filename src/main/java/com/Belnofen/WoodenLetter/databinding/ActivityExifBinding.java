/*
 * Binds activity_exif: a LinearLayout root with two AppCompatImageViews, a RecyclerView and a
 * Button. bind fetches those four by ID and returns a binding holding them; at the first null
 * lookup it instead throws a NullPointerException naming that ID. inflate is the usual entry point
 * and always ends in bind.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityExifBinding {

	private final LinearLayout rootView;

	public final AppCompatImageView back;

	public final AppCompatImageView image;

	public final RecyclerView recyclerView;

	public final Button save;

	private ActivityExifBinding(LinearLayout rootView,
			AppCompatImageView back, AppCompatImageView image,
			RecyclerView recyclerView, Button save) {
		this.rootView = rootView;
		this.back = back;
		this.image = image;
		this.recyclerView = recyclerView;
		this.save = save;
	}

	public LinearLayout getRoot() {
		return this.rootView;
	}

	public static ActivityExifBinding bind(View rootView) {
		// Look up each required child; the first missing one is reported by its resource name.
		int id;
		// The labeled block lets each failed check jump straight to the throw with id still set;
		// for example, a missing save button reports the resource name of R.id.save.
		missingId: {
			id = R.id.back;
			AppCompatImageView back = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
			if (back == null) {
				break missingId;
			}

			id = R.id.image;
			AppCompatImageView image = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
			if (image == null) {
				break missingId;
			}

			id = R.id.recycler_view;
			RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.save;
			Button save = (Button) AppUtils.findChildViewById(id, rootView);
			if (save == null) {
				break missingId;
			}

			return new ActivityExifBinding((LinearLayout) rootView, back, image, recyclerView, save);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ActivityExifBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityExifBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// With attachToRoot true, LayoutInflater would return the parent instead of the layout's
		// root. Inflating with false and adding manually keeps the returned view the layout's own
		// LinearLayout, which the cast in bind needs.
		View root = inflater.inflate(R.layout.activity_exif, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
