package androidx.databinding;

/**
 * The inverse-binding listener of the app's binding classes, which handle a change in OooO00o;
 * data binding's own adapters call it as onChange.
 */
public interface InverseChangeListener extends InverseBindingListener {
    void OooO00o();

    @Override
    default void onChange() {
        OooO00o();
    }
}
