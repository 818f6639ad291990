package app.ui.attrs;

/**
 * Result indices follow these array orders, so keep any readers in step with them.
 */
public abstract class AttrIds {
    // android:name, android:id, android:tag
    public static final int[] layoutAttrs = {16842755, 16842960, 16842961};
    // android:name, android:tag
    public static final int[] styleAttrs = {16842755, 16842961};
}
