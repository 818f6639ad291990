package androidx.lifecycle;

/**
 * A lifecycle owner whose events DispatchRunnable's case 24 sends with a delay: startedCount counts the
 * started screens and resumedCount the resumed ones; pauseSent and stopSent record that ON_PAUSE and ON_STOP
 * went out. Nothing in the app creates one yet.
 */
public class AppLifecycleOwner implements LifecycleOwner {
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent;
    public boolean stopSent;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
