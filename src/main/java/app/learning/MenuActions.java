/*
 * Kind 0 builds a single-choice instrument dialog; kinds 2, 3 and 4 and the default branch call
 * showSettingsDialog with the four combinations of its two flags; kind 5 opens the paste dialog
 * for the current tab; kinds 6 to 8 copy the result; kind 9 opens the dimensions dialog on the
 * grid; kind 10 blanks every cell and refreshes.
 */
package app.learning;

import com.Belnofen.WoodenLetter.R;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import app.finance.OptionClickListener;

import app.result.UnitResult;

import blocks.ResultSupplier;

/**
 * Menu commands on LearningActivity, chosen by kind. Every kind returns UnitResult.INSTANCE. The
 * permission kinds (1 and 11) are not in this build: nothing passes them.
 */
public final class MenuActions implements ResultSupplier {
    public final int kind;
    public final app.learning.LearningActivity owner;

    public MenuActions(app.learning.LearningActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Dialog position i shows labels[i], and the same array goes to the click
                    // listener, so the order must stay aligned with the instrument kinds.
                    int[] labels = {R.string.learn_none, R.string.learn_bound, R.string.learn_resolution,
                            R.string.learn_certificate};
                    app.learning.LearningActivity activity = owner;
                    app.learning.LearnDialogBuilder builder = new app.learning.LearnDialogBuilder(activity);
                    builder.setTitle(R.string.learn_instrument);
                    java.util.ArrayList list = new java.util.ArrayList(4);
                    for (int i = 0; i < 4; i++) {
                        list.add(activity.getStr(labels[i]));
                    }
                    // The checked row is the instrument kind plus one, so kind -1 checks
                    // learn_none at position 0 and kind 2 checks learn_certificate at position 3.
                    builder.setSingleChoiceItems((CharSequence[]) list.toArray(new String[0]),
                            activity.currentData().getInstrumentKind() + 1,
                            new OptionClickListener(activity, 6, labels));
                    builder.setNegativeButton(R.string.learn_cancel, null);
                    builder.show();
                    break;
                }
            case 2:
                // The flags map as kind 2 to (false, true), kind 3 to (true, false), kind 4 to
                // (true, true) and the default branch to (false, false).
                owner.showSettingsDialog(false, true);
                break;
            case 3:
                owner.showSettingsDialog(true, false);
                break;
            case 4:
                owner.showSettingsDialog(true, true);
                break;
            case 5:
                {
                    app.learning.LearningActivity activity = owner;
                    // Tab 0 opens the paste dialog with "measure" and any other tab with "fit".
                    activity.showPasteDialog(activity.currentData().getTab() == 0 ? "measure" : "fit");
                    break;
                }
            case 6:
                // Kinds 6, 7 and 8 all make this same copyResult call.
                owner.copyResult();
                break;
            case 7:
                owner.copyResult();
                break;
            case 8:
                owner.copyResult();
                break;
            case 9:
                {
                    app.learning.LearningActivity activity = owner;
                    // Passes true for the flag where GridActions kind 1 passes false.
                    activity.showDimensionsDialog(activity.grid(), true);
                    break;
                }
            case 10:
                {
                    app.learning.LearningActivity activity = owner;
                    // Empties each cell in place without changing row or column counts, then
                    // refreshes the same way as GridActions kind 2.
                    for (List<String> list : activity.grid()) {
                        Iterator iterator = CollectionsKt.getIndices(list).iterator();
                        while (iterator.hasNext()) {
                            list.set(((IntIterator) iterator).nextInt(), "");
                        }
                    }
                    activity.clearResults();
                    activity.rebuildViews();
                    break;
                }
            default:
                // Reached by kinds 1 and 11 and by any kind without a case.
                owner.showSettingsDialog(false, false);
                break;
        }
        return UnitResult.INSTANCE;
    }
}
