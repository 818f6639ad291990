/*
 * Holds a context, an action handler and an integer selector, and on each invoke passes the
 * context and handler to one of two static actions, chosen by a fixed arithmetic test on the
 * selector.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

import android.content.Context;

public final class DispatchingCallable implements blocks.ResultSupplier {
    public final Context context;
    public final int selector;
    public final blocks.ActionHandler handler;

    /**
     * The handler argument comes before the selector, unlike the field order.
     */
    public DispatchingCallable(Context context, blocks.ActionHandler invokeHandler, int selector) {
        this.selector = selector;
        this.context = context;
        this.handler = invokeHandler;
    }

    @Override
    public final Object invoke() {
        // The selector is scrambled; exactly one scrambled value picks the alternative action
        if (((this.selector ^ 0xffffae20) * 23311 + 3816 ^ 0x3127) == -488598545) {
            return SelectedAction.run(this.context, this.handler);
        }
        // Any selector that fails the test falls through to here.
        return DefaultAction.run(this.context, this.handler);
    }
}
