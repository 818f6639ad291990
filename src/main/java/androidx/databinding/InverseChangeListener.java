package androidx.databinding;

/**
 * The inverse-binding listener of the app's binding classes, which handle a change in handleChange;
 * data binding's own adapters call it as onChange.
 */
public interface InverseChangeListener extends InverseBindingListener {
    void handleChange();

    @Override
    default void onChange() {
        handleChange();
    }
}
