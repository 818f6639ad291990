/*
 * Callback that receives a width and height pair through onDimensionChanged.
 */
package app.ui;

public interface OnDimensionChangeListener {
    void onDimensionChanged(int width, int height);
}
