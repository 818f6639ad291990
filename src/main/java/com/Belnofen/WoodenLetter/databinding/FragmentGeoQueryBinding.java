/*
 * Holds typed references to the five child views of the fragment_geo_query layout, whose root must
 * be a LinearLayout. The inflate methods create the view tree and pass it to bind. bind looks up
 * address, city, query, recycler_view and result_card in that order and throws as soon as one is
 * absent, so callers of the returned object never have to null-check these fields.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.util.AppUtils;

public final class FragmentGeoQueryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText address;

    @NonNull
    public final TextInputEditText city;

    @NonNull
    public final MaterialButton query;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialCardView resultCard;

    /**
     * Only bind calls this, passing views it has already null-checked.
     */
    private FragmentGeoQueryBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText address,
                                    @NonNull TextInputEditText city, @NonNull MaterialButton query,
                                    @NonNull RecyclerView recyclerView, @NonNull MaterialCardView resultCard) {
        this.rootView = rootView;
        this.address = address;
        this.city = city;
        this.query = query;
        this.recyclerView = recyclerView;
        this.resultCard = resultCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGeoQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it only supplies layout parameters during inflation. The view joins
     * parent through addView when attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static FragmentGeoQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_geo_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeoQueryBinding bind(@NonNull View rootView) {

        int id;
        // Breaking out of this label skips the return and leaves id set to the lookup that came
        // back null.
        missingId: {
            id = R.id.address;

            // The cast fails with ClassCastException if the view under this id is not a
            // TextInputEditText; city below is cast the same way.
            TextInputEditText address = (TextInputEditText) AppUtils.findChildViewById(id, rootView);
            if (address == null) {
                break missingId;
            }

            id = R.id.city;

            TextInputEditText city = (TextInputEditText) AppUtils.findChildViewById(id, rootView);
            if (city == null) {
                break missingId;
            }

            id = R.id.query;

            MaterialButton query = (MaterialButton) AppUtils.findChildViewById(id, rootView);
            if (query == null) {
                break missingId;
            }

            id = R.id.recycler_view;

            RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.result_card;

            MaterialCardView resultCard = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
            if (resultCard == null) {
                break missingId;
            }


            return new FragmentGeoQueryBinding((LinearLayout) rootView, address, city, query, recyclerView, resultCard);
        }
        // Reports the resource name, not the raw integer. If address were missing, later ids such
        // as city are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
