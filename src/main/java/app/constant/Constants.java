/*
 * Holds one shared TaggedHolder, built with the argument 26, as STATUS_CODE.
 */
package app.constant;

import app.holder.TaggedHolder;

public abstract class Constants {
    public static final TaggedHolder STATUS_CODE = new TaggedHolder(26);
}
