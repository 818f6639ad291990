package com.Belnofen.WoodenLetter.app.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.Belnofen.WoodenLetter.util.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares a text or an image through the system's share sheet. An image is first written as a PNG
 * to the app's tmp folder and handed on through the app's file provider.
 */
public class ShareChooser {
    public final Activity activity;
    private CharSequence text;
    private Bitmap bitmap;

    public ShareChooser(Activity activity) {
        this.activity = activity;
    }

    public static ShareChooser create(Activity activity) {
        return new ShareChooser(activity);
    }

    public static ShareChooser newInstance(Activity activity) {
        return new ShareChooser(activity);
    }

    public ShareChooser setContent(CharSequence text) {
        this.text = text;
        return this;
    }

    public ShareChooser setData(CharSequence text) {
        return setContent(text);
    }

    public ShareChooser setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    /** Opens the share sheet; an image that cannot be written throws IllegalStateException. */
    public void shareWithChooser() {
        Intent send = new Intent(Intent.ACTION_SEND);
        if (bitmap != null) {
            File file = new File(FileHelper.getTmpFilePath("share_" + System.currentTimeMillis() + ".png"));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write the image to share", e);
            }
            send.setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, FileHelper.getFileUri(activity, file))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            send.setType("text/plain");
        }
        if (text != null) send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }

    /** As {@link #shareWithChooser()}, but a failure is shown as a toast instead of thrown. */
    public void shareWithToast() {
        try {
            shareWithChooser();
        } catch (ActivityNotFoundException | IllegalStateException e) {
            Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
        }
    }
}
