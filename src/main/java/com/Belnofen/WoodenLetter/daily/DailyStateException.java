/*
 * IllegalStateException subtype with no members, so catch blocks can tell it apart by its type.
 */
package com.Belnofen.WoodenLetter.daily;

public final class DailyStateException extends IllegalStateException {
}
