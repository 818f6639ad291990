/*
 * When a dialog is cancelled, this recycles the bitmap and deletes the temporary file that was
 * paired with it.
 */
package com.Belnofen.WoodenLetter.program.textutils;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import java.io.File;

public final class TempBitmapCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Must be non-null, because onCancel calls isRecycled on it without checking.
     */
    public final Bitmap bitmap;
    public final File file;

    public TempBitmapCancelListener(Bitmap bitmap, File tmpFile) {
        this.bitmap = bitmap;
        this.file = tmpFile;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Bitmap resource = this.bitmap;
        // A bitmap that was already recycled is left alone.
        if (!resource.isRecycled()) {
            resource.recycle();
        }
        file.delete();
    }
}
