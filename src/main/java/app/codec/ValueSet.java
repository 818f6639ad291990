/*
 * Mutable holder for four public String fields, none of them null when constructed.
 */
package app.codec;

public final class ValueSet {
    public String first = "";
    public String second = "";
    public String third = "";
    public String fourth = "";
}
