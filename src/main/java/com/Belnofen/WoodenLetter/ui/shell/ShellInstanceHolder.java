/*
 * Provides one shared instance through INSTANCE, created when the class initializes.
 */
package com.Belnofen.WoodenLetter.ui.shell;

public final class ShellInstanceHolder {
    public static final ShellInstanceHolder INSTANCE = new ShellInstanceHolder();
}
