/*
 * Glide loader that turns a File model into a ByteBuffer. The factory builds a stateless loader.
 * For each request, the loader pairs an ObjectKey of the file with a fetcher. The fetcher reads
 * the whole file through ByteBufferUtil and hands the buffer, or the IOException, to Glide's
 * callback. It reports the data as local.
 */
package net.selviro;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import app.cache.key.ObjectKey;

import load.DataSource;
import load.Options;

import util.ByteBufferUtil;

public class FileBufferLoader implements ModelLoader<File, ByteBuffer> {
    @Override
    public ModelLoader.LoadData<ByteBuffer> buildLoadData(
            @NonNull File file, int width, int height, @NonNull Options options) {
        // The file itself is the cache key, so requests for equal File objects share one key.
        return new ModelLoader.LoadData<>(new ObjectKey(file), new FileBufferFetcher(file));
    }

    @Override
    public boolean handles(@NonNull File file) {
        // Accepts every File; a missing or unreadable one fails only when loadData runs.
        return true;
    }

    public static class FileBufferFactory implements ModelLoaderFactory<File, ByteBuffer> {
        @NonNull
        @Override
        public ModelLoader<File, ByteBuffer> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            // Builds a new loader on each call; the loader holds no state.
            return new FileBufferLoader();
        }
    }

    private static final class FileBufferFetcher implements DataFetcher<ByteBuffer> {
        private final File file;

        FileBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public void loadData(
                @NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super ByteBuffer> callback) {
            try {
                // The whole file arrives in one callback, and cancel has no effect on this read.
                callback.onDataReady(ByteBufferUtil.fromFile(file));
            } catch (IOException e) {
                // Logging depends on the tag's log level, but onLoadFailed is called either way.
                if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
                    Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                }
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
