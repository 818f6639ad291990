/*
 * Two singleton kinds with no fields, so they can only be told apart by identity.
 */
package com.Belnofen.WoodenLetter.activitys.about;

public final class AboutItemKind extends AboutItemType {

    public static final AboutItemKind SUMMARY = new AboutItemKind();
    public static final AboutItemKind ICON_TEXT = new AboutItemKind();

}
