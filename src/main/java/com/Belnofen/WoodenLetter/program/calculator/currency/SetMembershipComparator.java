package com.Belnofen.WoodenLetter.program.calculator.currency;

import java.util.Comparator;
import java.util.Set;

// Sorts currencies whose code is in the common set before the others.
public final class SetMembershipComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      CurrencyItem item = (CurrencyItem) first;
      Set set = CurrencySelectFragment.Companion.getCOMMON_CODES();
      // Membership is negated because false sorts before true, so common codes come first and
      // items in the same group compare as 0.
      return Boolean.valueOf(!set.contains(item.getCode())).compareTo(!set.contains(((CurrencyItem) second).getCode()));
   }
}
