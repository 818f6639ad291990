/*
 * Empty abstract base type with no members, for item classes to extend.
 */
package com.Belnofen.WoodenLetter.ui.online;

public abstract class OnlineItemBase {
}
