/*
 * Builds an alert dialog around an inflated layout that holds a message and a subtitle. The
 * constructor creates the AlertDialog right away with no title bar, and the two show methods
 * update views inside that layout.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.R;

import app.util4.DialogButtonHelper;

public class MessageDialogBuilder extends AlertDialog.Builder {
    private final TextView messageView, subtitleView;
    private final View contentView;
    private final AlertDialog dialog;

    public MessageDialogBuilder(@NonNull Activity activity) {
        super(activity);
        contentView = activity.getLayoutInflater().inflate(2131493023, null, false);
        setView(contentView);
        // The dialog is created right after setView, so it carries the custom layout. Later text
        // changes still reach it because they go through the same contentView.
        dialog = create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The message view is looked up through an id from the androidx.preference R class.
        messageView = contentView.findViewById(R.id.message);
        subtitleView = contentView.findViewById(2131297278);

    }

    /**
     * message is a string resource id. Passing null throws when it is unboxed for setText.
     */
    public void showMessage(Integer message) {
        messageView.setText(message);
    }

    /**
     * Reveals the subtitle and adds top padding, taken from a dimension resource, to the whole
     * content view.
     */
    public void showSubtitle(String text) {
        subtitleView.setText(text);
        subtitleView.setVisibility(View.VISIBLE);
        int padding = getContext().getResources().getDimensionPixelOffset(2131166035);
        DialogButtonHelper.setPaddingTop(contentView, padding);
    }
}
