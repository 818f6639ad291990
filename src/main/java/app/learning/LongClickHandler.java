package app.learning;

import android.view.View;

import java.util.List;

/**
 * The types of owner and payload depend on kind. A mismatch throws ClassCastException at the cast.
 * The favourites' drag kind is not in this build: nothing passes it, and its controller has no
 * helper for a single child.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final int position;
    public final Object owner;
    public final Object payload;
    public final int kind;

    public LongClickHandler(Object owner, Object payload, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        int index = position;
        switch (kind) {
            // Kinds 0 and 1 behave the same: the owner is the activity and the payload is the row
            // list.
            case 0:
                {
                    app.learning.LearningActivity activity = (app.learning.LearningActivity) owner;
                    List list = (List) payload;
                    activity.showRowActions(index, list);
                    break;
                }
            case 1:
                {
                    app.learning.LearningActivity activity = (app.learning.LearningActivity) owner;
                    List list = (List) payload;
                    activity.showRowActions(index, list);
                    break;
                }
        }
        // Returning true marks the long click as consumed, so no ordinary click follows it.
        return true;
    }
}
