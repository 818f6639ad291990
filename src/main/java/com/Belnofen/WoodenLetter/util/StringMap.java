/*
 * A raw HashMap subtype with no added behaviour, usable wherever a HashMap is expected.
 */
package com.Belnofen.WoodenLetter.util;

import java.util.HashMap;

public final class StringMap extends HashMap {
}
