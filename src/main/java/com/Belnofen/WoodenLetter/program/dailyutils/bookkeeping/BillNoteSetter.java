/*
 * Stores a string into the activity's day-stats cache under the key fixed at construction. Only
 * the second argument of invoke is used, and it must be a String.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import kotlin.Unit;
import o0O0o00.o0OO00O_2;

public final class BillNoteSetter implements o0OO00O_2 {
  public final BookkeepingActivity activity;
  public final int key;
  public BillNoteSetter(BookkeepingActivity activity, int key) {
    this.activity=activity;
    this.key=key;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
     activity.dayStatsCache.put(key, (String)obj2);
    return Unit.INSTANCE;
  }

}
