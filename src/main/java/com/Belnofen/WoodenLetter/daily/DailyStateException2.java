/*
 * Unchecked IllegalStateException subtype that adds no fields or behavior of its own.
 */
package com.Belnofen.WoodenLetter.daily;

public final class DailyStateException2 extends IllegalStateException {
}
