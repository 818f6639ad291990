/*
 * Wraps a Material bottom sheet dialog so callers can pass a layout resource, get back an inner
 * content view, and on show get a transparent sheet container plus an optional view that dismisses
 * the dialog. Both show and setRoundedBackground read rootView, so one of the setContentView
 * overloads must run before either of them.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import com.Belnofen.WoodenLetter.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetDialogView extends BottomSheetDialog {
    Activity activity;
    View rootView, sheetContent;

    public BottomSheetDialogView(@NonNull Activity activity) {
        super(activity, 2132017441);
        this.activity = activity;

    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public View getSheetContent() {
        return sheetContent;
    }

    @Override
    public void setContentView(int layoutResId) {
        rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
        // Looks for a child with a fixed id. If a layout lacks it, the whole root becomes the
        // sheet content, so getSheetContent is non-null after this overload.
        sheetContent = rootView.findViewById(2131296695);
        if (sheetContent == null) {
            sheetContent = rootView;
        }
        super.setContentView(rootView);
    }

    @Override
    public void setContentView(View view) {
        // This overload leaves sheetContent unchanged, so getSheetContent returns whatever an
        // earlier layout call set, or null.
        rootView = view;
        super.setContentView(view);
    }

    @Override
    public void show() {
        // Clears the sheet container's background so that only rootView's own background shows,
        // such as the one set by setRoundedBackground.
        super.show();
        ((ViewGroup) rootView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        View view = rootView.findViewById(2131296780);
        if (view != null) {
            view.setOnClickListener(this::onCancelClick);
        }
    }

    public void setFullHeight() {
        // Peek height is the display height times 1.0, so even the collapsed state spans the full
        // display height.
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        View sheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(sheet).setPeekHeight((int) (height * 1.0));
    }

    public BottomSheetDialogView setRoundedBackground() {
        rootView.setBackgroundResource(2131231417);
        return this;
    }
}
