/*
 * Performs a two-step action for a syncer: a call on the captured task scope, followed by an
 * update of the syncer's state with a new CacheFactory built with 12. Every action type takes this
 * same path.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import com.Belnofen.WoodenLetter.activitys.user.util.CacheFactory;

import coroutine.TaskScope;
import functions.NoArgFunction;
import lang.UnitValue;

public final class UserSessionAction implements NoArgFunction {
    public final int actionType;
    public final TaskScope scope;
    public final BookkeepingSyncer owner;

    public UserSessionAction(TaskScope scope, BookkeepingSyncer owner, int actionType) {
        this.actionType = actionType;
        this.scope = scope;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (actionType) {
            case 0:
                // The scope call comes first, so the state update happens only after it returns.
                kotlinx.coroutines.o0OO00O_2.OooO0o0(scope);
                owner.state.update(new CacheFactory(12));
                break;
            default:
                kotlinx.coroutines.o0OO00O_2.OooO0o0(scope);
                owner.state.update(new CacheFactory(12));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
