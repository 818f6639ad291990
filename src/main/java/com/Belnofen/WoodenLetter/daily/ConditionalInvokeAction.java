/*
 * Adapts a DayActions callback to a no-argument supplier: invoking it passes the stored DailyItem
 * to the owner's onOpen for mode 0 or onMore for any other mode, then returns the unit result.
 */
package com.Belnofen.WoodenLetter.daily;

import blocks.ResultSupplier;
import outcome.UnitResult;

public final class ConditionalInvokeAction implements ResultSupplier{
    public final int mode;
    public final DayActions owner;
    public final DailyItem argument;
    public ConditionalInvokeAction(DayActions owner, DailyItem argument, int mode){
        super();
        this.mode=mode;
        this.owner=owner;
        this.argument=argument;
    }

    @Override
    public final Object invoke(){
        switch (mode){
            case 0:{
                // actionsEnabled is read on each invoke, so a later change to the owner's flag
                // still takes effect.
                if(owner.actionsEnabled)owner.onOpen.invoke(argument);
                break;
            }
            default:{
                if(owner.actionsEnabled)owner.onMore.invoke(argument);
                break;
            }
        }
        return UnitResult.INSTANCE;
    }
}
