/*
 * Holds a static, initially empty HashMap cache and a fixed ten-entry int table, both set once at
 * class load.
 */
package com.Belnofen.WoodenLetter.routers;

import java.util.HashMap;

public final class IndexPermutation {
   public static final HashMap CACHE = new HashMap();
   public static final int[] PERMUTATION_TABLE;

   static {
      // Created and discarded
      new HashMap();
      PERMUTATION_TABLE = new int[]{11, 10, 3, 8, 4, 6, 2, 9, 5, 7};
   }
}
