/*
 * Finishes the activity when MemberGuard.checkMembership denies access. The check runs at create,
 * start and resume, and again whenever AccountSession notifies observers while the activity sits
 * between resume and pause. onResume registers that observer and keeps the function addObserver
 * returns; onPause invokes it and clears the field.
 */
package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo;

import android.os.Bundle;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.daily.AccountSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import outcome.UnitResult;

public abstract class GuardedActivity extends BaseActivity {

    private Function0<Unit> subscription;

    /**
     * Returns false without checking once the activity is finishing or destroyed, so later checks
     * do not call finish again.
     */
    private final boolean checkAccessOrFinish() {
        if (isFinishing() || isDestroyed()) {
            return false;
        }
        boolean allowed = MemberGuard.checkMembership(this);
        if (!allowed) {
            finish();
        }
        return allowed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAccessOrFinish();
    }

    @Override
    public void onPause() {
        // Invokes what the last resume's addObserver returned, then drops it, so a pause with no
        // successful resume before it invokes nothing.
        Function0<Unit> actionHandler = this.subscription;
        if (actionHandler != null) {
            actionHandler.invoke();
        }
        this.subscription = null;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes only when access is allowed, because a denied activity is already finishing.
        if (checkAccessOrFinish()) {
            AccountSession session = AccountSession.INSTANCE;
            this.subscription = session.addObserver(() -> {
                onSessionChanged(this);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        checkAccessOrFinish();
    }

    public static UnitResult onSessionChanged(GuardedActivity activity) {
        return recheckAccess(activity);
    }

    /**
     * Always returns UnitResult.INSTANCE, whatever the check decides.
     */
    private static final UnitResult recheckAccess(GuardedActivity activity) {
        activity.checkAccessOrFinish();
        return UnitResult.INSTANCE;
    }
}
