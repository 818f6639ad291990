/*
 * Immutable pair of integer width and height, fixed at construction.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch;

public final class StitchSize {
	public final int width;
	public final int height;

	public StitchSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
