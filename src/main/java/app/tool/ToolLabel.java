/*
 * Mutable holder that pairs a string key with a title and an icon.
 */
package app.tool;

import android.graphics.drawable.Drawable;

public final class ToolLabel {

    public String key;
    public CharSequence title;
    public Drawable icon;

}
