/*
 * Captures an activity and a string so that MemberSubActivity.payWithAlipay(activity, value) can
 * be deferred and run wherever a Runnable is accepted.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub;

public final class MemberSubStringRunnable implements Runnable {
    public final MemberSubActivity activity;
    public final String value;

    public MemberSubStringRunnable(MemberSubActivity activity, String str) {
        this.activity = activity;
        this.value = str;
    }

    @Override
    public final void run() {
        MemberSubActivity.payWithAlipay(activity, value);
    }
}
