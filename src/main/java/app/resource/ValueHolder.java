/*
 * Declares a single-method supplier; Leases uses one as cache factory.
 */
package app.resource;

public interface ValueHolder {
    Object getValue();
}
