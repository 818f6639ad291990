package util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.Belnofen.WoodenLetter.util.FileHelper;
import com.litesuits.common.utils.BitmapUtil;

import java.io.File;

/**
 * Shares a picture as an image file: the built task writes the bitmap to the file when it is not
 * there yet (off the UI thread), then opens the system share sheet for it; the progress listener
 * shows the bar meanwhile.
 */
public class ShareTaskBuilder {
    private final Activity activity;
    private Bitmap bitmap;
    private File file;
    private ShareProgressListener progressListener;

    public ShareTaskBuilder(Activity activity) {
        this.activity = activity;
    }

    public ShareTaskBuilder setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public ShareTaskBuilder setFile(File file) {
        this.file = file;
        return this;
    }

    public ShareTaskBuilder setProgressListener(ShareProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public Thread build() {
        return new Thread(() -> {
            if (progressListener != null) progressListener.onProgress(true);
            if (!file.exists() && bitmap != null) BitmapUtil.saveBitmap(bitmap, file);
            activity.runOnUiThread(() -> {
                Intent send = new Intent(Intent.ACTION_SEND)
                        .setType("image/png")
                        .putExtra(Intent.EXTRA_STREAM, FileHelper.getFileUri(activity, file))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(send, null));
                if (progressListener != null) progressListener.onProgress(false);
            });
        });
    }

    /** Shows the progress bar while the share task runs. */
    public static class ShareProgressListener {
        private final Activity activity;
        private final ProgressBar progressBar;

        public ShareProgressListener(Activity activity, ProgressBar progressBar) {
            this.activity = activity;
            this.progressBar = progressBar;
        }

        public void onProgress(boolean running) {
            activity.runOnUiThread(() -> progressBar.setVisibility(running ? View.VISIBLE : View.GONE));
        }
    }
}
