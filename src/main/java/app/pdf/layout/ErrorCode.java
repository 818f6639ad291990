/*
 * Reasons a layout is rejected; each LayoutException carries one, and its name becomes the
 * message.
 */
package app.pdf.layout;

public enum ErrorCode {
    INVALID_NUMBER,
    INVALID_RECTANGLE,
    INVALID_IMAGE,
    INVALID_PAPER,
    INVALID_GRID,
    EMPTY_IMAGES,
    TOO_MANY_IMAGES,
    TOO_MANY_PAGES,
    FIXED_SIZE_DOES_NOT_FIT,
    INVALID_BREAKS,
    IMAGE_TOO_WIDE,
    UNSUPPORTED_ORIENTATION,
    NON_INVERTIBLE_TRANSFORM
}
