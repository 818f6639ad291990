/*
 * Starts the QQ bind coroutine in the scope it is given, passing along the token and the activity
 * captured at construction.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import inputlayout.TextInputLayoutHelper;

import qa.Function1;

import r8.TextTransformer;

import ra.Lambda;

import kotlinx.coroutines.CoroutineScope;

final class UserActivity$f extends Lambda implements Function1 {

    final String $token;
    final UserActivity this$0;

    UserActivity$f(String str, UserActivity userActivity) {
        super(1);
        this.$token = str;
        this.this$0 = userActivity;
    }

    @Override
    public Object invoke(Object scope) {
        invoke((CoroutineScope) scope);
        return TextInputLayoutHelper.getUnit();
    }

    public final void invoke(CoroutineScope scope) {
        // The two nulls with mask 3 leave context and start mode at their defaults, and the
        // returned job is dropped.
        TextTransformer.launch(scope, null, null, new UserActivity$f$a(this.$token, this.this$0, null), 3, null);
    }
}
