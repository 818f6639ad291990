/*
 * Binds the 3D surface input panel, a LinearLayout root with one EditText, et_expr_z. inflate
 * produces the view tree, and bind checks that the child exists before building the binding, whose
 * fields are final.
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
 * 函数可视化 - 3D 曲面 (z=f(x,y)) 输入面板数据绑定
 * 对应布局文件：layout_fv_input_3d_surface.xml
 */
public final class LayoutFvInput3dSurfaceBinding {
	private final LinearLayout rootView;

	public final EditText etExprZ;

	private LayoutFvInput3dSurfaceBinding(LinearLayout rootView, EditText etExprZ) {
		this.rootView = rootView;
		this.etExprZ = etExprZ;
	}

	public static LayoutFvInput3dSurfaceBinding bind(@NonNull View rootView) {
		int id;
		// Breaking out of this block means the lookup returned null; control then falls through to
		// the resource-name lookup and the throw.
		missingId:
		{
			id = R.id.et_expr_z;
			EditText etExprZ = (EditText) AppUtils.findChildViewById(id, rootView);
			if (etExprZ == null) {
				break missingId;
			}

			return new LayoutFvInput3dSurfaceBinding((LinearLayout) rootView, etExprZ);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutFvInput3dSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
		// Leaves the view detached and without parent layout params; the caller must add getRoot()
		// to a parent itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutFvInput3dSurfaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.layout_fv_input_3d_surface, parent, false);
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
