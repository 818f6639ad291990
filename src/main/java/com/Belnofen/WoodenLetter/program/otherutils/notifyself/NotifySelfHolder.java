/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package com.Belnofen.WoodenLetter.program.otherutils.notifyself;

public final class NotifySelfHolder {
}
