/*
 * Declares a single-method callback that receives one untyped object.
 */
package app.resource;

public interface Callback {
    void accept2(Object obj);
}
