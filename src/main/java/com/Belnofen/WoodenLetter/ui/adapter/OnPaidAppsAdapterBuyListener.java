/*
 * Callback for a buy tap, given the item's adapter position; @Keep keeps it through code
 * shrinking.
 */
package com.Belnofen.WoodenLetter.ui.adapter;

import androidx.annotation.Keep;

@Keep
public interface OnPaidAppsAdapterBuyListener {

    void OnPayClick(int position);
}
