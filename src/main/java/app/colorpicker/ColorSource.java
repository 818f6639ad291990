package app.colorpicker;

/**
 * Supplies a colour as an int through getColor.
 */
public interface ColorSource {
   int getColor();
}
