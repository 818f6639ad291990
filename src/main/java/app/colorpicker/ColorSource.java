package app.colorpicker;

/**
 * Supplies a colour as an int through getColor2.
 */
public interface ColorSource {
   int getColor2();
}
