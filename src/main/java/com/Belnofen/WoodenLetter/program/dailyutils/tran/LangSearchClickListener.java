/*
 * Handles clicks in the language-search bar of LangSelectActivity, with index choosing the button.
 * Index 0 closes the search and restores the normal toolbar; any other value clears the typed
 * query.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.util.WoodUtils;

public final class LangSearchClickListener implements View.OnClickListener {
    /**
     * 0 for the back icon and 1 for the clear icon, as wired in LangSelectActivity.onCreate.
     */
    public final int index;
    public final LangSelectActivity activity;

    public LangSearchClickListener(LangSelectActivity langSelectActivity, int i) {
        this.index = i;
        this.activity = langSelectActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                int i = LangSelectActivity.DEFAULT_POSITION;
                // Hides the soft keyboard using the decor view's window token; the step is skipped
                // when no input service is returned.
                InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getWindowToken(), 0);
                }
                Toolbar toolbar = this.activity.toolbar;
                // Puts back the 16 dp start inset that opening the search set to 0.
                int inset = WoodUtils.dpToPx(this.activity, 16.0f);
                toolbar.setContentInsetsRelative(inset, 0);
                this.activity.searchBar.setVisibility(View.GONE);
                // searchMenuItem is stored only when the search action is chosen, so this path
                // assumes the search was opened first.
                this.activity.searchMenuItem.setVisible(true);
                this.activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
                return;
            default:
                this.activity.searchInput.setText("");
                return;
        }
    }
}
