/*
 * Immutable title and subtitle pair with an enabled flag.
 */
package app.pair;

public final class NameFlag {
    public final String title;
    public final String subtitle;
    public final boolean enabled;

    public NameFlag(String title, String subtitle, boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
    }
}
