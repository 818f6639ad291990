/*
 * Binds activity_express_query, a CoordinatorLayout root whose children include two EditTexts,
 * several image views, a progress bar, a title and a fragment container. inflate builds the tree
 * and passes the root to bind. bind resolves ten children by ID in a fixed order and treats the
 * root itself as the coordinator, so eleven view fields come from ten lookups. The binding is
 * created only if every lookup succeeds; otherwise a NullPointerException names the first missing
 * ID.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.Belnofen.WoodenLetter.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

public final class ActivityExpressQueryBinding {

	private final CoordinatorLayout rootView;

	public final ImageView back;

	public final AppCompatImageView clearText;

	/**
	 * Not looked up by ID: bind assigns the root itself, so this field is never null and is the
	 * same object that getRoot returns.
	 */
	public final CoordinatorLayout coordinator;

	public final EditText editText;

	public final AppCompatTextView expressCompany;

	public final EditText expressPhoneTail;

	public final FragmentContainerView fragmentContainerView;

	public final MaterialProgressBar progressBar;

	public final AppCompatImageView search;

	public final LinearLayout searchBar;

	public final TextView title;

	private ActivityExpressQueryBinding(CoordinatorLayout rootView, ImageView back,
			AppCompatImageView clearText, CoordinatorLayout coordinator,
			EditText editText, AppCompatTextView expressCompany,
			EditText expressPhoneTail, FragmentContainerView fragmentContainerView,
			MaterialProgressBar progressBar, AppCompatImageView search,
			LinearLayout searchBar, TextView title) {
		this.rootView = rootView;
		this.back = back;
		this.clearText = clearText;
		this.coordinator = coordinator;
		this.editText = editText;
		this.expressCompany = expressCompany;
		this.expressPhoneTail = expressPhoneTail;
		this.fragmentContainerView = fragmentContainerView;
		this.progressBar = progressBar;
		this.search = search;
		this.searchBar = searchBar;
		this.title = title;
	}

	public CoordinatorLayout getRoot() {
		return this.rootView;
	}

	/**
	 * The root must be a CoordinatorLayout. That cast runs after the back and clear_text checks
	 * but before edit_text, so with both of those present, a root of another class throws
	 * ClassCastException even if later IDs are missing.
	 */
	public static ActivityExpressQueryBinding bind(View rootView) {
		// Look up each required child; the first missing one is reported by its resource name.
		int id;
		missingId: {
			id = R.id.back;
			ImageView back = (ImageView) AppUtils.findChildViewById(id, rootView);
			if (back == null) {
				break missingId;
			}

			id = R.id.clear_text;
			AppCompatImageView clearText = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
			if (clearText == null) {
				break missingId;
			}

			// The root view itself is the coordinator.
			CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

			id = R.id.edit_text;
			EditText editText = (EditText) AppUtils.findChildViewById(id, rootView);
			if (editText == null) {
				break missingId;
			}

			id = R.id.express_company;
			AppCompatTextView expressCompany = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
			if (expressCompany == null) {
				break missingId;
			}

			id = R.id.express_phone_tail;
			EditText expressPhoneTail = (EditText) AppUtils.findChildViewById(id, rootView);
			if (expressPhoneTail == null) {
				break missingId;
			}

			id = R.id.fragment_container_view;
			FragmentContainerView fragmentContainerView = (FragmentContainerView) AppUtils.findChildViewById(id, rootView);
			if (fragmentContainerView == null) {
				break missingId;
			}

			id = R.id.progress_bar;
			MaterialProgressBar progressBar = (MaterialProgressBar) AppUtils.findChildViewById(id, rootView);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.search;
			AppCompatImageView search = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
			if (search == null) {
				break missingId;
			}

			id = R.id.search_bar;
			LinearLayout searchBar = (LinearLayout) AppUtils.findChildViewById(id, rootView);
			if (searchBar == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
			if (title == null) {
				break missingId;
			}

			// rootView is cast a second time and passed alongside coordinator, so both fields
			// point at the same CoordinatorLayout.
			return new ActivityExpressQueryBinding((CoordinatorLayout) rootView, back, clearText,
					coordinator, editText, expressCompany, expressPhoneTail, fragmentContainerView,
					progressBar, search, searchBar, title);
		}
		// With ten checks, the reported ID is the earliest failing one in declaration order; for
		// example, if both search and title are absent, only search is named.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ActivityExpressQueryBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityExpressQueryBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// attachToParent true with a null parent fails at addView; the one-argument inflate avoids
		// this by passing null and false.
		View root = inflater.inflate(R.layout.activity_express_query, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
