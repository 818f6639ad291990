/*
 * Collects fourteen child views of the activity_decimal layout into final fields beneath a
 * ConstraintLayout root. Both inflate overloads end in bind. bind searches for the children one by
 * one in alphabetical id order and stops at the first absent one, throwing a NullPointerException
 * that names it. A caller therefore gets either a binding with every field filled or an exception,
 * never a partly filled binding.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class ActivityDecimalBinding implements ViewBinding {
    /**
     * Private root of the tree; getRoot returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final TextView binTvw;

    public final TextView decTvw;

    public final MaterialButton decimalBinBtn;

    public final MaterialButton decimalDecBtn;

    public final MaterialButton decimalHexBtn;

    public final MaterialButton decimalOctBtn;

    public final TextView defaultZeroTvw;

    public final TextView hexTvw;

    public final TextView inputTvw;

    public final ConstraintLayout keyboardCly;

    /**
     * bind sets neither an adapter nor a layout manager on this list, so the list is handed over
     * exactly as inflated.
     */
    public final RecyclerView keyboardRecyclerVw;

    public final TextView octTvw;

    public final LinearLayout resultLayout;

    public final ImageView showResult;

    /**
     * Private, so instances come only from bind. bind passes the views in the same order as the
     * fields are declared.
     */
    private ActivityDecimalBinding(ConstraintLayout rootView, TextView binTvw, TextView decTvw,
            MaterialButton decimalBinBtn, MaterialButton decimalDecBtn, MaterialButton decimalHexBtn,
            MaterialButton decimalOctBtn, TextView defaultZeroTvw, TextView hexTvw, TextView inputTvw,
            ConstraintLayout keyboardCly, RecyclerView keyboardRecyclerVw, TextView octTvw,
            LinearLayout resultLayout, ImageView showResult) {
        this.rootView = rootView;
        this.binTvw = binTvw;
        this.decTvw = decTvw;
        this.decimalBinBtn = decimalBinBtn;
        this.decimalDecBtn = decimalDecBtn;
        this.decimalHexBtn = decimalHexBtn;
        this.decimalOctBtn = decimalOctBtn;
        this.defaultZeroTvw = defaultZeroTvw;
        this.hexTvw = hexTvw;
        this.inputTvw = inputTvw;
        this.keyboardCly = keyboardCly;
        this.keyboardRecyclerVw = keyboardRecyclerVw;
        this.octTvw = octTvw;
        this.resultLayout = resultLayout;
        this.showResult = showResult;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attaching.
     */
    public static ActivityDecimalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and adds the view itself, so bind always gets the layout's root
     * and not the parent. Passing attachToParent as true with a null parent fails at addView.
     */
    public static ActivityDecimalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_decimal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fourteen lookups run in a fixed order, each setting id first, so the first null breaks out
     * with id still holding that view's resource id. Example: a layout lacking hex_tvw passes the
     * first seven checks and fails on the eighth. The message names hex_tvw even if later views
     * are missing too. A view present under the right id but of another class fails at its cast
     * with ClassCastException instead.
     */
    public static ActivityDecimalBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.bin_tvw;
            TextView binTvw = (TextView) AppUtils.findChildViewById(R.id.bin_tvw, rootView);
            if (binTvw == null) {
                break missingId;
            }

            id = R.id.dec_tvw;
            TextView decTvw = (TextView) AppUtils.findChildViewById(R.id.dec_tvw, rootView);
            if (decTvw == null) {
                break missingId;
            }

            id = R.id.decimal_bin_btn;
            MaterialButton decimalBinBtn = (MaterialButton) AppUtils.findChildViewById(R.id.decimal_bin_btn, rootView);
            if (decimalBinBtn == null) {
                break missingId;
            }

            id = R.id.decimal_dec_btn;
            MaterialButton decimalDecBtn = (MaterialButton) AppUtils.findChildViewById(R.id.decimal_dec_btn, rootView);
            if (decimalDecBtn == null) {
                break missingId;
            }

            id = R.id.decimal_hex_btn;
            MaterialButton decimalHexBtn = (MaterialButton) AppUtils.findChildViewById(R.id.decimal_hex_btn, rootView);
            if (decimalHexBtn == null) {
                break missingId;
            }

            id = R.id.decimal_oct_btn;
            MaterialButton decimalOctBtn = (MaterialButton) AppUtils.findChildViewById(R.id.decimal_oct_btn, rootView);
            if (decimalOctBtn == null) {
                break missingId;
            }

            id = R.id.default_zero_tvw;
            TextView defaultZeroTvw = (TextView) AppUtils.findChildViewById(R.id.default_zero_tvw, rootView);
            if (defaultZeroTvw == null) {
                break missingId;
            }

            id = R.id.hex_tvw;
            TextView hexTvw = (TextView) AppUtils.findChildViewById(R.id.hex_tvw, rootView);
            if (hexTvw == null) {
                break missingId;
            }

            id = R.id.input_tvw;
            TextView inputTvw = (TextView) AppUtils.findChildViewById(R.id.input_tvw, rootView);
            if (inputTvw == null) {
                break missingId;
            }

            id = R.id.keyboard_cly;
            ConstraintLayout keyboardCly = (ConstraintLayout) AppUtils.findChildViewById(R.id.keyboard_cly, rootView);
            if (keyboardCly == null) {
                break missingId;
            }

            id = R.id.keyboard_recycler_vw;
            RecyclerView keyboardRecyclerVw = (RecyclerView) AppUtils.findChildViewById(R.id.keyboard_recycler_vw, rootView);
            if (keyboardRecyclerVw == null) {
                break missingId;
            }

            id = R.id.oct_tvw;
            TextView octTvw = (TextView) AppUtils.findChildViewById(R.id.oct_tvw, rootView);
            if (octTvw == null) {
                break missingId;
            }

            id = R.id.result_layout;
            LinearLayout resultLayout = (LinearLayout) AppUtils.findChildViewById(R.id.result_layout, rootView);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.show_result;
            ImageView showResult = (ImageView) AppUtils.findChildViewById(R.id.show_result, rootView);
            if (showResult == null) {
                break missingId;
            }

            // The root is cast only here, after every child has been found. A root that is not a
            // ConstraintLayout therefore surfaces as ClassCastException only once all fourteen
            // children exist.
            return new ActivityDecimalBinding((ConstraintLayout) rootView, binTvw, decTvw,
                    decimalBinBtn, decimalDecBtn, decimalHexBtn, decimalOctBtn, defaultZeroTvw, hexTvw,
                    inputTvw, keyboardCly, keyboardRecyclerVw, octTvw, resultLayout, showResult);
        }
        // Reached only by a break. getResourceName expands the numeric id into its full resource
        // name for the message, and it throws instead if no resource has that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
