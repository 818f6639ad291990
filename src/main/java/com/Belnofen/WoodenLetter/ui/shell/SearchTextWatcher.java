/*
 * Text watcher that copies an edit field's final text into a pack editor and triggers the matching
 * refresh. Kind 0 updates the pack name and recounts, and any other kind updates the search query
 * and rebuilds the groups. Only afterTextChanged acts; the before and during callbacks do nothing.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final PackEditorFragment owner;

    public SearchTextWatcher(PackEditorFragment packEditorFragment, int i) {
        this.kind = i;
        this.owner = packEditorFragment;
    }

    private final void ignoreNameBeforeChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreNameChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreQueryBeforeChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreQueryChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // A null Editable is stored as an empty string, so this path never sets packName
                // to null.
                String valueOf = editable != null ? editable.toString() : null;
                if (valueOf == null) {
                    valueOf = "";
                }
                PackEditorFragment packEditorFragment = this.owner;
                packEditorFragment.packName = valueOf;
                // The field is assigned before updateCounts, so the refresh reads the new name.
                packEditorFragment.updateCounts();
                return;
            default:
                String valueOf2 = editable != null ? editable.toString() : null;
                if (valueOf2 == null) {
                    valueOf2 = "";
                }
                PackEditorFragment packEditorFragment2 = this.owner;
                packEditorFragment2.searchQuery = valueOf2;
                // The query is likewise stored first, so populateGroups rebuilds using the text
                // just typed.
                packEditorFragment2.populateGroups();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
