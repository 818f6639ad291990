/*
 * Holds resume state for the suspending buildApk call on a WebAppBuilder: the last result passed
 * in and a state label.
 */
package com.Belnofen.WoodenLetter.program.otherutils.webtoapp;

import continuation.Continuation;
import coroutine.CoroutineState;
import outcome.Outcome;

public final class WebToAppContinuation extends Continuation {
   Object result;
   int label;
   Object L$0;
   final WebAppBuilder builder;

   public WebToAppContinuation(WebAppBuilder builder, Continuation completion) {
      super(completion);
      this.builder = builder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumed call of the suspending method
      this.label |= Integer.MIN_VALUE;
      Object buildApk = this.builder.buildApk(this);
      // The suspension marker is passed back unchanged, and any other value is wrapped in an
      // Outcome.
      return buildApk == CoroutineState.COROUTINE_SUSPENDED ? buildApk : new Outcome(buildApk);
   }
}
