/*
 * RetryEvent that, when invoked, hands the item of its holder's current Entry to one of two
 * callbacks on the owning DailyNotesView: kind 0 uses secondaryCallback and any other kind uses
 * primaryCallback. holder.item is read at invoke time, so a rebound holder reports its newest
 * entry. A null entry calls nothing, and Unit is always returned.
 */
package com.Belnofen.WoodenLetter.daily;

import kotlin.Unit;

public final class DeferredCallback implements ObserverTypes.RetryEvent {
    public final DailyNotesView owner;
    public final int kind;
    public final TimelineViewHolder holder;

    public DeferredCallback(TimelineViewHolder holder, DailyNotesView owner, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Entry dailyItemRow = holder.item;
                if (dailyItemRow != null) {
                    owner.secondaryCallback.invoke(dailyItemRow.getItem());
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                Entry dailyItemRow2 = holder.item;
                if (dailyItemRow2 != null) {
                    owner.primaryCallback.invoke(dailyItemRow2.getItem());
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
