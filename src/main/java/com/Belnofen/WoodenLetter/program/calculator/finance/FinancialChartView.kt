package com.Belnofen.WoodenLetter.program.calculator.finance

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A chart slot of the financial calculator's layout; no code draws into it, so it stays empty. */
class FinancialChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
