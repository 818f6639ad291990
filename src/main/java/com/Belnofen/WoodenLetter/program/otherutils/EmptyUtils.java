/*
 * Declares a final class with no fields or methods, so it holds no state.
 */
package com.Belnofen.WoodenLetter.program.otherutils;

public final class EmptyUtils {
}
