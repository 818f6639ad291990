/*
 * Binds the 2D input panel layout, a LinearLayout root holding a single EditText, et_expr_y. bind
 * checks for that child and throws if it is absent, so etExprY is never null on a built binding;
 * the inflate overloads inflate the layout and always end in bind.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * 函数可视化 - 2D 函数输入面板数据绑定
 * 对应布局文件：layout_fv_input_2d.xml
 */
public final class LayoutFvInput2dBinding {
	private final LinearLayout rootView;

	public final EditText etExprY;

	private LayoutFvInput2dBinding(LinearLayout rootView, EditText etExprY) {
		this.rootView = rootView;
		this.etExprY = etExprY;
	}

	public static LayoutFvInput2dBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			// There is only one lookup, so a missing-view error from this class always names
			// et_expr_y.
			id = R.id.et_expr_y;
			EditText etExprY = (EditText) AppUtils.findChildViewById(id, rootView);
			if (etExprY == null) {
				break missingId;
			}

			return new LayoutFvInput2dBinding((LinearLayout) rootView, etExprY);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutFvInput2dBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutFvInput2dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.layout_fv_input_2d, parent, false);
		// parent must be non-null when attachToParent is true, or addView throws a
		// NullPointerException.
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
