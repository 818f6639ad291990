package app.ellefen;

import androidx.lifecycle.ViewModel;

import com.quaneren.JSContext;
import com.quaneren.QuickJS;

import java.util.ArrayList;

import app.livedata.ListLiveData;

/**
 * View model holding a QuickJS engine, its current context and an observable list.
 */
public final class ScriptViewModel extends ViewModel {

    /** Observable list, initially empty. */
    public final ListLiveData messages = new ListLiveData();

    /** Current JS context; replaced by {@link #createContext()}. */
    public JSContext context;

    /** QuickJS engine used to create contexts. */
    public QuickJS engine;

    public ScriptViewModel() {
        // Holds an empty list from the start, not an unset value.
        messages.setValue(new ArrayList());
    }

    /**
     * Closes the previous JS context, creates a new one and registers a {@link ContextCallback}.
     */
    public final void createContext() {
        final JSContext previous = context;
        // The old context is closed even when no new one can be made, so context never points at a
        // closed one.
        if (previous != null) previous.close();

        final QuickJS currentEngine = engine;
        // With no engine, context becomes null and no callback is registered.
        context = currentEngine != null ? currentEngine.createContext() : null;

        final JSContext current = context;
        if (current != null) {
            current.addJavascriptInterface(new ContextCallback(this));
        }
    }
}
