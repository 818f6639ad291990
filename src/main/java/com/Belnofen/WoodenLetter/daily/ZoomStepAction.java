/*
 * Supplier that sends a fixed step to the statistics page's onFilterClick callback: -1 for mode 0
 * and 1 for any other mode. It then returns the unit result.
 */
package com.Belnofen.WoodenLetter.daily;

import blocks.ResultSupplier;
import outcome.UnitResult;

public final class ZoomStepAction implements ResultSupplier{
    public final int mode;
    public final DailyStatisticsPage owner;
    public ZoomStepAction(DailyStatisticsPage owner, int mode){
        super();
        this.mode=mode;
        this.owner=owner;
    }


    @Override
    public final Object invoke(){
        switch (mode){
            case 0:{
                // Mode only picks the direction; what a step does is up to the owner's callback.
                owner.onFilterClick.invoke(-1);
                break;
            }
            default:{
                owner.onFilterClick.invoke(1);
                break;
            }
        }
        return UnitResult.INSTANCE;
    }
}
