/*
 * Wraps a Material bottom sheet dialog that inflates its content against the given activity,
 * exposes an inner content view, clears the sheet container's background when shown and wires an
 * optional close button to dismiss. A setContentView overload must run before show and
 * useRoundedBackground, since both dereference rootView.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ContentBottomSheetDialog extends BottomSheetDialog {
    View rootView;
    Activity activity;
    View innerView;

    public ContentBottomSheetDialog(Activity activity) {
        super(activity, R.style.CustomBottomSheetDialogTheme);
        this.activity = activity;
    }

    private void onCloseClicked(View v) {
        this.dismiss();
    }

    public View getInnerView() {
        return innerView;
    }

    public void expandFully() {
        WindowManager wm = activity.getWindowManager();
        int height = wm.getDefaultDisplay().getHeight();
        // The peek height becomes the full display height (factor 1.0), so even the collapsed
        // state shows the whole sheet.
        BottomSheetBehavior from = BottomSheetBehavior.from(getDelegate().findViewById(R.id.design_bottom_sheet));
        from.setPeekHeight((int) (height * 1.0));
    }

    @Override
    public void setContentView(int layoutResId) {
        this.rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
        // Layouts without ll_content1 fall back to the root, so getInnerView is non-null after
        // this overload.
        innerView = rootView.findViewById(R.id.ll_content1);
        if (innerView == null)
            innerView = rootView;
        super.setContentView(this.rootView);
    }

    @Override
    public void setContentView(View view) {
        // This overload leaves innerView untouched, so getInnerView keeps whatever an earlier call
        // set, or null.
        this.rootView = view;
        super.setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        ViewGroup container = (ViewGroup) rootView.getParent();
        container.setBackgroundColor(Color.TRANSPARENT);

        // The close button is optional; a layout without img_bot_sheet_close simply gets no
        // listener.
        View closeButton = rootView.findViewById(R.id.img_bot_sheet_close);
        if (closeButton != null)
            closeButton.setOnClickListener(this::onCloseClicked);
    }

    public ContentBottomSheetDialog useRoundedBackground() {
        rootView.setBackgroundResource(R.drawable.bottom_sheet_conner);
        return this;
    }
}
