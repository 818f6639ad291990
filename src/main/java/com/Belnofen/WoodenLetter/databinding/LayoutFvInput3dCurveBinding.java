/*
 * Binds the 3D curve input panel: three EditText children, et_expr_xt, et_expr_yt and et_expr_zt,
 * under a LinearLayout root. bind looks them up in that order and only constructs the binding once
 * all three are found. inflate inflates the layout without attaching, optionally adds it to the
 * parent, then calls bind.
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
 * 函数可视化 - 3D 参数曲线输入面板数据绑定
 * 对应布局文件：layout_fv_input_3d_curve.xml
 */
public final class LayoutFvInput3dCurveBinding {
    private final LinearLayout rootView;

    public final EditText etExprXt;

    public final EditText etExprYt;

    public final EditText etExprZt;

    private LayoutFvInput3dCurveBinding(LinearLayout rootView, EditText etExprXt, EditText etExprYt,
            EditText etExprZt) {
        this.rootView = rootView;
        this.etExprXt = etExprXt;
        this.etExprYt = etExprYt;
        this.etExprZt = etExprZt;
    }

    public static LayoutFvInput3dCurveBinding bind(@NonNull View rootView) {
        int id;
        // Each check reuses id, so the exception names the first missing view in x, y, z order; if
        // both et_expr_yt and et_expr_zt are missing, only et_expr_yt is reported.
        missingId:
        {
            id = R.id.et_expr_xt;
            EditText etExprXt = (EditText) AppUtils.findChildViewById(id, rootView);
            if (etExprXt == null) {
                break missingId;
            }

            id = R.id.et_expr_yt;
            EditText etExprYt = (EditText) AppUtils.findChildViewById(id, rootView);
            if (etExprYt == null) {
                break missingId;
            }

            id = R.id.et_expr_zt;
            EditText etExprZt = (EditText) AppUtils.findChildViewById(id, rootView);
            if (etExprZt == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is handed a view that is not a
            // LinearLayout.
            return new LayoutFvInput3dCurveBinding((LinearLayout) rootView, etExprXt, etExprYt, etExprZt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutFvInput3dCurveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFvInput3dCurveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the panel root, not parent, and bind
        // expects to receive that root.
        View root = inflater.inflate(R.layout.layout_fv_input_3d_curve, parent, false);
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
