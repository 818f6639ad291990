/*
 * Wraps the fragment_kuaidi_lite layout so fragment code can reach its views through fields
 * instead of repeated findViewById calls. inflate creates the tree from the layout resource and
 * delegates to bind. bind resolves a TextView, a LinearLayout and a RecyclerView by id and stores
 * them with the ConstraintLayout root. If any one is absent, no binding is returned.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Belnofen.WoodenLetter.R;

public final class FragmentKuaidiLiteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView numTvw;

    @NonNull
    public final LinearLayout queryLastCourierLly;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentKuaidiLiteBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView numTvw, @NonNull LinearLayout queryLastCourierLly,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.numTvw = numTvw;
        this.queryLastCourierLly = queryLastCourierLly;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKuaidiLiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, LayoutInflater cannot build layout params, so the root's layout_
        // attributes from the XML are dropped until a container assigns new ones.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKuaidiLiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_kuaidi_lite, parent, false);
        // A true attachToParent requires a non-null parent; with null, this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKuaidiLiteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in a fixed order, and each null breaks out of the labelled block to the
        // throw below. The exception therefore reports only the first missing view, even if later
        // ones are missing too.
        missingId: {
            id = R.id.num_tvw;
            TextView numTvw = ViewBindings.findChildViewById(rootView, id);
            if (numTvw == null) {
                break missingId;
            }

            id = R.id.query_last_courier_lly;
            LinearLayout queryLastCourierLly = ViewBindings.findChildViewById(rootView, id);
            if (queryLastCourierLly == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentKuaidiLiteBinding((ConstraintLayout) rootView, numTvw,
                    queryLastCourierLly, recyclerView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
