/*
 * Error kinds that a MatrixException carries to say why input or computation failed.
 */
package app.pridetro;

public enum ErrorCode { EMPTY, NUMBER, ZERO_DENOMINATOR, LIMIT, DIMENSIONS, SAMPLE_COUNT, CONSTANT_X, INSTRUMENT, CANCELLED }
