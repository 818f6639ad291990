package androidx.lifecycle;

/**
 * A lifecycle owner whose events DispatchRunnable's case 24 sends with a delay: Oooo0o counts the
 * started screens and Oooo0oO the resumed ones; Oooo0oo and Oooo record that ON_PAUSE and ON_STOP
 * went out. Nothing in the app creates one yet.
 */
public class AppLifecycleOwner implements LifecycleOwner {
    public int Oooo0o;
    public int Oooo0oO;
    public boolean Oooo0oo;
    public boolean Oooo;
    public final LifecycleRegistry OoooO0 = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return OoooO0;
    }
}
