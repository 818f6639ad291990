package app.learning;

import android.view.View;

import java.util.List;

/**
 * The types of owner and payload depend on kind. A mismatch throws ClassCastException at the cast.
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
            default:
                {
                    // For other kinds, the owner is a FavoriteDragController and the payload is
                    // the view to drag.
                    com.Belnofen.WoodenLetter.ui.shell.FavoriteDragController controller = (com.Belnofen.WoodenLetter.ui.shell.FavoriteDragController) owner;
                    android.view.View dragView = (android.view.View) payload;
                    // Dragging starts only when the container has more than one child. With a
                    // single child, the position is handed to dailyHelper instead.
                    if (controller.container.getChildCount() > 1) {
                        controller.startDrag(dragView);
                    } else {
                        controller.dailyHelper.invoke(index);
                    }
                    return true;
                }
        }
        // Returning true marks the long click as consumed, so no ordinary click follows it.
        return true;
    }
}
