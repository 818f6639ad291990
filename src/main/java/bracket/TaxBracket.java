package bracket;

import java.math.BigDecimal;

/**
 * One pass of an amount through the rate table: the taxable amount, the rate and quick deduction
 * of its bracket, and the tax that results.
 */
public final class TaxBracket {
    public final BigDecimal taxableIncome;
    public final BigDecimal rate;
    public final BigDecimal quickDeduction;
    public final BigDecimal tax;

    public TaxBracket(BigDecimal taxableIncome, BigDecimal rate, BigDecimal quickDeduction, BigDecimal tax) {
        this.taxableIncome = taxableIncome;
        this.rate = rate;
        this.quickDeduction = quickDeduction;
        this.tax = tax;
    }
}
