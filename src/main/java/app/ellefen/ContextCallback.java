package app.ellefen;

import handle.DisposableHandle;

/**
 * Object handed to the JS context, keeping a reference to its view model.
 */
public final class ContextCallback extends DisposableHandle {
    /**
     * Each new context gets its own instance, whose only state is this link to the view model.
     */
    public final ScriptViewModel owner;

    public ContextCallback(final ScriptViewModel owner) {
        this.owner = owner;
    }

    /** A failed script assertion: its message goes to the console list. */
    public void error(String message) {
        owner.messages.add(message);
    }
}
