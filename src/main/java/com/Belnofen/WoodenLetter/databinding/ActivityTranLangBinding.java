/*
 * Binds the language-list layout to typed references for its list, search bar and toolbar. inflate
 * builds the layout without attaching it, bind checks the three children in order, and the private
 * constructor stores them with the LinearLayout root kept for getRoot.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityTranLangBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout searchBarLang;

    @NonNull
    public final Toolbar toolbar;

    private ActivityTranLangBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchBarLang,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchBarLang = searchBarLang;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTranLangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTranLangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself for bind; addView then
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tran_lang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTranLangBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // If recycler_view is absent, id still equals R.id.recycler_view when the block is left,
        // and searchBarLang and toolbar are never looked up.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchBarLang;
            LinearLayout searchBarLang = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (searchBarLang == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all three children were found.
            return new ActivityTranLangBinding((LinearLayout) rootView, recyclerView, searchBarLang,
                    toolbar);
        }
        // Converts the failed numeric ID to its resource name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
