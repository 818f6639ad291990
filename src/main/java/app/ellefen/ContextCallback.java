package app.ellefen;

import android.webkit.JavascriptInterface;

import com.quaneren.JSArray;
import com.quaneren.JSValueType;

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

    /** console.log: the arguments, as text and apart by spaces, go to the console list. */
    @JavascriptInterface
    public void log(JSArray arguments) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < arguments.length(); i++) {
            line.append(i == 0 ? "" : " ").append(arguments.get(JSValueType.STRING, i));
        }
        owner.messages.add(line.toString());
    }

    /** A failed script assertion: its message goes to the console list. */
    public void error(String message) {
        owner.messages.add(message);
    }
}
