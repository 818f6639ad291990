package pdf;

/** A print job that can be cancelled; its steps check it and stop once it is. */
public interface ErrorLog {
    void cancel();

    /** Throws a CancellationException once the job is cancelled. */
    void ensureActive();
}
