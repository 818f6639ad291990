package app.adapter3;

import app.task.PostedTask;

import androidx.recyclerview.widget.OooO0o_2;
import androidx.recyclerview.widget.o0OoOo0_2;

import java.util.List;

/**
 * Computes a diff and hands the result to the owner's executor.
 */
public final class DispatchTask implements Runnable {

    public final AdapterObserver owner;
    public final List oldItems;
    public final List newItems;
    public final int position;

    public DispatchTask(AdapterObserver owner, List oldItems, List newItems, int position) {
        this.owner = owner;
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.position = position;
    }

    @Override
    public void run() {
        // The diff is computed on the thread that runs this task, and only its result is posted to
        // the owner's counter.
        final o0OoOo0_2 result = OooO0o_2.OooO0OO(new OooO0o_2(this, 1));
        // hand the result to the owner's executor
        owner.counter.execute(new PostedTask(this, 16, result));
    }
}
