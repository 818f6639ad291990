/*
 * BitmapSaver is a builder. It is made with an activity, then given files and bitmaps that are
 * paired by index, and optionally media scanning and a callback. After that, save() starts a new
 * thread. The worker thread writes each pair, then scans the files if asked, then posts exactly
 * one of onSaved or onError to the activity's UI thread.
 */
package app.util4;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.Belnofen.WoodenLetter.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Saves bitmaps to files on a worker thread: each bitmap goes to the file at the same position,
 * as PNG for a ".png" name and as JPEG otherwise. The callback runs on the UI thread.
 */
public class BitmapSaver {
    /**
     * Used only for JPEG output; a ".png" file is always compressed with quality 100.
     */
    public static final int JPEG_QUALITY = 95;

    /** Told the outcome of a save. */
    public interface Callback {
        void onSaved(List<File> files);

        void onError(Exception error);
    }

    /** Hides the progress view, then tells where the image went or what failed. */
    public static class UiSaveCallback implements Callback {
        public final Activity activity;
        public final View progressView;

        public UiSaveCallback(Activity activity, View progressView) {
            this.activity = activity;
            this.progressView = progressView;
        }

        @Override
        public void onSaved(List<File> files) {
            progressView.setVisibility(View.GONE);
            // Only the first file is named, so a save of several files reports one location; an
            // empty list reports an empty location.
            String where = files.isEmpty() ? "" : AppFileUtils.stripAppDirPrefix(files.get(0).getAbsolutePath());
            Toast.makeText(activity, activity.getString(R.string.file_save_image_success, where), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(Exception error) {
            progressView.setVisibility(View.GONE);
            Toast.makeText(activity, error.toString(), Toast.LENGTH_LONG).show();
        }
    }

    public final Activity activity;
    /**
     * Both lists start empty. A save() with neither setter called passes the size check, writes
     * nothing and reports success with an empty list.
     */
    private List<File> files = List.of();
    private List<Bitmap> bitmaps = List.of();
    private boolean mediaScan;
    private Callback callback;

    public BitmapSaver(Activity activity) {
        this.activity = activity;
    }

    public BitmapSaver setFiles(File... files) {
        // Arrays.asList wraps the varargs array itself, giving a fixed-size list.
        this.files = Arrays.asList(files);
        return this;
    }

    public BitmapSaver setBitmaps(Bitmap... bitmaps) {
        this.bitmaps = Arrays.asList(bitmaps);
        return this;
    }

    /** Also lets the media store index the saved files. */
    public BitmapSaver enableMediaScan() {
        mediaScan = true;
        return this;
    }

    public BitmapSaver setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void save() {
        new Thread(() -> {
            try {
                // Checked before any write, so a mismatch writes nothing. For example, two files
                // and one bitmap go straight to onError.
                if (files.size() != bitmaps.size()) throw new IllegalArgumentException("One file for each bitmap is needed");
                // The first failure stops the loop; files already written stay on disk and the
                // exception reaches onError.
                for (int i = 0; i < files.size(); i++) write(bitmaps.get(i), files.get(i));
                // Scanning runs only after every write succeeded.
                if (mediaScan) for (File file : files) AppFileUtils.scanFile(file);
                if (callback != null) activity.runOnUiThread(() -> callback.onSaved(files));
            } catch (IOException | RuntimeException e) {
                if (callback != null) activity.runOnUiThread(() -> callback.onError(e));
            }
        }).start();
    }

    private static void write(Bitmap bitmap, File file) throws IOException {
        File parent = file.getParentFile();
        // A file with no parent (a bare relative name) skips this check.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("Cannot create " + parent);
        // For example, "photo.PNG" is written as PNG, while "photo.jpg" and "photo" are written as
        // JPEG.
        boolean png = file.getName().toLowerCase().endsWith(".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false result from compress becomes an IOException so the caller gets onError;
            // try-with-resources still closes the stream, which can leave a partial file.
            if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, png ? 100 : JPEG_QUALITY, out)) {
                throw new IOException("Cannot encode " + file.getName());
            }
        }
    }
}
