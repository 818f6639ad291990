package org.apache.mina.proxy.handlers.socks;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    /** Finds a view by id in an activity, dialog or view. */
    public static View findViewById(Object holder, int id) {
        if (holder instanceof Activity) return ((Activity) holder).findViewById(id);
        if (holder instanceof Dialog) return ((Dialog) holder).findViewById(id);
        return holder instanceof View ? ((View) holder).findViewById(id) : null;
    }
}
