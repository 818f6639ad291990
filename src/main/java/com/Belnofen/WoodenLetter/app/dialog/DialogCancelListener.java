/*
 * Serves as a dialog cancel listener for three unrelated targets, chosen by kind. Kind 0 asks an
 * AudioPlayerDialog to run a MediaControllerAction of kind 0 and kind 1 runs a MultiTaskRunnable.
 * Any other kind treats the target as a PendingQueue and may finish its owner.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import app.camera.config.PendingQueue;

import android.content.DialogInterface;

import app.capture.MultiTaskRunnable;

import com.Belnofen.WoodenLetter.program.thirdpartyutils.ZhihuVideoActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in onCancel throws ClassCastException.
     */
    public final Object target;

    public DialogCancelListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                // MediaControllerAction kind 0 releases the dialog's player and returns early if
                // it is already released, so a second cancel does nothing.
                AudioPlayerDialog dialog = (AudioPlayerDialog) this.target;
                // The release is handed to the dialog's runOnMainThread rather than run here.
                dialog.runOnMainThread((kotlin.jvm.functions.Function0) new MediaControllerAction(dialog, 0));
                return;
            }
            case 1:
                ((MultiTaskRunnable) this.target).run();
                return;
            default: {
                PendingQueue queue = (PendingQueue) this.target;
                // Finishes the owning activity unless a share is being prepared.
                if (!queue.isLoading) {
                    ((ZhihuVideoActivity) queue.owner).finish();
                }
                return;
            }
        }
    }
}
