/*
 * A predicate handler whose invoke returns a Boolean that is true when the given item is a
 * CurrencyCardView; callers share the single INSTANCE.
 */
package com.Belnofen.WoodenLetter.program.calculator.currency;

import callback.ActionHandler;

import app.ui.CurrencyCardView;

public final class LaborQuoteFilter implements ActionHandler {
   public static final LaborQuoteFilter INSTANCE = new LaborQuoteFilter();

   @Override
   public final Object invoke(Object item) {
      return item instanceof CurrencyCardView;
   }
}
