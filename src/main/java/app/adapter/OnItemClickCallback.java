/*
 * Receives a tapped row's adapter position together with the adapter's whole item list.
 */
package app.adapter;

import java.util.List;

public interface OnItemClickCallback {
    void onItemClick(int position, List data);
}
