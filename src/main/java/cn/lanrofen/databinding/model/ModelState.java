package cn.lanrofen.databinding.model;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ModelState {
    private ModelState() {
    }

    public static int version() {
        return 0;
    }
}
