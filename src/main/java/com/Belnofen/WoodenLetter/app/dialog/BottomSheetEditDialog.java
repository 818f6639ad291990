/*
 * A bottom-sheet dialog in the BottomSheetEdit style that remembers the view it was given and, for
 * layout ids, an inner content view. rootView is set only by the setContentView overloads, so one
 * of them must run before setRoundedBackground or show, which both read it. show clears the
 * background of the root's parent and, if the layout has a dialog_close_view, wires it to a
 * CloseClickListener.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.user.util.CloseClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import sheet.ProtractorCallback;

public class BottomSheetEditDialog extends ProtractorCallback {
    public final Activity activity;

    public View rootView;

    /**
     * The child with id content_view, or the root itself when there is none; the View overload
     * leaves it unchanged.
     */
    public View contentView;

    public BottomSheetEditDialog(Activity activity) {
        super(activity, R.style.BottomSheetEdit);
        this.activity = activity;
    }

    public BottomSheetEditDialog setRoundedBackground() {
        rootView.setBackgroundResource(R.drawable.rounded_top_corners_16);
        return this;
    }

    public final void setFullHeight() {
        int maxHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // The factor 1.0 keeps the whole display height, so a 2400 px display gives a 2400 px
        // peek.
        int dialogMaxHeight = (int) (maxHeight * 1.0);
        // The delegate makes its decor before the sheet is looked up.
        BottomSheetBehavior<View> prifme = BottomSheetBehavior.from(
                getDelegate().findViewById(R.id.design_bottom_sheet));
        prifme.setPeekHeight(dialogMaxHeight);
    }

    @Override
    public final void setContentView(View view) {
        rootView = view;
        super.setContentView(view);
    }

    @Override
    public final void setContentView(int layoutId) {
        rootView = LayoutInflater.from(activity).inflate(layoutId, null);

        contentView = rootView.findViewById(R.id.content_view);
        if (contentView == null) {
            contentView = rootView;
        }
        super.setContentView(rootView);
    }

    @Override
    public void show() {
        View poster;
        super.show();
        ((ViewGroup) rootView.getParent()).setBackgroundColor(0);
        poster = rootView.findViewById(R.id.dialog_close_view);
        if (poster != null) {
            poster.setOnClickListener(new CloseClickListener(this, 1));
        }
    }
}
