/*
 * Mutable boolean holder that can be passed by reference, so a change made by a callee is visible
 * to the caller.
 */
package app.geom;

public final class Flag {
    public boolean value;
}
