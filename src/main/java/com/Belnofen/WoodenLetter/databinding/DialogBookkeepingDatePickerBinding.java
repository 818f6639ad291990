/*
 * Wraps the dialog_bookkeeping_date_picker layout in typed references to its close icon, cancel
 * and confirm buttons, date picker and title text. Either inflate overload builds the view tree
 * and passes it to bind. bind resolves each child once and then calls the private constructor, so
 * no instance exists until every field is set. The fields are final, and getRoot returns the same
 * LinearLayout that was bound.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class DialogBookkeepingDatePickerBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView btnCloseDatePicker;

    @NonNull
    public final MaterialButton btnDatePickerCancel;

    @NonNull
    public final MaterialButton btnDatePickerConfirm;

    @NonNull
    public final DatePicker datePickerWidget;

    @NonNull
    public final TextView tvDatePickerTitle;

    private DialogBookkeepingDatePickerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView btnCloseDatePicker,
            @NonNull MaterialButton btnDatePickerCancel, @NonNull MaterialButton btnDatePickerConfirm,
            @NonNull DatePicker datePickerWidget, @NonNull TextView tvDatePickerTitle) {
        this.rootView = rootView;
        this.btnCloseDatePicker = btnCloseDatePicker;
        this.btnDatePickerCancel = btnDatePickerCancel;
        this.btnDatePickerConfirm = btnDatePickerConfirm;
        this.datePickerWidget = datePickerWidget;
        this.tvDatePickerTitle = tvDatePickerTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBookkeepingDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container until
        // something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBookkeepingDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach the view itself, so the value passed on is always
        // the layout's own root and not the parent. Attaching happens below only on request, and
        // then parent must not be null because addView is called on it directly.
        View root = inflater.inflate(R.layout.dialog_bookkeeping_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBookkeepingDatePickerBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when a null result breaks out of the block
        // it still holds the id that failed. If several views are missing, only the first in this
        // order is reported.
        int id;
        missingId: {
            id = R.id.btn_close_date_picker;
            AppCompatImageView btnCloseDatePicker = (AppCompatImageView) AppUtils.findChildViewById(R.id.btn_close_date_picker, rootView);
            if (btnCloseDatePicker == null) {
                break missingId;
            }

            id = R.id.btn_date_picker_cancel;
            MaterialButton btnDatePickerCancel = (MaterialButton) AppUtils.findChildViewById(R.id.btn_date_picker_cancel, rootView);
            if (btnDatePickerCancel == null) {
                break missingId;
            }

            id = R.id.btn_date_picker_confirm;
            MaterialButton btnDatePickerConfirm = (MaterialButton) AppUtils.findChildViewById(R.id.btn_date_picker_confirm, rootView);
            if (btnDatePickerConfirm == null) {
                break missingId;
            }

            id = R.id.date_picker_widget;
            DatePicker datePickerWidget = (DatePicker) AppUtils.findChildViewById(R.id.date_picker_widget, rootView);
            if (datePickerWidget == null) {
                break missingId;
            }

            id = R.id.tv_date_picker_title;
            TextView tvDatePickerTitle = (TextView) AppUtils.findChildViewById(R.id.tv_date_picker_title, rootView);
            if (tvDatePickerTitle == null) {
                break missingId;
            }

            return new DialogBookkeepingDatePickerBinding((LinearLayout) rootView, btnCloseDatePicker, btnDatePickerCancel,
                    btnDatePickerConfirm, datePickerWidget, tvDatePickerTitle);
        }
        // getResourceName gives the package:type/entry form, so the message names the exact view
        // that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
