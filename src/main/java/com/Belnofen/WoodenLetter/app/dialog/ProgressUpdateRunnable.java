/*
 * Runnable that writes a fixed message into a ProgressDialogHolder when run, so the update can be
 * posted to the thread that owns its views.
 */
package com.Belnofen.WoodenLetter.app.dialog;

public final class ProgressUpdateRunnable implements Runnable {
    public final ProgressDialogHolder holder;
    public final int kind;
    public final String message;

    public ProgressUpdateRunnable(ProgressDialogHolder holder, String message, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void run() {
        // Every kind value ends in the same setMessage call.
        switch (kind) {
            case 0:
                holder.setMessage(message);
                break;
            default:
                holder.setMessage(message);
                break;
        }
    }
}
