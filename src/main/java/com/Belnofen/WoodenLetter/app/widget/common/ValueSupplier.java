/*
 * Wraps a Resolver and an index as a no-argument function whose invoke hands the stored Resolver
 * to one of two static Resolver methods, chosen from the index.
 */
package com.Belnofen.WoodenLetter.app.widget.common;

import functions.NoArgFunction;

public final class ValueSupplier implements NoArgFunction {
   /**
    * Set once in the constructor; invoke passes it through the switch expression on every call.
    */
   public final int index;
   public final Resolver holder;

   public ValueSupplier(Resolver holder, int index) {
      this.index = index;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      // Scrambled index; only one value selects the alternate result
      switch((this.index ^ 0xffff8ab2) * 10997 + 18984 ^ 0xffff9213) {
      case 330213521:
         return Resolver.resolveAlternate(this.holder);
      default:
         // The default branch handles every index except the single matching case.
         return Resolver.resolve(this.holder);
      }
   }
}
