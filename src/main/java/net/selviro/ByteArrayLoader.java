package net.selviro;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.cache.key.ObjectKey;

import load.DataSource;
import load.Options;

/**
 * Model loader for byte arrays.
 *
 * @param <Data> The type of data that will be returned to Glide.
 */
public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {

    /**
     * Turns the raw bytes into the requested type. One decoder is shared by every fetcher this
     * loader creates.
     */
    private final ByteArrayDecoder<Data> fetcherFactory;

    public ByteArrayLoader(ByteArrayDecoder<Data> fetcherFactory) {
        this.fetcherFactory = fetcherFactory;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(
            @NonNull byte[] model, int width, int height, @NonNull Options options) {
        // The key wraps the array reference. byte[] equality is identity-based, so the same
        // contents in a new array do not match.
        return new ModelLoader.LoadData<>(
                new ObjectKey(model),
                new ByteArrayFetcher<>(model, fetcherFactory));
    }

    @Override
    public boolean handles(@NonNull byte[] model) {
        // Every byte array is accepted, including an empty one.
        return true;
    }

    /**
     * Factory for loading {@link InputStream}s from byte arrays.
     */
    public static class ByteArrayStreamFactory implements ModelLoaderFactory<byte[], InputStream> {

        @NonNull
        @Override
        public ModelLoader<byte[], InputStream> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<>(new ByteArrayDecoder<InputStream>() {

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream decode(byte[] data) {
                    // Wraps the array without copying, so later changes to it show in the stream.
                    return new ByteArrayInputStream(data);
                }
            });
        }
    }

    /**
     * Factory for loading {@link ByteBuffer}s from byte arrays.
     */
    public static class ByteArrayBufferFactory
            implements ModelLoaderFactory<byte[], ByteBuffer> {
        @NonNull
        @Override
        public ModelLoader<byte[], ByteBuffer> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<>(new ByteArrayDecoder<ByteBuffer>() {

                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer decode(byte[] model) {
                    // Shares the array, so writes through the buffer change the model and the
                    // reverse.
                    return ByteBuffer.wrap(model);
                }
            });
        }
    }

    /**
     * Fetches decoded data from a byte array.
     *
     * @param <Data> The type of the data returned by this fetcher.
     */
    private static class ByteArrayFetcher<Data> implements DataFetcher<Data> {

        private final byte[] data;
        private final ByteArrayDecoder<Data> decoder;

        ByteArrayFetcher(byte[] data, ByteArrayDecoder<Data> decoder) {
            this.data = data;
            this.decoder = decoder;
        }

        @Override
        public void loadData(
                @NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            // Decoding runs synchronously inside loadData. There is nothing to cancel or release,
            // which is why the methods below are empty.
            callback.onDataReady(decoder.decode(data));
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
        public Class<Data> getDataClass() {
            return decoder.getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // LOCAL because the bytes are already in memory.
            return DataSource.LOCAL;
        }
    }

    /**
     * Decodes data from a byte array.
     *
     * @param <Data> The type of data that will be returned to Glide.
     */
    public interface ByteArrayDecoder<Data> {
        Class<Data> getDataClass();

        Data decode(byte[] data);
    }
}
