/*
 * Callbacks for a tap or long press on a text view, with its text.
 */
package app.adapter;

import android.view.View;

public interface OnViewActionListener {
    void onTextClick(View view, String text);
    void onTextLongClick(View view, int position, String text);
}
