/*
 * Subclass of WeightWidget with no members of its own, so all its behaviour is inherited.
 */
package com.Belnofen.WoodenLetter.app.widget.weight;

public final class WeightWidget2x2 extends WeightWidget {
}
