/*
 * Immutable holder of three strings; the constructor takes label, hint and key in that order,
 * which differs from the field order.
 */
package app.data;

public final class TextTriple {

    public final String hint;

    public final String label;

    public final String key;

    public TextTriple(String label, String hint, String key) {
        this.label = label;
        this.hint = hint;
        this.key = key;
    }
}
