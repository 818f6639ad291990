/*
 * Receives a colour int picked through ColorPickerLauncher.
 */
package app.colorpicker;

public interface OnColorPickedListener {
   void onColorPicked(int color);
}
