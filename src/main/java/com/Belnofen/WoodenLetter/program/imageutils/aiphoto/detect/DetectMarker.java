/*
 * Declares an empty interface with no members and no behavior.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect;

public interface DetectMarker {
}
