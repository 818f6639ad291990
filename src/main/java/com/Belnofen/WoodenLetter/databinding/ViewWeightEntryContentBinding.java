/*
 * Wraps one inflated weight-entry content layout and exposes its twenty-one child views as typed
 * public fields, so callers reach them without their own ID lookups. Both inflate overloads
 * inflate the layout and hand its root to bind. bind finds each child by ID under that root, casts
 * it to its field's type and stops at the first one absent. The binding holds nothing but these
 * references, and an instance is only ever created inside bind, after every lookup has returned a
 * view.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/** ViewBinding bound to {@code R.layout.view_weight_entry_content}. */
public final class ViewWeightEntryContentBinding {

    /**
     * The top-level view returned by getRoot; bind casts whatever root it receives to
     * LinearLayout, so a root of another type fails with a ClassCastException.
     */
    private final LinearLayout rootView;
    /**
     * Each public field is assigned once in the constructor and is never null, because bind only
     * constructs the binding after every lookup has returned a view.
     */
    public final ImageButton weightEntryBack;
    public final LinearLayout weightEntryDate;
    public final TextView weightEntryDateText;
    public final LinearLayout weightEntryEditHeight;
    public final TextView weightEntryEmpty;
    public final TextView weightEntryHeight;
    public final TextView weightEntryHeightLabel;
    /**
     * Declared as plain View, so bind stores it without a cast and accepts any view class under
     * this ID; weightEntryUnderline works the same way.
     */
    public final View weightEntryHeightUnderline;
    public final LinearLayout weightEntryHeightValueGroup;
    public final LinearLayout weightEntryHero;
    public final TextView weightEntryHint;
    public final ImageButton weightEntryMetabolism;
    public final TextView weightEntryMinus;
    public final ImageButton weightEntryMore;
    public final EditText weightEntryNote;
    public final LinearLayout weightEntryNoteRow;
    public final TextView weightEntryPlus;
    public final TextView weightEntryTitle;
    public final View weightEntryUnderline;
    /**
     * Typed as AppCompatTextView rather than TextView, so the view under this ID must be that
     * class or a subclass, or the cast in bind throws.
     */
    public final AppCompatTextView weightEntryWeight;
    public final LinearLayout weightEntryWeightTarget;

    /**
     * Private, so the only way to get an instance is through bind, which has already null-checked
     * every argument; this constructor only stores the references.
     */
    private ViewWeightEntryContentBinding(LinearLayout rootView,
            ImageButton weightEntryBack, LinearLayout weightEntryDate,
            TextView weightEntryDateText, LinearLayout weightEntryEditHeight,
            TextView weightEntryEmpty, TextView weightEntryHeight,
            TextView weightEntryHeightLabel, View weightEntryHeightUnderline,
            LinearLayout weightEntryHeightValueGroup, LinearLayout weightEntryHero,
            TextView weightEntryHint, ImageButton weightEntryMetabolism,
            TextView weightEntryMinus, ImageButton weightEntryMore,
            EditText weightEntryNote, LinearLayout weightEntryNoteRow,
            TextView weightEntryPlus, TextView weightEntryTitle,
            View weightEntryUnderline, AppCompatTextView weightEntryWeight,
            LinearLayout weightEntryWeightTarget) {
        this.rootView = rootView;
        this.weightEntryBack = weightEntryBack;
        this.weightEntryDate = weightEntryDate;
        this.weightEntryDateText = weightEntryDateText;
        this.weightEntryEditHeight = weightEntryEditHeight;
        this.weightEntryEmpty = weightEntryEmpty;
        this.weightEntryHeight = weightEntryHeight;
        this.weightEntryHeightLabel = weightEntryHeightLabel;
        this.weightEntryHeightUnderline = weightEntryHeightUnderline;
        this.weightEntryHeightValueGroup = weightEntryHeightValueGroup;
        this.weightEntryHero = weightEntryHero;
        this.weightEntryHint = weightEntryHint;
        this.weightEntryMetabolism = weightEntryMetabolism;
        this.weightEntryMinus = weightEntryMinus;
        this.weightEntryMore = weightEntryMore;
        this.weightEntryNote = weightEntryNote;
        this.weightEntryNoteRow = weightEntryNoteRow;
        this.weightEntryPlus = weightEntryPlus;
        this.weightEntryTitle = weightEntryTitle;
        this.weightEntryUnderline = weightEntryUnderline;
        this.weightEntryWeight = weightEntryWeight;
        this.weightEntryWeightTarget = weightEntryWeightTarget;
    }

    /**
     * Returns the same root on every call; after an unattached inflate, this is the view the
     * caller must place into a hierarchy.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWeightEntryContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly; when it is false, parent may be null.
     */
    @NonNull
    public static ViewWeightEntryContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout
        // parameters for the parent's type without adding the root yet; the explicit addView below
        // does the attaching.
        View root = inflater.inflate(R.layout.view_weight_entry_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the required children in a fixed order, from weight_entry_back to
     * weight_entry_weight_target. The first absent one ends the search, so later IDs are never
     * checked and only that one is reported.
     */
    @NonNull
    public static ViewWeightEntryContentBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names exactly the view that was not found.
        int id;
        // A failed lookup leaves this labeled block with break, which skips the return and falls
        // through to the single error path below; success returns from inside the block.
        missingId: {
            id = R.id.weight_entry_back;
            // The cast runs before the null check: a null passes it unharmed, while a found view
            // of the wrong class throws ClassCastException here instead of the missing-view error.
            ImageButton weightEntryBack = (ImageButton) AppUtils.findChildViewById(R.id.weight_entry_back,
                    rootView);
            if (weightEntryBack == null) {
                break missingId;
            }
            id = R.id.weight_entry_date;
            LinearLayout weightEntryDate = (LinearLayout) AppUtils.findChildViewById(R.id.weight_entry_date,
                    rootView);
            if (weightEntryDate == null) {
                break missingId;
            }
            id = R.id.weight_entry_date_text;
            TextView weightEntryDateText = (TextView) AppUtils.findChildViewById(R.id.weight_entry_date_text,
                    rootView);
            if (weightEntryDateText == null) {
                break missingId;
            }
            id = R.id.weight_entry_edit_height;
            LinearLayout weightEntryEditHeight = (LinearLayout) AppUtils.findChildViewById(
                    R.id.weight_entry_edit_height, rootView);
            if (weightEntryEditHeight == null) {
                break missingId;
            }
            id = R.id.weight_entry_empty;
            TextView weightEntryEmpty = (TextView) AppUtils.findChildViewById(R.id.weight_entry_empty,
                    rootView);
            if (weightEntryEmpty == null) {
                break missingId;
            }
            id = R.id.weight_entry_height;
            TextView weightEntryHeight = (TextView) AppUtils.findChildViewById(R.id.weight_entry_height,
                    rootView);
            if (weightEntryHeight == null) {
                break missingId;
            }
            id = R.id.weight_entry_height_label;
            TextView weightEntryHeightLabel = (TextView) AppUtils.findChildViewById(
                    R.id.weight_entry_height_label, rootView);
            if (weightEntryHeightLabel == null) {
                break missingId;
            }
            id = R.id.weight_entry_height_underline;
            View weightEntryHeightUnderline = AppUtils.findChildViewById(
                    R.id.weight_entry_height_underline, rootView);
            if (weightEntryHeightUnderline == null) {
                break missingId;
            }
            id = R.id.weight_entry_height_value_group;
            LinearLayout weightEntryHeightValueGroup = (LinearLayout) AppUtils.findChildViewById(
                    R.id.weight_entry_height_value_group, rootView);
            if (weightEntryHeightValueGroup == null) {
                break missingId;
            }
            id = R.id.weight_entry_hero;
            LinearLayout weightEntryHero = (LinearLayout) AppUtils.findChildViewById(R.id.weight_entry_hero,
                    rootView);
            if (weightEntryHero == null) {
                break missingId;
            }
            id = R.id.weight_entry_hint;
            TextView weightEntryHint = (TextView) AppUtils.findChildViewById(R.id.weight_entry_hint,
                    rootView);
            if (weightEntryHint == null) {
                break missingId;
            }
            id = R.id.weight_entry_metabolism;
            ImageButton weightEntryMetabolism = (ImageButton) AppUtils.findChildViewById(
                    R.id.weight_entry_metabolism, rootView);
            if (weightEntryMetabolism == null) {
                break missingId;
            }
            id = R.id.weight_entry_minus;
            TextView weightEntryMinus = (TextView) AppUtils.findChildViewById(R.id.weight_entry_minus,
                    rootView);
            if (weightEntryMinus == null) {
                break missingId;
            }
            id = R.id.weight_entry_more;
            ImageButton weightEntryMore = (ImageButton) AppUtils.findChildViewById(R.id.weight_entry_more,
                    rootView);
            if (weightEntryMore == null) {
                break missingId;
            }
            id = R.id.weight_entry_note;
            EditText weightEntryNote = (EditText) AppUtils.findChildViewById(R.id.weight_entry_note,
                    rootView);
            if (weightEntryNote == null) {
                break missingId;
            }
            id = R.id.weight_entry_note_row;
            LinearLayout weightEntryNoteRow = (LinearLayout) AppUtils.findChildViewById(
                    R.id.weight_entry_note_row, rootView);
            if (weightEntryNoteRow == null) {
                break missingId;
            }
            id = R.id.weight_entry_plus;
            TextView weightEntryPlus = (TextView) AppUtils.findChildViewById(R.id.weight_entry_plus,
                    rootView);
            if (weightEntryPlus == null) {
                break missingId;
            }
            id = R.id.weight_entry_title;
            TextView weightEntryTitle = (TextView) AppUtils.findChildViewById(R.id.weight_entry_title,
                    rootView);
            if (weightEntryTitle == null) {
                break missingId;
            }
            id = R.id.weight_entry_underline;
            View weightEntryUnderline = AppUtils.findChildViewById(R.id.weight_entry_underline,
                    rootView);
            if (weightEntryUnderline == null) {
                break missingId;
            }
            id = R.id.weight_entry_weight;
            AppCompatTextView weightEntryWeight = (AppCompatTextView) AppUtils.findChildViewById(
                    R.id.weight_entry_weight, rootView);
            if (weightEntryWeight == null) {
                break missingId;
            }
            id = R.id.weight_entry_weight_target;
            LinearLayout weightEntryWeightTarget = (LinearLayout) AppUtils.findChildViewById(
                    R.id.weight_entry_weight_target, rootView);
            if (weightEntryWeightTarget == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the root cast happens here, last, so a root
            // that is not a LinearLayout is detected only after every child was found.
            return new ViewWeightEntryContentBinding((LinearLayout) rootView, weightEntryBack,
                    weightEntryDate, weightEntryDateText, weightEntryEditHeight, weightEntryEmpty,
                    weightEntryHeight, weightEntryHeightLabel, weightEntryHeightUnderline,
                    weightEntryHeightValueGroup, weightEntryHero, weightEntryHint,
                    weightEntryMetabolism, weightEntryMinus, weightEntryMore, weightEntryNote,
                    weightEntryNoteRow, weightEntryPlus, weightEntryTitle, weightEntryUnderline,
                    weightEntryWeight, weightEntryWeightTarget);
        }
        // Resources.getResourceName turns the numeric ID into its package:type/entry form; for
        // example, a missing weight_entry_note yields a name ending in id/weight_entry_note.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
