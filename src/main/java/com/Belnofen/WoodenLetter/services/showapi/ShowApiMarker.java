/*
 * Empty interface with no members, usable only as a type marker.
 */
package com.Belnofen.WoodenLetter.services.showapi;

public interface ShowApiMarker {
}
