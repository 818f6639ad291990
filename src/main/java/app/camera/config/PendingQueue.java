package app.camera.config;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * State of a pending piece of work that several callbacks share: the executor and listener it
 * runs with, the screen it belongs to, what it has produced so far and whether it is finished.
 */
public class PendingQueue {
    public ExecutorService executor;
    public Object listener;
    /** The screen that started the work. */
    public Object owner;
    public Object host;
    public Object target;
    public Object data;
    public Object snackbarHelper;
    public List<?> videoLinks;
    /** Set once the result has been handled, so a later cancel leaves the screen open. */
    public boolean done;
    public boolean handled;
    /** True while a share list is being prepared for the screen. */
    public boolean isLoading;
    /** The one save waiting to be written, and whether a write loop drains it now. */
    public Object pending;
    public boolean running;

    /** The share list is on screen: the result counts as handled. */
    public void onDialogShown(Object dialog) {
        done = true;
    }
}
