package gallery;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class GalleryTask {
    private GalleryTask() {
    }

    public static int sync() {
        return 0;
    }
}
