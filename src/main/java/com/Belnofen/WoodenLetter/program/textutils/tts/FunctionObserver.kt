/*
 * Adapts a Kotlin lambda into a LiveData Observer that passes each change straight to the lambda.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
   FunctionAdapter {
   override fun getFunctionDelegate(): Function<*> {
      return function
   }

   override fun onChanged(o: Any?) {
      function(o)
   }

   /**
    * Equality and hash follow the wrapped function. Any Observer that also implements
    * FunctionAdapter with the same delegate therefore counts as equal, for example when it is
    * removed.
    */
   override fun equals(o: Any?): Boolean {
      if (o !is Observer<*> || o !is FunctionAdapter) {
         return false
      }
      return getFunctionDelegate() == o.getFunctionDelegate()
   }

   override fun hashCode(): Int {
      return getFunctionDelegate().hashCode()
   }
}
