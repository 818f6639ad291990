/*
 * A download is set up with setUrl and setOutputFile or setFile, then run by start. start calls
 * download, wraps the byte count it returns in a DownloadTaskInfo for onComplete, and sends any
 * Throwable to onError. url and file are the only state, and both must be set before start.
 */
package com.Belnofen.WoodenLetter.services.download;

import androidx.annotation.NonNull;

import com.Belnofen.WoodenLetter.services.HttpClientFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL into a file on the calling thread (callers run it off the main thread) and
 * reports progress in percent, the error, or the finished file.
 */
public final class DownloadTask {
    /**
     * Must be set before start.
     */
    private String url;
    private File file;

    /** Progress and result of a download. */
    public interface DownloadCallback {
        void onProgress(int percent);

        void onError(@NonNull Throwable t);

        void onComplete(@NonNull DownloadTaskInfo info);
    }

    /** The same reports for listeners that take the finished download as a {@link DownloadInfo}. */
    public interface DownloadListener2 {
        void onProgress(int progress);

        void onError(@NonNull Throwable error);

        void onComplete(@NonNull DownloadInfo info);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOutputFile(File file) {
        this.file = file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    /** Downloads now; every outcome, errors included, goes to [callback]. */
    public void start(DownloadCallback callback) {
        // Catching Throwable means runtime errors also end in onError, including an exception
        // thrown by onComplete itself, since that call sits inside the try.
        try {
            long size = download(callback);
            callback.onComplete(new DownloadTaskInfo(file, size));
        } catch (Throwable t) {
            callback.onError(t);
        }
    }

    private long download(DownloadCallback callback) throws IOException {
        // getParentFile is null for a bare name such as "a.zip", so no directory is created and
        // the file is opened relative to the working directory.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = HttpClientFactory.getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            // This throws before the FileOutputStream is opened, so a failed response leaves an
            // existing file at that path untouched.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            // OkHttp gives -1 when the length is unknown, and then no progress is reported at all.
            long total = body.contentLength();
            long written = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    if (total > 0) {
                        // The long product comes before the division. With 4096 written of 10000,
                        // 409600/10000 gives 40. Computing written/total*100 instead would give 0.
                        // onProgress fires only when the whole percent changes.
                        int percent = (int) (written * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            callback.onProgress(percent);
                        }
                    }
                }
            }
            // This is the number of bytes actually written, which need not equal the announced
            // content length.
            return written;
        }
    }
}
