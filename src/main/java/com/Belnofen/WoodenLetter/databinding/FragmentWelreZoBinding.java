/*
 * Holds typed references to five child views of the fragment_idiom_query layout and its
 * LinearLayout root. The inflate overloads create that tree and hand it to bind. bind finds the
 * views in order and throws on the first one it cannot find, naming it by resource name.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class FragmentWelreZoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view with id idiom_query, not from an id matching the field's name.
     */
    @NonNull
    public final AppCompatRadioButton welreZo;

    /**
     * Like welreZo, an AppCompatRadioButton; bind separates the two only by their ids.
     */
    @NonNull
    public final AppCompatRadioButton idiomSolitaire;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatCheckBox samepinyin;

    /**
     * Private, so bind, after its null checks, is the only way to create an instance.
     */
    private FragmentWelreZoBinding(@NonNull LinearLayout rootView,
                                      @NonNull AppCompatRadioButton welreZo,
                                      @NonNull AppCompatRadioButton idiomSolitaire,
                                      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
                                      @NonNull AppCompatCheckBox samepinyin) {
        this.rootView = rootView;
        this.welreZo = welreZo;
        this.idiomSolitaire = idiomSolitaire;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.samepinyin = samepinyin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWelreZoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_idiom_query detached from parent, then adds it with addView only when
     * attachToParent is true. A null parent in that case throws NullPointerException.
     */
    @NonNull
    public static FragmentWelreZoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_idiom_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWelreZoBinding bind(@NonNull View rootView) {

        // Outlives the labeled block so the exception code can read which lookup failed.
        int id;
        missingId: {
            // This is the first lookup: if idiom_query is missing, no later id is checked and the
            // message names idiom_query.
            id = R.id.idiom_query;

            AppCompatRadioButton welreZo = (AppCompatRadioButton) AppUtils.findChildViewById(id, rootView);
            if (welreZo == null) {
                break missingId;
            }

            id = R.id.idiom_solitaire;

            AppCompatRadioButton idiomSolitaire = (AppCompatRadioButton) AppUtils.findChildViewById(id, rootView);
            if (idiomSolitaire == null) {
                break missingId;
            }

            id = R.id.radio_group;

            RadioGroup radioGroup = (RadioGroup) AppUtils.findChildViewById(id, rootView);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.recycler_view;

            RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.samepinyin;

            AppCompatCheckBox samepinyin = (AppCompatCheckBox) AppUtils.findChildViewById(id, rootView);
            if (samepinyin == null) {
                break missingId;
            }


            // The root cast throws ClassCastException when the layout's top view is not a
            // LinearLayout.
            return new FragmentWelreZoBinding((LinearLayout) rootView, welreZo, idiomSolitaire, radioGroup,
                    recyclerView, samepinyin);
        }
        // getResourceName gives a readable name, such as the one for radio_group when that lookup
        // is the first to return null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
