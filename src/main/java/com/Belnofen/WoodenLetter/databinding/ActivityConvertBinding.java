/*
 * Gives typed access to the views of the activity_convert layout: two EditText fields, two
 * AppCompatImageView views, two PerfectButton widgets and a Toolbar, under a LinearLayout root.
 * Callers use inflate to create the layout or bind to wrap an existing root, and both paths end in
 * bind. bind resolves all seven children by ID before the private constructor stores them. Lookups
 * run in a fixed order and stop at the first absent view, so each failure reports exactly one
 * missing ID.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import cn.lanrofen.view.PerfectButton;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityConvertBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView clearText;

    @NonNull
    public final AppCompatImageView copyIvw;

    @NonNull
    public final EditText editText;

    @NonNull
    public final EditText outEdt;

    @NonNull
    public final PerfectButton reduction;

    @NonNull
    public final PerfectButton toBtn;

    /**
     * Declared with the fully qualified name, which is the same androidx Toolbar type that bind
     * looks up through its import.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    private ActivityConvertBinding(@NonNull LinearLayout rootView,
        @NonNull AppCompatImageView clearText, @NonNull AppCompatImageView copyIvw,
        @NonNull EditText editText, @NonNull EditText outEdt, @NonNull PerfectButton reduction,
        @NonNull PerfectButton toBtn, @NonNull androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.clearText = clearText;
        this.copyIvw = copyIvw;
        this.editText = editText;
        this.outEdt = outEdt;
        this.reduction = reduction;
        this.toBtn = toBtn;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_convert without attaching it and adds the root to parent only when
     * attachToParent is true. It then returns the result of bind. A lookup failure in bind reaches
     * the caller even when the root has already been added to parent.
     */
    @NonNull
    public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_convert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConvertBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // A null lookup breaks to the code after this block with id left at the view that failed.
        // When all seven views are found, the return inside the block means that code never runs.
        missingId: {
            id = R.id.clear_text;
            // The cast assumes the view with this ID is an AppCompatImageView. A view of a
            // different type raises ClassCastException instead of the missing-view error.
            AppCompatImageView clearText = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (clearText == null) {
                break missingId;
            }

            id = R.id.copy_ivw;
            AppCompatImageView copyIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (copyIvw == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = (EditText) AppUtils.findChildViewById(id, rootView);
            if (editText == null) {
                break missingId;
            }

            id = R.id.out_edt;
            EditText outEdt = (EditText) AppUtils.findChildViewById(id, rootView);
            if (outEdt == null) {
                break missingId;
            }

            id = R.id.reduction;
            PerfectButton reduction = (PerfectButton) AppUtils.findChildViewById(id, rootView);
            if (reduction == null) {
                break missingId;
            }

            id = R.id.to_btn;
            PerfectButton toBtn = (PerfectButton) AppUtils.findChildViewById(id, rootView);
            if (toBtn == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityConvertBinding((LinearLayout) rootView, clearText, copyIvw, editText,
                outEdt, reduction, toBtn, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
