/*
 * Validity check; PrintListItem and PrintRequest stop their work once it returns false.
 */
package app.pdf.layout;

public interface Authority {
    boolean isValid();
}
