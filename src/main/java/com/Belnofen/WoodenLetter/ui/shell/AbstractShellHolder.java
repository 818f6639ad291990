/*
 * Declares an empty abstract base type with no state or behavior.
 */
package com.Belnofen.WoodenLetter.ui.shell;

public abstract class AbstractShellHolder {
}
