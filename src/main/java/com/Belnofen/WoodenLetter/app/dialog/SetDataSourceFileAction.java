/*
 * Sets a File as the audio dialog's data source in two steps, selected by kind. Kind 0 passes a
 * new kind-1 instance for the same file to AudioPlayerDialog.prepare. Kind 1 calls setDataSource
 * with the file's absolute path. Any exception, including a checked IOException, escapes unwrapped
 * through rethrowUnchecked.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import java.io.File;

import blocks.ResultSupplier;

import result.UnitResult;

public final class SetDataSourceFileAction implements ResultSupplier {
    public final File file;
    public final AudioPlayerDialog dialog;
    public final int kind;

    public SetDataSourceFileAction(AudioPlayerDialog audioPlayerDialog, File file, int i) {
        this.kind = i;
        this.dialog = audioPlayerDialog;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        File file = this.file;
        AudioPlayerDialog audioPlayerDialog = this.dialog;
        try {
            switch (i) {
                case 0:
                    audioPlayerDialog.prepare((kotlin.jvm.functions.Function0) new SetDataSourceFileAction(audioPlayerDialog, file, 1));
                    return UnitResult.INSTANCE;
                default:
                    audioPlayerDialog.getMediaPlayer().setDataSource(file.getAbsolutePath());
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
