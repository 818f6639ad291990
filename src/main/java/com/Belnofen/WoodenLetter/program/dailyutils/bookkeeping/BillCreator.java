/*
 * Opens the bookkeeping screen filtered to one category. The kind, owner id and category id are
 * fixed at construction. invoke adds the categoryId of the AnnualCategory it is given, builds a
 * RecordsFilter and always returns Unit.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import app.util.CompatUtils;
import kotlin.Unit;
import o0O0o00.o00oO0o_2;

/**
 * 以所选分类构造筛选条件并打开记账页面。
 */
public final class BillCreator implements o00oO0o_2 {
  public final  BookkeepingActivity activity;
  public final int kind;
  public final  int ownerId;
  public final int categoryId;
  public BillCreator(BookkeepingActivity activity, int kind, int ownerId, int categoryId) {
    this.activity=activity;
    this.kind=kind;
    this.ownerId=ownerId;
    this.categoryId=categoryId;
  }

  @Override
  public final Object invoke(Object obj) {
     int TAB_HOME = BookkeepingActivity.TAB_HOME;
     Integer valueOf = categoryId;
     // The argument must be an AnnualCategory, or the cast throws. The fifth filter argument is
     // null, and the sixth is 100.
     CompatUtils.startBookkeepingActivity(activity, new RecordsFilter(kind, ownerId,valueOf,((AnnualCategory)obj).categoryId, null, 100));
    return Unit.INSTANCE;
  }

}
