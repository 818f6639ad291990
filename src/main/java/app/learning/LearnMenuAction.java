/*
 * Menu action on the learning activity: kind 0 opens a two-item list to choose between add and
 * subtract, and any other kind sets the current data's operation to the stored index and refreshes
 * the screen.
 */
package app.learning;

import com.Belnofen.WoodenLetter.R;

import app.result.UnitResult;

import blocks.ResultSupplier;

public final class LearnMenuAction implements ResultSupplier {
    public final int kind;
    public final app.learning.LearningActivity owner;
    public final int index;

    public LearnMenuAction(int kind, int index, app.learning.LearningActivity owner) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        app.learning.LearningActivity activity = owner;
        if (kind == 0) {
            app.learning.LearnDialogBuilder builder = new app.learning.LearnDialogBuilder(activity);
            // The two labels are read from learn_add and learn_subtract, and a
            // MemberDialogClickListener of kind 0 handles the pick.
            builder.setItems((CharSequence[]) new String[]{activity.getStr(R.string.learn_add),
                    activity.getStr(R.string.learn_subtract)}, new MemberDialogClickListener(activity, 0));
            builder.show();
        } else {
            // index is used only on this path; the change is followed by clearResults and
            // rebuildViews, the same refresh used after grid edits.
            activity.currentData().setOperation(index);
            activity.clearResults();
            activity.rebuildViews();
        }
        return UnitResult.INSTANCE;
    }
}
