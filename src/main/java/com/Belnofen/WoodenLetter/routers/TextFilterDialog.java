/*
 * Builds an input dialog with a title, a hint, an extra icon that opens an info message, and a
 * positive button that discards the entered text. Tapping the input field lowercases its text and
 * maps it character by character through two parallel tables. The result is shown as selectable
 * subtitle text unless it is blank.
 */
package com.Belnofen.WoodenLetter.routers;

import android.view.View;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.app.dialog.InputDialog;
import com.Belnofen.WoodenLetter.util.DialogButtonStyler;

class TextFilterDialog {
    private static void ignore(String text) {
        // The entered text is not used here.
    }
    private static void showInfoDialog(BaseActivity activity, View v) {
        activity.showMessageDialog(activity.getString(2131951992), activity.getString(2131952315));
    }
    /**
     * Each input character found in original is replaced by the character at the same index in
     * filtered, and characters that are not found are dropped. Both tables must therefore line up
     * index for index.
     */
    private String filterChars(String input) {
        StringBuilder sb = new StringBuilder();
        String original = "";
        String filtered = "";
        for (char c : input.toCharArray()) {
            int pos = original.indexOf(Character.toString(c));
            if (pos != -1) {
                sb.append(filtered.charAt(pos));
            }
        }
        return sb.toString();
    }

    private void setFilteredText(InputDialog inputDialog, View v) {
        // Lowercasing first means the lookup tables only need lowercase entries.
        String input = inputDialog.getText().toLowerCase();
        String filteredText = filterChars(input);
        // A blank result leaves any earlier subtitle in place.
        if (filteredText.trim().isEmpty()) return;
        inputDialog.getSubtitleView().setText(filteredText);
        inputDialog.getSubtitleView().setTextIsSelectable(true);
    }

    public void showDialog(final BaseActivity activity) {
        InputDialog inputDialog = new InputDialog(activity)
                .setTitleRes(2131953187)
                .setHint(2131951968);
        inputDialog.setPositiveButton(2131951781, text -> ignore(text));
        inputDialog.addIcon(2131231162, 2);
        // getChildAt(2) relies on the icon just added at position 2 being that child of the
        // container.
        inputDialog.getIconContainer().getChildAt(2).setOnClickListener(v -> showInfoDialog(activity, v));
        // The filter runs on a click of the field, not on each text change.
        inputDialog.inputField().setOnClickListener(v -> setFilteredText(inputDialog, v));
        DialogButtonStyler.style(activity, inputDialog);
        inputDialog.show();
    }
}
