/*
 * Wraps a no-argument Boolean lambda as a condition, invoking the lambda afresh on every
 * isSatisfied call.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.valmeto

import app.constants.ConditionContract
import kotlin.jvm.internal.FunctionAdapter

class NullaryCondition(private val function: () -> Boolean) : ConditionContract.Condition, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  override fun isSatisfied(): Boolean = function.invoke()

  /**
   * Equality and hashing both use the wrapped lambda, so two wrappers match only when their
   * delegates are equal.
   */
  override fun equals(other: Any?): Boolean {
    return (other is ConditionContract.Condition &&
      other is FunctionAdapter &&
      getFunctionDelegate() == other.getFunctionDelegate())
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
