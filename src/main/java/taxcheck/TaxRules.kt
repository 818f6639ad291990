package taxcheck

import java.math.BigDecimal

/** Checks and amounts shared by the special additional deduction rules of the tax form. */
object TaxRules {
    /** Fails with the rule's message when the condition does not hold. */
    fun ensure(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }

    /** yyyyMM (e.g. 202603) as a count of months, so that two dates subtract to their distance. */
    fun monthIndex(yearMonth: Int): Int {
        val month = yearMonth % 100
        ensure("年月须按yyyyMM填写，如202603", yearMonth in 190001..299912 && month in 1..12)
        return yearMonth / 100 * 12 + month - 1
    }

    fun checkRange(value: Int, max: Int, label: String) {
        ensure(label + "须为0至" + max, value in 0..max)
    }

    /** A whole-yuan amount with the form's two decimals. */
    fun amount(yuan: Int): BigDecimal = BigDecimal.valueOf(yuan.toLong()).setScale(2)
}
