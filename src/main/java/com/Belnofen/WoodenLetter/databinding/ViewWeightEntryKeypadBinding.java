/*
 * Wraps the inflated weight-entry keypad layout, exposing its ten digit keys, the decimal key, the
 * delete button and the keypad container as typed fields. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up the twelve keys by ID in order and throws with the name
 * of the first one not found. The keypad field is never looked up: it is the root itself cast to
 * LinearLayout, so it and getRoot refer to the same object.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/** ViewBinding bound to {@code R.layout.view_weight_entry_keypad}. */
public final class ViewWeightEntryKeypadBinding {

    /**
     * Returned by getRoot; bind stores this same object again in weightEntryKeypad.
     */
    private final LinearLayout rootView;
    /**
     * The digit and decimal keys are TextViews and the delete key is an ImageButton, so changing
     * the widget class under these IDs makes the casts in bind throw ClassCastException.
     */
    public final TextView weightEntryKey0;
    public final TextView weightEntryKey1;
    public final TextView weightEntryKey2;
    public final TextView weightEntryKey3;
    public final TextView weightEntryKey4;
    public final TextView weightEntryKey5;
    public final TextView weightEntryKey6;
    public final TextView weightEntryKey7;
    public final TextView weightEntryKey8;
    public final TextView weightEntryKey9;
    public final TextView weightEntryKeyDecimal;
    public final ImageButton weightEntryKeyDelete;
    /**
     * Taken from the root rather than found by ID, so it is never null and is always the same
     * object as rootView.
     */
    public final LinearLayout weightEntryKeypad;

    /**
     * Private; instances come only from bind, once every key has passed its null check.
     */
    private ViewWeightEntryKeypadBinding(LinearLayout rootView,
            TextView weightEntryKey0, TextView weightEntryKey1, TextView weightEntryKey2,
            TextView weightEntryKey3, TextView weightEntryKey4, TextView weightEntryKey5,
            TextView weightEntryKey6, TextView weightEntryKey7, TextView weightEntryKey8,
            TextView weightEntryKey9, TextView weightEntryKeyDecimal,
            ImageButton weightEntryKeyDelete, LinearLayout weightEntryKeypad) {
        this.rootView = rootView;
        this.weightEntryKey0 = weightEntryKey0;
        this.weightEntryKey1 = weightEntryKey1;
        this.weightEntryKey2 = weightEntryKey2;
        this.weightEntryKey3 = weightEntryKey3;
        this.weightEntryKey4 = weightEntryKey4;
        this.weightEntryKey5 = weightEntryKey5;
        this.weightEntryKey6 = weightEntryKey6;
        this.weightEntryKey7 = weightEntryKey7;
        this.weightEntryKey8 = weightEntryKey8;
        this.weightEntryKey9 = weightEntryKey9;
        this.weightEntryKeyDecimal = weightEntryKeyDecimal;
        this.weightEntryKeyDelete = weightEntryKeyDelete;
        this.weightEntryKeypad = weightEntryKeypad;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWeightEntryKeypadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it; when
     * it is false, parent only shapes the root's layout parameters and may be null.
     */
    @NonNull
    public static ViewWeightEntryKeypadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_weight_entry_keypad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks keys 0 through 9, then decimal, then delete. If key 5 is missing, for example, keys 6
     * onward are never looked up and the error names weight_entry_key_5.
     */
    @NonNull
    public static ViewWeightEntryKeypadBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the ID that failed.
        int id;
        // Any null lookup breaks out of this block past the return, so control reaches the single
        // throw below instead of constructing a binding.
        missingId: {
            id = R.id.weight_entry_key_0;
            // The cast precedes the null check, so a found view of the wrong class throws
            // ClassCastException rather than the missing-view error.
            TextView weightEntryKey0 = (TextView) AppUtils.findChildViewById(R.id.weight_entry_key_0,
                    rootView);
            if (weightEntryKey0 == null) {
                break missingId;
            }
            id = R.id.weight_entry_key_1;
            TextView weightEntryKey1 = (TextView) AppUtils.findChildViewById(R.id.weight_entry_key_1,
                    rootView);
            if (weightEntryKey1 == null) {
                break missingId;
            }
            id = R.id.weight_entry_key_2;
            TextView weightEntryKey2 = (TextView) AppUtils.findChildViewById(R.id.weight_entry_key_2,
                    rootView);
            if (weightEntryKey2 == null) {
                break missingId;
            }
            id = R.id.weight_entry_key_3;
            TextView weightEntryKey3 = (TextView) AppUtils.findChildViewById(R.id.weight_entry_key_3,
                    rootView);
            if (weightEntryKey3 == null) {
                break missingId;
            }
            id = R.id.weight_entry_key_4;
            TextView weightEntryKey4 = (TextView) AppUtils.findChildViewById(R.id.weight_entry_key_4,
                    rootView);
            if (weightEntryKey4 == null) {
                break missingId;
            }
            id = R.id.weight_entry_key_5;
            TextView weightEntryKey5 = (TextView) AppUtils.findChildViewById(R.id.weight_entry_key_5,
                    rootView);
            if (weightEntryKey5 == null) {
                break missingId;
            }
            id = R.id.weight_entry_key_6;
            TextView weightEntryKey6 = (TextView) AppUtils.findChildViewById(R.id.weight_entry_key_6,
                    rootView);
            if (weightEntryKey6 == null) {
                break missingId;
            }
            id = R.id.weight_entry_key_7;
            TextView weightEntryKey7 = (TextView) AppUtils.findChildViewById(R.id.weight_entry_key_7,
                    rootView);
            if (weightEntryKey7 == null) {
                break missingId;
            }
            id = R.id.weight_entry_key_8;
            TextView weightEntryKey8 = (TextView) AppUtils.findChildViewById(R.id.weight_entry_key_8,
                    rootView);
            if (weightEntryKey8 == null) {
                break missingId;
            }
            id = R.id.weight_entry_key_9;
            TextView weightEntryKey9 = (TextView) AppUtils.findChildViewById(R.id.weight_entry_key_9,
                    rootView);
            if (weightEntryKey9 == null) {
                break missingId;
            }
            id = R.id.weight_entry_key_decimal;
            TextView weightEntryKeyDecimal = (TextView) AppUtils.findChildViewById(
                    R.id.weight_entry_key_decimal, rootView);
            if (weightEntryKeyDecimal == null) {
                break missingId;
            }
            id = R.id.weight_entry_key_delete;
            ImageButton weightEntryKeyDelete = (ImageButton) AppUtils.findChildViewById(
                    R.id.weight_entry_key_delete, rootView);
            if (weightEntryKeyDelete == null) {
                break missingId;
            }

            // Reuses the root instead of a lookup, so no null check is needed; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout weightEntryKeypad = (LinearLayout) rootView;

            return new ViewWeightEntryKeypadBinding((LinearLayout) rootView, weightEntryKey0,
                    weightEntryKey1, weightEntryKey2, weightEntryKey3, weightEntryKey4, weightEntryKey5,
                    weightEntryKey6, weightEntryKey7, weightEntryKey8, weightEntryKey9,
                    weightEntryKeyDecimal, weightEntryKeyDelete, weightEntryKeypad);
        }
        // Converts the failing ID into its resource name, so the message names the key rather than
        // a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
