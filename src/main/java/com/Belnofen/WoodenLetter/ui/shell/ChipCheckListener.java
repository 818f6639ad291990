/*
 * Keeps a pack editor's set of selected ids in step with one chip's checked state, then asks the
 * editor to refresh its counts. While the editor is saving, the chip is forced back to whatever
 * the set says, so no selection changes slip in mid-save.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.util.AbstractCollection;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PackEditorFragment owner;
    public final Chip chip;
    /**
     * The id this chip stands for, boxed as an Integer when it is matched against selectedIds.
     */
    public final int value;

    public ChipCheckListener(PackEditorFragment packEditorFragment, Chip chip, int i) {
        this.owner = packEditorFragment;
        this.chip = chip;
        this.value = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PackEditorFragment packEditorFragment = this.owner;
        boolean z2 = packEditorFragment.saving;
        AbstractCollection abstractCollection = packEditorFragment.selectedIds;
        Chip chip = this.chip;
        int i = this.value;
        if (z2) {
            chip.setChecked(abstractCollection.contains(Integer.valueOf(i)));
            return;
        }
        Integer num = Integer.valueOf(i);
        if (z) {
            abstractCollection.add(num);
        } else {
            abstractCollection.remove(num);
        }
        // The chip icon shows only while the chip is unchecked.
        chip.setChipIconVisible(!z);
        packEditorFragment.updateCounts();
    }
}
