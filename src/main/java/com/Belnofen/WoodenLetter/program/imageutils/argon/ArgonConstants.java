/*
 * Declares an empty final class with no members, so it holds no constants.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

public final class ArgonConstants {}
