package pdflayout;

/** A job that can be cancelled; its writes check it and stop once it is. */
public interface ErrorLog {
    /** Throws once the job is cancelled. */
    void checkCancelled();
}
