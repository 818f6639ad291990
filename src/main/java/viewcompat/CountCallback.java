package viewcompat;

/** Content (text, images, uris) received by a view. */
public final class CountCallback {
    public final Object content;

    public CountCallback(Object content) {
        this.content = content;
    }
}
