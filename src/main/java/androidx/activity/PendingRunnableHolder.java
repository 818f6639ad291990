package androidx.activity;

/**
 * Holds one pending Runnable for DispatchRunnable's case 18, which runs it once and then clears
 * it. Nothing in the app creates one yet.
 */
public class PendingRunnableHolder {
    public Runnable runnable;
}
