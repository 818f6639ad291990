/*
 * Callback that receives the index of a selected page as an int.
 */
package app.ui;

public interface OnPageSelectedListener {
    void onPageSelected(int position);
}
