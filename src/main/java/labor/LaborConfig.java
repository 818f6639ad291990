package labor;

import com.Belnofen.WoodenLetter.program.calculator.incometax.CityTier;
import com.Belnofen.WoodenLetter.program.calculator.incometax.TaxInclusion;
import com.Belnofen.WoodenLetter.program.calculator.incometax.TaxRateType;

/**
 * Settings of a labour-fee calculation: whether the quote includes VAT, the VAT rate, the city
 * tier of the urban construction tax, and whether the education surcharges are exempt.
 */
public final class LaborConfig {
    public TaxInclusion inclusion;
    public TaxRateType rateType;
    public CityTier cityTier;
    public boolean surchargeExempt;
}
