/*
 * Binds the new_logistics layout, a LinearLayout holding a PerfectButton, two EditText fields and
 * a NiceSpinner. inflate inflates the layout and calls bind, which looks each child up by id in
 * the order the fields are declared and fails fast on the first absent one. The resulting object
 * only holds references to views; it keeps no other state, so it can be discarded along with the
 * view tree.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanrofen.view.PerfectButton;

import com.Belnofen.WoodenLetter.R;

import org.angmarch.views.NiceSpinner;

public final class NewLogisticsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PerfectButton createLogBtn;

    @NonNull
    public final EditText inputOrderNumberEdtText;

    @NonNull
    public final EditText inputRemarkEdtText;

    @NonNull
    public final NiceSpinner niceSpinner;

    private NewLogisticsBinding(@NonNull LinearLayout rootView,
            @NonNull PerfectButton createLogBtn, @NonNull EditText inputOrderNumberEdtText,
            @NonNull EditText inputRemarkEdtText, @NonNull NiceSpinner niceSpinner) {
        this.rootView = rootView;
        this.createLogBtn = createLogBtn;
        this.inputOrderNumberEdtText = inputOrderNumberEdtText;
        this.inputRemarkEdtText = inputRemarkEdtText;
        this.niceSpinner = niceSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and false, so the returned root is detached and must
        // be added to a window or container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewLogisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching happens in the next step,
        // which keeps the return value the inflated root and not the parent.
        View root = inflater.inflate(R.layout.new_logistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewLogisticsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookup order is create_log_btn, input_order_number_edtText, input_remark_edtText,
        // nice_spinner. id tracks the current one, so, for instance, a layout lacking only the
        // spinner fails with nice_spinner in the message.
        missingId: {
            id = R.id.create_log_btn;
            PerfectButton createLogBtn = ViewBindings.findChildViewById(rootView, id);
            if (createLogBtn == null) {
                break missingId;
            }

            id = R.id.input_order_number_edtText;
            EditText inputOrderNumberEdtText = ViewBindings.findChildViewById(rootView, id);
            if (inputOrderNumberEdtText == null) {
                break missingId;
            }

            id = R.id.input_remark_edtText;
            EditText inputRemarkEdtText = ViewBindings.findChildViewById(rootView, id);
            if (inputRemarkEdtText == null) {
                break missingId;
            }

            id = R.id.nice_spinner;
            NiceSpinner niceSpinner = ViewBindings.findChildViewById(rootView, id);
            if (niceSpinner == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded, which is what lets every field carry
            // @NonNull. The cast fails if the root is not a LinearLayout.
            return new NewLogisticsBinding((LinearLayout) rootView, createLogBtn,
                    inputOrderNumberEdtText, inputRemarkEdtText, niceSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
