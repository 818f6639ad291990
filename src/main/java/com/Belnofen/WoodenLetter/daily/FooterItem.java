/*
 * ListItem whose type is "footer", with FOOTER as a single shared instance.
 */
package com.Belnofen.WoodenLetter.daily;

public final class FooterItem extends ListItem {
    public static final FooterItem FOOTER = new FooterItem("footer");

    public FooterItem(String s) {
        super(s);
    }
}
