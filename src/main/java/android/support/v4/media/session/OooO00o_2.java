package android.support.v4.media.session;

import android.os.Environment;
import android.view.View;

import app.finance.CompoundResult;
import app.finance.FinanceException;
import app.finance.FinanceMath;
import app.finance.Money;
import app.finance.PaymentRow;
import app.finance.PlanInput;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

/** Storage checks, a view visibility binding adapter and the financial calculators' formulas. */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    /** Whether the shared external storage is mounted and writable. */
    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Whether the custom skin is turned off: the disable_skin that 自定义皮肤's row stores. */
    public static boolean isSkinDisabled() {
        return com.Belnofen.WoodenLetter.util.helper.SettingsStore.getDefaultPrefs().getBoolean("disable_skin", false);
    }

    /** Binding adapter of a "visible" flag: VISIBLE when true, GONE when false. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Computes a plan of the financial calculators: the result fields, by name, of the input's
     * mode. A field that fails its check throws FinanceException naming it; a result out of range
     * throws one with no field.
     */
    public static Map<String, String> computePlan(PlanInput input) {
        Map<String, String> f = input.getFields();
        Map<String, String> out = new LinkedHashMap<>();
        try {
            switch (input.getMode()) {
                case "estimate":
                case "annualize":
                    wealth(f, "", out, input.getMode().equals("annualize"));
                    break;
                case "compare": {
                    // Each side is annualized from its profit when its annualize flag is "true",
                    // else estimated from its rate.
                    double a = wealth(f, "a_", out, Boolean.parseBoolean(f.get("a_annualize")));
                    double b = wealth(f, "b_", out, Boolean.parseBoolean(f.get("b_annualize")));
                    out.put("rate_difference", percent(a - b));
                    break;
                }
                case "monthly": {
                    double target = amount(f, "target"), initial = amount(f, "initial");
                    double r = FinanceMath.monthlyRateOf(rate(f, "rate"));
                    int months = period(f, "months", 1200);
                    double grown = FinanceMath.balanceAfter(initial, 0.0, months, r, false);
                    double factor = FinanceMath.balanceAfter(0.0, 1.0, months, r, false);
                    // An initial sum that already grows to the target needs no payment.
                    double payment = FinanceMath.roundToCents(Math.max(0.0, (target - grown) / factor), 0.0);
                    out.put("payment", Money.formatMoney(payment));
                    out.put("total_paid", Money.formatMoney(initial + payment * months));
                    out.put("interest", Money.formatMoney(grown + payment * factor - initial - payment * months));
                    break;
                }
                case "duration": {
                    double target = amount(f, "target"), initial = amount(f, "initial");
                    PaymentRow row = FinanceMath.buildSchedule(target, initial, amount(f, "payment"),
                            FinanceMath.monthlyRateOf(rate(f, "rate")), 1200, 365);
                    out.put("months", String.valueOf(row.period));
                    out.put("last_payment", Money.formatMoney(row.paid));
                    out.put("total_paid", Money.formatMoney(row.cumulative));
                    break;
                }
                case "future":
                case "regular": {
                    // Monthly payments; the compound calculator counts its period in years.
                    boolean regular = input.getMode().equals("regular");
                    double initial = regular ? 0.0 : amount(f, "initial"), payment = amount(f, "payment");
                    double r = FinanceMath.monthlyRateOf(rate(f, "rate"));
                    int months = regular ? period(f, "years", 100) * 12 : period(f, "months", 1200);
                    double value = FinanceMath.balanceAfter(initial, payment, months, r, false);
                    double paid = initial + payment * months;
                    out.put("future_value", Money.formatMoney(value));
                    out.put("total_paid", Money.formatMoney(paid));
                    out.put("interest", Money.formatMoney(value - paid));
                    break;
                }
                case "lump": {
                    CompoundResult c = FinanceMath.compoundSchedule(amount(f, "principal"),
                            period(f, "years", 100), rate(f, "rate"), true);
                    out.put("future_value", Money.formatMoney(c.futureValue));
                    out.put("interest", Money.formatMoney(c.futureValue - c.principal));
                    out.put("growth", percent(c.growthPercent));
                    break;
                }
                case "present":
                case "preserve": {
                    // present: what an amount due in years is worth today; preserve: what is needed
                    // then to buy what the amount buys today.
                    boolean future = input.getMode().equals("preserve");
                    CompoundResult c = FinanceMath.compoundSchedule(amount(f, "amount"),
                            period(f, "years", 100), rate(f, "inflation"), future);
                    out.put("value", Money.formatMoney(c.futureValue));
                    out.put("change", percent(future ? c.growthPercent : c.reverseGrowthPercent));
                    break;
                }
                default:
                    throw new FinanceException("", "INVALID");
            }
        } catch (FinanceException e) {
            throw e;
        } catch (IllegalArgumentException e) {
            throw new FinanceException("", String.valueOf(e.getMessage()));
        }
        return out;
    }

    /** One wealth plan (fields with the given prefix); puts its profit and annual rate, returns the rate. */
    private static double wealth(Map<String, String> f, String prefix, Map<String, String> out, boolean fromProfit) {
        double principal = amount(f, prefix + "principal");
        int days = period(f, prefix + "days", 36500);
        int basis = blank(f.get(prefix + "basis")) ? 365 : period(f, prefix + "basis", 365);
        FinanceMath.requireValidPeriodBasis(days, basis);
        double rate, profit;
        if (fromProfit) {
            profit = parse(f, prefix + "profit", 2, "AMOUNT");
            if (principal == 0.0) throw new FinanceException(prefix + "principal", "AMOUNT");
            rate = profit / principal * basis / days * 100.0;
            FinanceMath.requireFiniteResult(rate);
        } else {
            rate = rate(f, prefix + "rate");
            profit = principal * rate / 100.0 * days / basis;
        }
        out.put(prefix + "profit", Money.formatMoney(profit));
        out.put(prefix + "total", Money.formatMoney(principal + profit));
        out.put(prefix + "annual_rate", percent(rate));
        return rate;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static double parse(Map<String, String> f, String key, int scale, String code) {
        try {
            return Money.parseDecimal(scale, f.get(key), code).doubleValue();
        } catch (IllegalArgumentException e) {
            throw new FinanceException(key, String.valueOf(e.getMessage()));
        }
    }

    /** A sum of money from 0 to 1e12 with at most two decimals. */
    private static double amount(Map<String, String> f, String key) {
        double value = parse(f, key, 2, "AMOUNT");
        if (value < 0.0 || value > 1e12) throw new FinanceException(key, "AMOUNT");
        return value;
    }

    /** An annual percentage above -100 and up to 1000. */
    private static double rate(Map<String, String> f, String key) {
        double value = parse(f, key, 4, "RATE");
        if (value <= -100.0 || value > 1000.0) throw new FinanceException(key, "RATE");
        return value;
    }

    private static int period(Map<String, String> f, String key, int max) {
        try {
            return Money.parsePeriod(1, max, f.get(key));
        } catch (IllegalArgumentException e) {
            throw new FinanceException(key, String.valueOf(e.getMessage()));
        }
    }

    private static String percent(double value) {
        FinanceMath.requireFiniteResult(value);
        return BigDecimal.valueOf(value).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%";
    }
}
