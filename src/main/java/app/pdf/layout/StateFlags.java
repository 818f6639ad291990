/*
 * Two mutable flags, enabled and finished, with no behaviour of their own.
 */
package app.pdf.layout;

public final class StateFlags {
    public boolean enabled;
    public boolean finished;
}
