/*
 * Binds the dialog_bookkeeping_keypad layout, exposing its confirm button, the
 * BookkeepingKeypadView and the amount preview text as final typed fields. Callers inflate or
 * bind, and bind looks up the three children by id before building the instance. A returned
 * binding therefore always has every field set.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingKeypadView;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class DialogBookkeepingKeypadBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnDialogKeypadConfirm;

    @NonNull
    public final BookkeepingKeypadView dialogKeypadView;

    @NonNull
    public final TextView tvDialogAmountPreview;

    private DialogBookkeepingKeypadBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnDialogKeypadConfirm, @NonNull BookkeepingKeypadView dialogKeypadView,
            @NonNull TextView tvDialogAmountPreview) {
        this.rootView = rootView;
        this.btnDialogKeypadConfirm = btnDialogKeypadConfirm;
        this.dialogKeypadView = dialogKeypadView;
        this.tvDialogAmountPreview = tvDialogAmountPreview;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBookkeepingKeypadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBookkeepingKeypadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView only when attachToParent is true lets the parent
        // supply layout params while the method still binds the layout's own root. A true flag
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_bookkeeping_keypad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBookkeepingKeypadBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single failure exit. Any null lookup breaks out to the code
        // after it, and id then names the view that was missing.
        missingId: {
            id = R.id.btn_dialog_keypad_confirm;
            MaterialButton btnDialogKeypadConfirm = (MaterialButton) AppUtils.findChildViewById(R.id.btn_dialog_keypad_confirm, rootView);
            if (btnDialogKeypadConfirm == null) {
                break missingId;
            }

            id = R.id.dialog_keypad_view;
            // The cast assumes the layout declares this id on a BookkeepingKeypadView or a
            // subclass. Any other view type throws ClassCastException here rather than the
            // missing-view exception.
            BookkeepingKeypadView dialogKeypadView = (BookkeepingKeypadView) AppUtils.findChildViewById(R.id.dialog_keypad_view, rootView);
            if (dialogKeypadView == null) {
                break missingId;
            }

            id = R.id.tv_dialog_amount_preview;
            TextView tvDialogAmountPreview = (TextView) AppUtils.findChildViewById(R.id.tv_dialog_amount_preview, rootView);
            if (tvDialogAmountPreview == null) {
                break missingId;
            }

            return new DialogBookkeepingKeypadBinding((LinearLayout) rootView, btnDialogKeypadConfirm,
                    dialogKeypadView, tvDialogAmountPreview);
        }
        // Turns the numeric id into its resource name before throwing. For example, if only the
        // preview text is absent, the name ends in id/tv_dialog_amount_preview, and that is what
        // the NullPointerException message reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
