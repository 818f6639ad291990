/*
 * Holds one item's title, tag, summary and URL as public mutable fields with no checks.
 */
package app.model;

public class ItemInfo {
    public String title;
    public String tag;
    public String summary;
    public String URL;
}
