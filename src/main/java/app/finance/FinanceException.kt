/*
 * Carries the input field key and error code of a rejected calculation.
 */
package app.finance

class FinanceException(
    val field: String,
    val code: String,
) : IllegalArgumentException(code)
