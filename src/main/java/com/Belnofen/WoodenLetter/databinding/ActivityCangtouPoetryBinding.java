/*
 * Binds the acrostic poetry generator screen to typed fields for its input box, radio options,
 * progress bar, result list, toolbar and option rows. inflate builds the tree from
 * R.layout.activity_cangtou_poetry and passes it to bind. bind checks each required child in turn,
 * stops at the first null lookup and reports that ID by name. A returned binding therefore holds a
 * non-null view in every field, with the LinearLayout root held privately and exposed through
 * getRoot.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;

import app.util.AppUtils;

/**
 * 藏头诗生成器视图绑定。
 */
public final class ActivityCangtouPoetryBinding {

    /**
     * Exposed only through getRoot and getRootLayout, which return this same LinearLayout.
     */
    private final LinearLayout rootView;
    public final AppBarLayout appbar;
    public final AppCompatEditText editText;
    public final RadioButton fiveWordsRadio;
    public final TextView generateTvw;
    public final ContentLoadingProgressBar progressBar;
    public final RadioGroup radioGroup;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final LinearLayout typeLy;
    public final TextView typeTvw;
    public final LinearLayout yayunLy;
    public final TextView yayunTvw;

    /**
     * Private; bind is the only caller and passes views only after every lookup has succeeded.
     */
    private ActivityCangtouPoetryBinding(@NonNull LinearLayout rootView,
                                          @NonNull AppBarLayout appbar,
                                          @NonNull AppCompatEditText editText,
                                          @NonNull RadioButton fiveWordsRadio,
                                          @NonNull TextView generateTvw,
                                          @NonNull ContentLoadingProgressBar progressBar,
                                          @NonNull RadioGroup radioGroup,
                                          @NonNull RecyclerView recyclerView,
                                          @NonNull Toolbar toolbar,
                                          @NonNull LinearLayout typeLy,
                                          @NonNull TextView typeTvw,
                                          @NonNull LinearLayout yayunLy,
                                          @NonNull TextView yayunTvw) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.editText = editText;
        this.fiveWordsRadio = fiveWordsRadio;
        this.generateTvw = generateTvw;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.typeLy = typeLy;
        this.typeTvw = typeTvw;
        this.yayunLy = yayunLy;
        this.yayunTvw = yayunTvw;
    }

    /**
     * Delegates to getRootLayout, so both accessors always return the same instance.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityCangtouPoetryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither given parent layout params nor
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCangtouPoetryBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Attachment is left to the next step so the binding is built the same way whether or not
        // a parent is given; a true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_cangtou_poetry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any missing child makes bind throw, so a changed layout file shows up as an immediate error
     * at the first bind.
     */
    @NonNull
    public static ActivityCangtouPoetryBinding bind(@NonNull View rootView) {
        // Setting id before the labeled block lets the appbar check break immediately with the
        // right ID already in place.
        int id = R.id.appbar;
        // A break anywhere inside leaves this block without constructing the binding and falls
        // into the error path after it.
        missingId:
        {
            AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.edit_text;
            AppCompatEditText editText = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
            if (editText == null) {
                break missingId;
            }

            id = R.id.five_words_radio;
            RadioButton fiveWordsRadio = (RadioButton) AppUtils.findChildViewById(id, rootView);
            if (fiveWordsRadio == null) {
                break missingId;
            }

            // This ID is camel case unlike the others, so the generated constant follows that
            // spelling; renaming it in the layout means changing this line too.
            id = R.id.generateTvw;
            TextView generateTvw = (TextView) AppUtils.findChildViewById(id, rootView);
            if (generateTvw == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // The cast has to match the class declared in the layout; a plain ProgressBar there
            // would throw ClassCastException here.
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) AppUtils.findChildViewById(id, rootView);
            if (progressBar == null) {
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

            // Looked up like any child, so a toolbar moved into an included layout must keep this
            // ID reachable from the root or bind fails.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.type_ly;
            LinearLayout typeLy = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (typeLy == null) {
                break missingId;
            }

            id = R.id.type_tvw;
            TextView typeTvw = (TextView) AppUtils.findChildViewById(id, rootView);
            if (typeTvw == null) {
                break missingId;
            }

            id = R.id.yayun_ly;
            LinearLayout yayunLy = (LinearLayout) AppUtils.findChildViewById(id, rootView);
            if (yayunLy == null) {
                break missingId;
            }

            id = R.id.yayun_tvw;
            TextView yayunTvw = (TextView) AppUtils.findChildViewById(id, rootView);
            if (yayunTvw == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after every child check has passed; a
            // different root type throws ClassCastException.
            return new ActivityCangtouPoetryBinding((LinearLayout) rootView, appbar, editText,
                    fiveWordsRadio, generateTvw, progressBar, radioGroup, recyclerView, toolbar,
                    typeLy, typeTvw, yayunLy, yayunTvw);
        }
        // Only reached via a break, with id still holding the ID of the lookup that returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message has the missing view's full resource name appended, for example the name
        // behind R.id.yayun_tvw if that lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
