/*
 * Reacts to checks in a toggle button group by switching the bookkeeping controller between two
 * modes, then notifying the controller's selection callback and refilling its categories.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.List;

public final class ActionState implements o00OooOo.o000O00O_2 {
    public final BookkeepingBudgetController controller;
    public final List modes;

    public ActionState(BookkeepingBudgetController controller, List modes) {
        this.controller = controller;
        this.modes = modes;
    }

    @Override
    public final void OooO00o(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Unchecks are ignored, so only the button that became checked changes the mode.
        if (isChecked) {
            // Mode 1 when the second button is checked, otherwise mode 0
            int mode = checkedId == ((Number) this.modes.get(1)).intValue() ? 1 : 0;
            // The mode is stored on the controller before the callback and the category refill
            // run.
            BookkeepingBudgetController controller = this.controller;
            controller.mode = mode;
            controller.selectionSource.invoke(mode, null);
            controller.populateCategories(null);
        }
    }
}
