/*
 * Mutable wrapper around one double that starts at zero and is shared by reference.
 */
package app.crop.model;

public final class Scale {
   public double value = 0.0;
}
