/*
 * Empty supertype that groups the About row kinds.
 */
package com.Belnofen.WoodenLetter.activitys.about;

public abstract class AboutItemType {
}
