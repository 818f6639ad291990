/*
 * Bundles an adapter with a diff configuration, a task executor and a copy-on-write listener list.
 * DispatchTask reaches the executor through the counter field to post each computed diff result,
 * so both classes share this one executor per observer.
 */
package app.adapter3;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.delegate.TypedDelegate;

import app.adapter2.ItemAdapter;

public final class AdapterObserver {

    public int version;
    public final ItemAdapter adapter;
    public final CopyOnWriteArrayList listeners;
    public final AsyncDifferConfig config;
    public final TypedDelegate listener;
    public final TaskExecutor counter;

    /**
     * @param adapter the adapter whose data is observed
     * @param config  Configuration for how to compute list differences.
     */
    public AdapterObserver(ItemAdapter adapter, AsyncDifferConfig config) {
        this.adapter = adapter;
        this.config = config;
        listener = new TypedDelegate(7, adapter);
        this.counter = new TaskExecutor(0);
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * Does nothing while no listener is registered. The copy-on-write iterator walks a snapshot,
     * so listeners added or removed during iteration don't affect it.
     */
    public final void dispatchPending() {
        Iterator iteration = listeners.iterator();
        if (!iteration.hasNext()) {
            return ;
        }
        Object next = iteration.next();
        if (next == null) {
            adapter.getData();
            throw null;
        }
        throw new ClassCastException();
    }
}
