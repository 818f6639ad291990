/*
 * Callback that receives payloads tagged with a request code, plus a finish signal.
 */
package app.core;

public interface ResultListener {

    void deliver(int requestCode, Object payload);

    void finish();
}
