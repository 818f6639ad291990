/*
 * Declares a final class that has no members.
 */
package com.Belnofen.WoodenLetter.routers;

public final class RouterConstants {
}
