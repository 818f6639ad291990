/*
 * Forwards each ActionHandler call to a static AccountManageActivity handler, passing the stored
 * activity and the argument cast to Outcome.ManageEvent.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage;

import blocks.ActionHandler;

public final class AccountManageCallback implements ActionHandler {
	public final int seed;
	public final AccountManageActivity activity;

	public AccountManageCallback(AccountManageActivity activity, int seed) {
		this.seed = seed;
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object arg) {
		// seed picks which of the activity's handlers receives the event
		switch (seed) {
			case 0:
				// The cast throws ClassCastException when arg is not an Outcome.ManageEvent.
				return AccountManageActivity.invokeFirstAction(activity, (Outcome.ManageEvent) arg);
			case 1:
				return AccountManageActivity.invokeSecondAction(activity, (Outcome.ManageEvent) arg);
			// Any seed other than 0 or 1, including negatives, reaches this handler.
			default:
				return AccountManageActivity.invokeDefaultAction(activity, (Outcome.ManageEvent) arg);
		}
	}
}
