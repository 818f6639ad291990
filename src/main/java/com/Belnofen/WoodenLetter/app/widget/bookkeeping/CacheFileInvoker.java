/*
 * Wraps a cache file, a context and a fixed selector so that a one-argument callback is forwarded
 * as a String to a widget-manager or a dialog handler.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

import android.content.Context;

import java.io.File;

public final class CacheFileInvoker implements blocks.ActionHandler {

    public final Context appContext;

    public final File cacheFile;

    public final int selector;

    /**
     * The argument is cast to String, so any other non-null type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object object) {
        // Selector 0 goes to the widget manager, every other value to the dialogs
        if (selector == 0) {
            return BookkeepingWidgetManager.onDatabasesChanged(cacheFile, appContext, (String) object);
        }
        return BookkeepingDialogs.handleFileAction(cacheFile, appContext, (String) object);
    }

    /**
     * All fields are final, so the chosen handler never changes after construction.
     */
    public CacheFileInvoker(File file, Context context, int i) {
        selector = i;
        cacheFile = file;
        appContext = context;
    }
}
