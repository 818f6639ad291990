/*
 * A distinct IllegalArgumentException subtype with no fields or message of its own.
 */
package com.Belnofen.WoodenLetter.daily;

public final class InvalidDailyArgumentException extends IllegalArgumentException {
}
