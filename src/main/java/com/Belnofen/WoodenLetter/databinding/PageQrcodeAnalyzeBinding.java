/*
 * Holds the views of the page_qrcode__analyze layout under a ConstraintLayout root. The two
 * inflate methods create the layout and pass its root to bind. bind locates a TextView, a
 * MaterialButton, a ProgressBar and two MaterialCardViews by id and builds the binding from them.
 * If any lookup misses, the call ends with an exception instead of returning a partly filled
 * object.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class PageQrcodeAnalyzeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView analyzeResultTvw;

    @NonNull
    public final MaterialButton copy;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialCardView resultCard;

    @NonNull
    public final MaterialCardView uploadCvw;

    private PageQrcodeAnalyzeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView analyzeResultTvw, @NonNull MaterialButton copy,
            @NonNull ProgressBar progressBar, @NonNull MaterialCardView resultCard,
            @NonNull MaterialCardView uploadCvw) {
        this.rootView = rootView;
        this.analyzeResultTvw = analyzeResultTvw;
        this.copy = copy;
        this.progressBar = progressBar;
        this.resultCard = resultCard;
        this.uploadCvw = uploadCvw;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageQrcodeAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the XML root are not turned into layout
        // params and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageQrcodeAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.page_qrcode__analyze, parent, false);
        // Callers asking to attach must supply a parent, since a null parent makes this line throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageQrcodeAnalyzeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each of the five lookups first stores its id, then breaks out on null. The code after
        // the block therefore always sees the id of the first view that could not be found.
        missingId: {
            id = R.id.analyze_result_tvw;
            TextView analyzeResultTvw = ViewBindings.findChildViewById(rootView, id);
            if (analyzeResultTvw == null) {
                break missingId;
            }

            id = R.id.copy;
            MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            // progress_Bar is the same R.id constant used by the activity_details binding. Layouts
            // may share an id, because each lookup only searches below the root it is given.
            id = R.id.progress_Bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.result_card;
            MaterialCardView resultCard = ViewBindings.findChildViewById(rootView, id);
            if (resultCard == null) {
                break missingId;
            }

            id = R.id.upload_cvw;
            MaterialCardView uploadCvw = ViewBindings.findChildViewById(rootView, id);
            if (uploadCvw == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here rather than returning a binding.
            return new PageQrcodeAnalyzeBinding((ConstraintLayout) rootView, analyzeResultTvw, copy,
                    progressBar, resultCard, uploadCvw);
        }
        // Any thrown NullPointerException carries the resource name, such as
        // package:id/upload_cvw, which points at the layout entry to restore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
