/*
 * Binds the unit picker row layout. bind takes an already inflated root, looks up six child views
 * by ID in a fixed order and passes them to the private constructor; both inflate overloads
 * inflate the layout and then call bind. A binding is only built once every child has been found,
 * so each public field is non-null for as long as the binding exists. If a child is missing, bind
 * throws instead of returning, so no partly filled binding is ever returned.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * 单位选择器列表项布局数据绑定 (item_unit_picker_row)
 */
public final class ItemUnitPickerRowBinding {
	/**
	 * Kept private and reached through getRoot; it is the same view that was passed to bind, cast
	 * to LinearLayout.
	 */
	private final LinearLayout rootView;

	public final FrameLayout containerUnitIcon;

	public final ImageView ivUnitCatIcon;

	public final ImageView ivUnitFav;

	public final ImageView ivUnitSelected;

	public final TextView tvUnitName;

	public final TextView tvUnitSymbol;

	private ItemUnitPickerRowBinding(LinearLayout rootView, FrameLayout containerUnitIcon, ImageView ivUnitCatIcon,
			ImageView ivUnitFav, ImageView ivUnitSelected, TextView tvUnitName, TextView tvUnitSymbol) {
		this.rootView = rootView;
		this.containerUnitIcon = containerUnitIcon;
		this.ivUnitCatIcon = ivUnitCatIcon;
		this.ivUnitFav = ivUnitFav;
		this.ivUnitSelected = ivUnitSelected;
		this.tvUnitName = tvUnitName;
		this.tvUnitSymbol = tvUnitSymbol;
	}

	public static ItemUnitPickerRowBinding bind(@NonNull View rootView) {
		int id;
		// The labeled block lets any failed lookup jump to the throw below while id still names
		// the view being sought. For example, if iv_unit_fav is absent, the break at that check
		// skips the remaining lookups and the message names that ID.
		missingId:
		{
			id = R.id.container_unit_icon;
			FrameLayout containerUnitIcon = (FrameLayout) AppUtils.findChildViewById(id, rootView);
			if (containerUnitIcon == null) {
				break missingId;
			}

			id = R.id.iv_unit_cat_icon;
			ImageView ivUnitCatIcon = (ImageView) AppUtils.findChildViewById(id, rootView);
			if (ivUnitCatIcon == null) {
				break missingId;
			}

			id = R.id.iv_unit_fav;
			ImageView ivUnitFav = (ImageView) AppUtils.findChildViewById(id, rootView);
			if (ivUnitFav == null) {
				break missingId;
			}

			id = R.id.iv_unit_selected;
			ImageView ivUnitSelected = (ImageView) AppUtils.findChildViewById(id, rootView);
			if (ivUnitSelected == null) {
				break missingId;
			}

			id = R.id.tv_unit_name;
			TextView tvUnitName = (TextView) AppUtils.findChildViewById(id, rootView);
			if (tvUnitName == null) {
				break missingId;
			}

			id = R.id.tv_unit_symbol;
			TextView tvUnitSymbol = (TextView) AppUtils.findChildViewById(id, rootView);
			if (tvUnitSymbol == null) {
				break missingId;
			}

			// Reached only when all six lookups succeeded; the cast throws ClassCastException if
			// the root is not a LinearLayout.
			return new ItemUnitPickerRowBinding((LinearLayout) rootView, containerUnitIcon, ivUnitCatIcon, ivUnitFav,
					ivUnitSelected, tvUnitName, tvUnitSymbol);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ItemUnitPickerRowBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemUnitPickerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating with attachToRoot false makes the call return the layout root rather than
		// parent, and bind needs that root. Adding the root afterwards does the attaching; passing
		// true with a null parent fails at addView.
		View root = inflater.inflate(R.layout.item_unit_picker_row, parent, false);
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
