/*
 * Inflates the decision wheel layout and looks up its child views once, keeping them in public
 * fields for the page. inflate always inflates detached and adds the root to the parent itself
 * when asked. The constructor then gets the root already cast to the scroll view and fills each
 * field by id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import cn.lanrofen.view.turntableview.LuckyPlateView;
import cn.lanrofen.view.turntableview.WheelPageScrollView;

/** Views of the decision wheel page; the page itself is the scroll view. */
public final class FragmentDecisionBinding implements ViewBinding {
    private final WheelPageScrollView rootView;
    public final WheelPageScrollView scrollView;
    public final MaterialCardView catalogCard;
    public final TextView decisionName;
    public final AppCompatImageView editBtn;
    public final AppCompatTextView trialStatus;
    public final AppCompatTextView resultText;
    public final LinearLayout content;
    public final LuckyPlateView turntable;
    public final AppCompatTextView resetBtn;

    private FragmentDecisionBinding(WheelPageScrollView rootView) {
        this.rootView = rootView;
        // scrollView and rootView hold the same object, so the page can reach the root under
        // either name.
        this.scrollView = rootView;
        // findViewById returns null for an id that the inflated layout lacks, and that null is
        // stored as it is.
        this.catalogCard = rootView.findViewById(R.id.title_card);
        this.decisionName = rootView.findViewById(R.id.title);
        this.editBtn = rootView.findViewById(R.id.edit);
        this.trialStatus = rootView.findViewById(R.id.trial_status);
        this.resultText = rootView.findViewById(R.id.result_tvw);
        this.content = rootView.findViewById(R.id.content);
        this.turntable = rootView.findViewById(R.id.turntable);
        this.resetBtn = rootView.findViewById(R.id.reset_btn);
    }

    @Override
    public WheelPageScrollView getRoot() {
        return rootView;
    }

    public static FragmentDecisionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than the parent, which the
        // cast below needs; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_decision, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentDecisionBinding((WheelPageScrollView) root);
    }
}
