/*
 * A callback whose mode decides both what target is and what runs. Mode 0 treats target as a
 * BookkeepingDatabase and, unless a "flight" state exists, queues every live record and every
 * tombstone under amount. Every other mode treats target as a Game2048Activity and ends its
 * current move. Mode and target type must be paired correctly, or the cast throws
 * ClassCastException.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Activity;

import app.dispatch.CellState;

import java.util.ArrayList;
import java.util.Set;

/**
 * Game2048 复用：持有 moveState token，token 比对失败视为过期任务
 */
public final class BudgetRecalcTask implements ActionCallbacks.ButtonClickCallback {

    public final int mode;

    public final Object target;

    public final long amount;

    public BudgetRecalcTask(Object target, long amount, int index) {
        this.mode = index;
        this.target = target;
        this.amount = amount;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            default:
                CellState moveState = ((Game2048Activity) target).moveState;
                // Clearing active means a second run with the same token does nothing; the end
                // dialog is shown only while the activity is resumed.
                if (moveState.active && amount == moveState.token) {
                    moveState.active = false;
                    if (((Game2048Activity) target).resumed) {
                        ((Game2048Activity) target).showEndDialog();
                    }
                }
                return RecordKeys.UnitValue.INSTANCE;
            case 0:
                BookkeepingDatabase db = (BookkeepingDatabase) target;
                boolean monthClosed = db.findState("flight") != null;
                // Nothing is queued when amount is zero or negative.
                if (!monthClosed && amount > 0) {
                    // The key set is built once and shared by every enqueue call for both records
                    // and tombstones.
                    Set<String> names = kotlin.collections.OooOo_2.o00000Oo(db.getExistingKeys());
                    ArrayList<BookkeepingRecord> activeRecords = db.getRecords();
                    for (BookkeepingRecord record : activeRecords) {
                        // Live records pass updatedAt and false; tombstones below pass deletedAt
                        // and true.
                        BookkeepingDatabase.enqueue(names, db, amount, record.id, record.updatedAt, false);
                    }
                    ArrayList<TombstoneRecord> deletedRecords = db.getTombstones();
                    for (TombstoneRecord tombstone : deletedRecords) {
                        BookkeepingDatabase.enqueue(names, db, amount, tombstone.id, tombstone.deletedAt, true);
                    }
                }
                return RecordKeys.UnitValue.INSTANCE;
        }
    }
}
