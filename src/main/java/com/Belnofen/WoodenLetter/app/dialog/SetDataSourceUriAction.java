/*
 * Sets a Uri as the audio dialog's data source in two steps, selected by kind. Kind 0 passes a new
 * kind-1 instance for the same Uri to AudioPlayerDialog.prepare. Kind 1 calls setDataSource with
 * the dialog's host and the Uri. Any exception, including a checked IOException, escapes unwrapped
 * through rethrowUnchecked.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.net.Uri;

import blocks.ResultSupplier;

import result.UnitResult;

public final class SetDataSourceUriAction implements ResultSupplier {
    public final Uri uri;
    public final AudioPlayerDialog dialog;
    public final int kind;

    public SetDataSourceUriAction(AudioPlayerDialog audioPlayerDialog, Uri uri, int i) {
        this.kind = i;
        this.dialog = audioPlayerDialog;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Uri uri = this.uri;
        AudioPlayerDialog audioPlayerDialog = this.dialog;
        try {
            switch (i) {
                case 0:
                    audioPlayerDialog.prepare((kotlin.jvm.functions.Function0) new SetDataSourceUriAction(audioPlayerDialog, uri, 1));
                    return UnitResult.INSTANCE;
                default:
                    // The Uri form of setDataSource needs a Context to resolve the Uri, which
                    // getHost supplies.
                    audioPlayerDialog.getMediaPlayer().setDataSource(audioPlayerDialog.getHost(), uri);
                    return UnitResult.INSTANCE;
            }
        } catch (Throwable th) {
            // rethrowUnchecked always throws, so this throw is never reached; it only lets invoke
            // end without a return value.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is, with no
        // wrapper.
        throw (T) thrown;
    }
}
