/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr;

public interface OcrListener {
}
