package net.selviro;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;

import java.io.InputStream;

import app.cache.key.ObjectKey;

import load.Options;

/**
 * A general purpose {@link ModelLoader} for loading data from android asset
 * {@link Uri}s.
 *
 * @param <Data> The type of the data extracted from the asset {@link Uri} (generally an
 *               {@link InputStream} or {@link ParcelFileDescriptor}).
 */
public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {

    private static final int PREFIX_LENGTH = "file:///android_asset/".length();

    private final AssetManager assets;
    private final AssetFetcherFactory<Data> fetcherFactory;

    public AssetUriLoader(AssetManager assets, AssetFetcherFactory<Data> factory) {
        this.assets = assets;
        this.fetcherFactory = factory;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(
            @NonNull Uri uri, int width, int height, @NonNull Options options) {
        // This cuts the first 22 chars off the path, which leaves just the filename (the part after
        // android_asset/) which is required for AssetManager.
        String assetPath = uri.toString().substring(PREFIX_LENGTH);
        // The cache key is the whole uri, not the trimmed path. The fetcher gets the path relative
        // to the asset root.
        return new ModelLoader.LoadData<>(new ObjectKey(uri), fetcherFactory.createFetcher(assets, assetPath));
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    /**
     * Factory for producing {@link DataFetcher}s of {@link InputStream}s from asset
     * {@link Uri}.
     */
    public static class AssetStreamFactory implements ModelLoaderFactory<Uri, InputStream>, AssetFetcherFactory<InputStream> {
        /**
         * This manager is handed to every loader the factory builds.
         */
        private final AssetManager assets;

        public AssetStreamFactory(AssetManager assets) {
            this.assets = assets;
        }

        @Override
        public DataFetcher<InputStream> createFetcher(AssetManager assets, String path) {
            return new StreamAssetPathFetcher(assets, path);
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The factory passes itself as the fetcher factory, so every loader it builds makes
            // stream fetchers.
            return new AssetUriLoader<>(assets, this);
        }
    }

    /**
     * Factory for producing {@link DataFetcher}s of {@link ParcelFileDescriptor}s from asset
     * {@link Uri}.
     */
    public static class AssetParcelFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, AssetFetcherFactory<ParcelFileDescriptor> {
        private final AssetManager assets;

        public AssetParcelFactory(AssetManager assets) {
            this.assets = assets;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> createFetcher(AssetManager assets, String path) {
            // Uses the manager passed in, not this factory's field.
            return new FileDescriptorAssetPathFetcher(assets, path);
        }

        @NonNull
        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // Every loader built here makes file-descriptor fetchers.
            return new AssetUriLoader<>(assets, this);
        }
    }

    /**
     * An interface for fetching data from asset {@link Uri}.
     *
     * @param <Data> The type of the data extracted from the {@link Uri}.
     */
    public interface AssetFetcherFactory<Data> {
        DataFetcher<Data> createFetcher(AssetManager assets, String path);
    }
}
