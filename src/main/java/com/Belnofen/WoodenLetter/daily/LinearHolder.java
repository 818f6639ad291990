/*
 * Base RecyclerView holder over a LinearLayout; subclasses fill their views from a ListItem in
 * bind, and title starts empty.
 */
package com.Belnofen.WoodenLetter.daily;

import android.widget.LinearLayout;

public abstract class LinearHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public String title = "";

    public LinearHolder(LinearLayout linearLayout) {
        super(linearLayout);
    }

    public abstract void bind(ListItem item);
}
