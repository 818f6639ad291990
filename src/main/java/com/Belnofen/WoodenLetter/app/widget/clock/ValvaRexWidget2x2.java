package com.Belnofen.WoodenLetter.app.widget.clock;

/**
 * Adds no behaviour of its own; everything comes from ValvaRexWidget.
 */
public final class ValvaRexWidget2x2 extends ValvaRexWidget {
}
