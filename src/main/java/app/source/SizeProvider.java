/*
 * Declares a single method reporting an integer size.
 */
package app.source;

public interface SizeProvider {
    int getSize();
}
