/*
 * Builds an income tax estimator entirely in code. It switches among five calculation modes
 * (monthly salary, annual salary, year-end bonus, severance and labor income) and three screens
 * (input form, special deductions, results). Each render method reads the form state in formData,
 * appends views under binding.taxContent, and wires rows and buttons to numbered runnables and
 * listeners that call back into the dialog builders and calculators here. renderPage is the single
 * redraw path: it recomputes theme colors, rebuilds the toolbar, clears the content and dispatches
 * on screen. When a calculation throws IllegalArgumentException, it falls back to the input
 * screen. The form is kept as JSON in preferences on pause and in the instance bundle, together
 * with the screen index and any open dialog's draft.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import dialog.AlertDialogBuilder;
import bracket.TaxBracket;
import callback.RecordSaveRunnable;
import palette.ColorMixer;
import labor.LaborConfig;
import compat.AlertParams;
import app.dispatch.DialogCallback;
import compat.StringHelper;
import app.tagged.TypedHolder;
import tuple.ValueTriple;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher;
import com.Belnofen.WoodenLetter.activitys.search.SearchDialogClickListener;
import com.Belnofen.WoodenLetter.activitys.user.DialogClickHandler;
import com.Belnofen.WoodenLetter.app.share.AnnualTaxInput;
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.ClickDispatcher;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.o0000O0_2;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.databinding.ActivityIncomeTaxBinding;
import com.google.android.material.button.MaterialButton;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Activity holding the tax form and every view-building helper. The color fields are assigned in
 * renderPage, and every helper reads them directly, so helpers only produce correct colors after
 * renderPage has run at least once.
 */
public final class IncomeTaxActivity extends BaseActivity {
    /**
     * Indexed by TaxInclusion.ordinal() in renderMainPage and renderResults, so the order of these
     * labels must follow the declaration order of that enum; reordering either side shows the
     * wrong label.
     */
    public static final int[] QUOTE_BASIS_LABELS = {
            R.string.tax_labor_inclusive, R.string.tax_labor_exclusive
    };
    /**
     * Indexed by TaxRateType.ordinal(). The entry count and order must match that enum, or an
     * ordinal past the end raises ArrayIndexOutOfBoundsException in addOptionRow and
     * renderResults.
     */
    public static final int[] VAT_LABELS = {
            R.string.tax_labor_vat_reduced, R.string.tax_labor_vat_standard
            , R.string.tax_labor_vat_exempt
    };
    /**
     * Indexed by CityTier.ordinal() for the city tax row, under the same ordering rule as the
     * other label arrays.
     */
    public static final int[] CITY_LABELS = {
            R.string.tax_labor_city_urban, R.string.tax_labor_city_town
            , R.string.tax_labor_city_other
    };
    /**
     * Indexed by the surchargeExempt flag rather than by an enum: index 0 when exempt and 1 when
     * payable, in both renderMainPage and renderResults.
     */
    public static final int[] EDUCATION_LABELS = {
            R.string.tax_labor_education_exempt, R.string.tax_labor_education_payable
    };

    /**
     * Inflated in onCreate. Every render method writes into its taxContent, taxToolbar or taxRoot,
     * so none of them may run before setContentView.
     */
    public ActivityIncomeTaxBinding binding;
    /**
     * JSON-backed form state. Its payload is cast to JSONObject wherever a raw string or key
     * presence is needed, and its payload is the state written on pause and on instance save.
     */
    public TypedHolder formData;
    /**
     * Plain-text copy of the results screen, replaced by each renderResults call. It starts empty,
     * so nothing stale exists before a result is rendered.
     */
    public String shareText = "";
    /**
     * onSaveInstanceState stores this dialog's title and collected values, so the dialog can be
     * reopened with its draft after recreation.
     */
    public InputDialogForm activeDialog;

    /**
     * Set in onCreate from the saved bundle, and only when a dialog was open at save time.
     */
    public String pendingDialog;
    /**
     * Recomputed at the start of each renderPage. accentColor and textColor come from WoodUtils;
     * the others are blends of the background with them.
     */
    public int accentColor, surfaceColor, textColor, secondaryTextColor, backgroundColor, dividerColor, highlightColor;
    /**
     * Amount fields of the severance and labor input pages, keyed by form key and kept in
     * insertion order. They are cleared and refilled when those pages render, and calculateExtra
     * reads them to attach validation errors; the salary pages register nothing here.
     */
    public final LinkedHashMap inputFields = new LinkedHashMap<String, EditText>();
    /**
     * Current screen: 0 is the input form, 1 the special deductions and 2 the results. It is saved
     * in the instance bundle and reset to 0 by back navigation and by render failures.
     */
    public int screen;
    /**
     * Parallel to deductionTitles and deductionIcons: entry i of each array describes the same
     * deduction, so the three must keep equal length and order. renderDeductionsPage walks them by
     * index, and showDeductionEditor finds the title by the key's position.
     */
    public final String[] deductionKeys = {"child", "infant", "education", "loan",
            "rent", "elder"};
    public final String[] deductionTitles = {"子女教育", "3岁以下婴幼儿照护", "继续教育",
            "住房贷款利息", "住房租金", "赡养老人"};
    public final int[] deductionIcons = {R.drawable.tax_ic_child, R.drawable.tax_ic_baby,
            R.drawable.tax_ic_school, R.drawable.tax_ic_home, R.drawable.tax_ic_rent,
            R.drawable.tax_ic_elder};

    /**
     * Formats with grouping and exactly two decimals under DecimalFormat's default HALF_EVEN
     * rounding. For example, 1234.5 becomes "¥ 1,234.50" and 2.345 becomes "¥ 2.34". A negative
     * amount keeps its minus sign after the prefix, as in "¥ -5.00".
     */
    public static String formatYuan(BigDecimal amount) {
        return "¥ " + new DecimalFormat("#,##0.00").format(amount);
    }

    /**
     * Appends a full-width vertical card with a 14dp spacer below it and returns the card for the
     * caller to fill. A highlighted card uses highlightColor without a border; a plain card uses
     * surfaceColor with a 1dp divider-colored stroke.
     */
    public final LinearLayout addCard(LinearLayout parent, boolean highlighted) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(16), dp(6), dp(16), dp(6));
        card.setBackground(roundedBackground(highlighted ? highlightColor : surfaceColor, 14, !highlighted));
        parent.addView(card, new LinearLayout.LayoutParams(-1, -2));
        addSpacer(parent, 14);
        return card;
    }

    /**
     * Adds a 48dp-high full-width button followed by a 6dp spacer. Primary buttons get the accent
     * tint, with black or white text picked by the accent's lightness; secondary buttons are
     * transparent with secondary text. The click runs the action through RunnableClickListener.
     */
    public final void addButton(LinearLayout container, String text, boolean primary, Runnable action) {
        MaterialButton button = new MaterialButton(this, null);
        button.setText(text); button.setTextSize(primary ? 17 : 14); button.setAllCaps(false);
        button.setMinHeight(dp(48)); button.setMinimumHeight(dp(48)); button.setCornerRadius(dp(12));
        button.setInsetTop(0); button.setInsetBottom(0);
        button.setBackgroundTintList(ColorStateList.valueOf(primary ? accentColor : Color.TRANSPARENT));
        button.setTextColor(primary
                ? (WoodUtils.isLightColor(accentColor) ? Color.BLACK : Color.WHITE) : secondaryTextColor);
        button.setOnClickListener(new RunnableClickListener(action, 0));
        container.addView(button, new LinearLayout.LayoutParams(-1, -2));
        addSpacer(container, 6);
    }

    /**
     * Rebuilt from scratch on every renderPage: a back button, a weighted title chosen by screen,
     * and a right button that shows help on screens 0 and 1 and share on the results screen. The
     * two buttons use IncomeTaxClickListener codes 0 and 1.
     */
    public final void renderToolbar() {
        ViewGroup toolbar = binding.taxToolbar; toolbar.removeAllViews();
        ImageButton back = new ImageButton(this); back.setImageResource(R.drawable.tax_ic_back);
        back.setImageTintList(ColorStateList.valueOf(textColor)); back.setBackgroundColor(Color.TRANSPARENT);
        back.setContentDescription("返回"); back.setOnClickListener(new IncomeTaxClickListener(this, 0));
        toolbar.addView(back, new LinearLayout.LayoutParams(dp(44), dp(48)));
        TextView title = createTextView(screen == 0 ? "工资个税计算器"
                        : (screen == 1 ? "专项附加扣除" : "计算结果"),
                18, textColor, true); title.setGravity(Gravity.CENTER);
        toolbar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        ImageButton tip = new ImageButton(this); tip.setImageResource(screen == 2 ? R.drawable.tax_ic_share : R.drawable.tax_ic_help);
        tip.setImageTintList(ColorStateList.valueOf(textColor)); tip.setBackgroundColor(Color.TRANSPARENT);
        tip.setContentDescription(screen == 2 ? "分享或复制结果" : "计算帮助");
        tip.setOnClickListener(new IncomeTaxClickListener(this, 1));
        // INVISIBLE rather than GONE keeps the 44dp slot, so the weighted title stays centered
        // between two equal-width sides on the deduction screen.
        if (screen == 1) tip.setVisibility(View.INVISIBLE);
        toolbar.addView(tip, new LinearLayout.LayoutParams(dp(44), dp(48)));
    }

    /**
     * Builds the input screen. A horizontal segmented control selects the mode, and each tab's
     * index is the mode number. Modes 3 and 4 build their own short forms and return early. Modes
     * 0 to 2 share one layout of income, period, deduction and prior-payment rows, whose labels
     * and form keys vary with the mode.
     */
    public final void renderMainPage() {
        LinearLayout content = binding.taxContent;
        LinearLayout segment = new LinearLayout(this);
        segment.setPadding(dp(3), dp(3), dp(3), dp(3));
        segment.setBackground(roundedBackground(surfaceColor, 28, true));
        String[] labels = {"月薪", "年薪", "年终奖",
                getString(R.string.tax_extra_severance),
                getString(R.string.tax_extra_labor)};
        // Five labels give five tabs. The selected tab gets the accent background and contrasting
        // text; the others get the secondary text color. Each tab's click goes to ClickDispatcher
        // with its index.
        for (int index = 0; index < 5; index++) {
            TextView item = createTextView(labels[index], 15, index == formData.getMode()
                    ? (WoodUtils.isLightColor(accentColor) ? Color.BLACK : Color.WHITE) : secondaryTextColor, false);
            item.setGravity(Gravity.CENTER); item.setMinHeight(dp(40));
            if (index == formData.getMode()) item.setBackground(roundedBackground(accentColor, 25, false));
            item.setOnClickListener(new ClickDispatcher(index, 1, this));
            item.setFocusable(true);
            item.setSelected(index == formData.getMode());
            segment.addView(item, new LinearLayout.LayoutParams(dp(100), -2));
        }
        HorizontalScrollView scroller = new HorizontalScrollView(this);
        scroller.setHorizontalScrollBarEnabled(false); scroller.addView(segment);
        content.addView(scroller); addSpacer(content, 14);
        // Deferred with post, so the runnable executes only after the scroller and segment have
        // been added to the content.
        scroller.post(new PayloadRunnable(this, scroller, 2));
        // Only the extra-income pages register inputs in inputFields, so the map is cleared here
        // before addNumberInput refills it. Otherwise EditTexts from an earlier render could
        // receive the errors.
        if (formData.getMode() >= 3) {
            inputFields.clear();
            if (formData.getMode() == 4) {
                // readLaborConfig can write a default VAT treatment into formData, so it runs
                // before any labor view reads the options.
                LaborConfig config = readLaborConfig();
                TaxRateType vatTreatment = config.rateType;
                TaxInclusion quoteBasis = config.inclusion;
                // The direction flag chooses both the toggle label and the edited field: labor_net
                // when reversed, labor_gross otherwise. The gross label also depends on whether
                // the quote basis is tax exclusive.
                boolean reverse = formData.getBoolean("labor_reverse");
                addNoteCard(content, getString(R.string.tax_labor_intro), false);
                LinearLayout card = addCard(content, true);
                addButton(card, getString(reverse
                                ? R.string.tax_labor_reverse
                                : R.string.tax_labor_forward),
                        false, new FlagRunnable(this, reverse, 1));
                addNumberInput(card, reverse ? "labor_net" : "labor_gross",
                        getString(reverse
                                ? R.string.tax_labor_net_input
                                : quoteBasis == TaxInclusion.EXCLUSIVE
                                ? R.string.tax_labor_exclusive_input
                                : R.string.tax_labor_inclusive_input), "0");
                LinearLayout rules = addCard(content, false);
                // Each option row gets its current index and a DialogClickListener code: 3 for
                // quote basis, 4 for VAT, 5 for city tax and 6 for education fees.
                addOptionRow(rules, R.string.tax_labor_quote_basis, quoteBasis.ordinal(),
                        new DialogClickListener(this, 3), QUOTE_BASIS_LABELS);
                addDivider(rules);
                addOptionRow(rules, R.string.tax_labor_vat_treatment, vatTreatment.ordinal(),
                        new DialogClickListener(this, 4), VAT_LABELS);
                if (formData.getBoolean("labor_legacy_draft")) {
                    addNoteCard(rules, getString(R.string.tax_labor_legacy_draft), false);
                }
                // City tax and education fee options are hidden when VAT is exempt. renderResults
                // applies the same condition, so both screens list the same options.
                if (vatTreatment != TaxRateType.EXEMPT) {
                    addDivider(rules);
                    addOptionRow(rules, R.string.tax_labor_city_tax,
                            config.cityTier.ordinal(),
                            new DialogClickListener(this, 5), CITY_LABELS);
                    addDivider(rules);
                    addOptionRow(rules, R.string.tax_labor_education_fees,
                            config.surchargeExempt ? 0 : 1,
                            new DialogClickListener(this, 6), EDUCATION_LABELS);
                    addNoteCard(rules, getString(R.string.tax_labor_education_help), false);
                }
                // On the labor page, calculate, batch and rules use action codes 14, 15 and 17.
                // The severance page below uses 8 and 17.
                addButton(content, getString(R.string.tax_extra_calculate), true,
                        new IncomeTaxActionRunnable(this, 14));
                addButton(content, getString(R.string.tax_extra_batch), false,
                        new IncomeTaxActionRunnable(this, 15));
                addButton(content, getString(R.string.tax_extra_rules), false,
                        new IncomeTaxActionRunnable(this, 17));
            } else {
                // Severance page. The average field starts empty instead of at "0";
                // computeExtraResults reads it with getRequiredAmount's flag set and rejects a
                // zero average.
                addNoteCard(content, getString(R.string.tax_extra_severance_short), false);
                LinearLayout card = addCard(content, true);
                addNumberInput(card, "severance_amount", getString(R.string.tax_extra_gross), "0");
                addNumberInput(card, "severance_average",
                        getString(R.string.tax_extra_average_required), "");
                addNoteCard(card, getString(R.string.tax_extra_average_help), false);
                addButton(content, getString(R.string.tax_extra_calculate), true,
                        new IncomeTaxActionRunnable(this, 8));
                addButton(content, getString(R.string.tax_extra_rules), false,
                        new IncomeTaxActionRunnable(this, 17));
            }
            return;
        }
        // Salary modes 0 to 2 follow. The income key depends on mode (income_m for monthly,
        // income_y for annual, income_b for the bonus), and the stored text, defaulting to "0", is
        // shown unchanged.
        LinearLayout main = addCard(content, true);
        main.setPadding(dp(18), dp(18), dp(18), dp(14));
        String incomeLabel = formData.getMode() == 0 ? "税前月薪"
                : formData.getMode() == 1 ? "全年税前工资" : "全年一次性奖金";
        main.addView(createTextView(incomeLabel, 15, textColor, false));
        LinearLayout amountRow = new LinearLayout(this);
        amountRow.setGravity(Gravity.CENTER_VERTICAL);
        amountRow.addView(createTextView("¥", 28, textColor, true));
        EditText income = new EditText(this);
        income.setTextSize(32); income.setTextColor(textColor);
        income.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        income.setSingleLine(true); income.setSelectAllOnFocus(true);
        income.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        // Caps the entry at 16 characters. Text changes go to TextChangeDispatcher with code 7.
        income.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        income.setBackgroundColor(Color.TRANSPARENT);
        String incomeField = formData.getMode() == 0 ? "income_m"
                : formData.getMode() == 1 ? "income_y" : "income_b";
        income.setText(((JSONObject) formData.payload).optString(incomeField, "0"));
        income.setContentDescription("税前收入金额，元");
        income.setPadding(dp(8), dp(10), dp(4), dp(6));
        income.addTextChangedListener(new TextChangeDispatcher(7, this));
        amountRow.addView(income, new LinearLayout.LayoutParams(0, -2, 1));
        amountRow.addView(createTextView(formData.getMode() == 0 ? "元/月" : "元/年", 13, secondaryTextColor, false));
        main.addView(amountRow);
        LinearLayout timing = addCard(content, false);
        // The month row shows the stored month, default "10", after a fixed year prefix. In
        // monthly mode the months-employed row opens the same editor through code 16.
        addChevronRow(timing, R.drawable.tax_ic_calendar, "计算月份",
                "2026年" + ((JSONObject) formData.payload).optString("month", "10") + "月",
                new IncomeTaxActionRunnable(this, 16));
        if (formData.getMode() == 0) {
            addDivider(timing); addChevronRow(timing, R.drawable.tax_ic_bars, "累计计税月数",
                    ((JSONObject) formData.payload).optString("months", "1") + "个月", new IncomeTaxActionRunnable(this, 16));
        } else {
            addDivider(timing); addChevronRow(timing, R.drawable.tax_ic_info, "计算口径",
                    "全年工资估算", new IncomeTaxActionRunnable(this, 17));
        }
        TextView sectionTitle = createTextView("扣除项目", 16, secondaryTextColor, true);
        sectionTitle.setPadding(dp(6), 0, 0, dp(12));
        content.addView(sectionTitle);
        LinearLayout deductions = addCard(content, false);
        // If getAmount throws on a stored social amount, the row shows a prompt to check the
        // amount instead of failing the whole page. The special deduction total below falls back
        // to zero in the same way.
        String field = formData.getMode() == 0 ? "social_m" : "social_y";
        String socialAmount; try { socialAmount = formatYuan(formData.getAmount(field)); }
        catch (Exception error) { socialAmount = "请检查金额"; }
        addChevronRow(deductions, R.drawable.tax_ic_shield, "个人社保与公积金", socialAmount,
                new IncomeTaxActionRunnable(this, 18));
        addDivider(deductions); BigDecimal specialAmount;
        // Annual modes sum each item over its eligible months, while monthly mode uses the current
        // period. This is the same flag renderDeductionsPage passes to sumAllDeductions.
        boolean annualMode = formData.getMode() != 0;
        try { specialAmount = formData.sumAllDeductions(annualMode); }
        catch (Exception error) { specialAmount = IncomeTaxCalculator.zero; }
        addChevronRow(deductions, R.drawable.tax_ic_list, "专项附加扣除",
                formatYuan(specialAmount), new IncomeTaxActionRunnable(this, 19));
        addDivider(deductions);
        // Opens the contribution-base estimator through IncomeTaxClickListener code 2. It is
        // focusable and at least 44dp high, so it works as a touch and accessibility target.
        TextView billingBasis = createTextView("按缴费基数填写 ›", 13, accentColor, false);
        billingBasis.setPadding(0, dp(12), 0, dp(10));
        billingBasis.setMinHeight(dp(44)); billingBasis.setOnClickListener(new IncomeTaxClickListener(this, 2));
        billingBasis.setFocusable(true); deductions.addView(billingBasis);
        LinearLayout previous = addCard(content, false);
        addChevronRow(previous, R.drawable.tax_ic_bars,
                formData.getMode() == 0 ? "累计收入与已缴税额" : "全年工资与已缴税额", "",
                new IncomeTaxActionRunnable(this, 20));
        // Only bonus mode shows the bonus taxation choice, read from the bonus_combined flag that
        // showBonusDialog edits.
        if (formData.getMode() == 2) {
            LinearLayout bonus = addCard(content, false);
            addChevronRow(bonus, R.drawable.tax_ic_list, "奖金计税方式",
                    formData.getBoolean("bonus_combined") ? "并入全年工资" : "单独计税",
                    new IncomeTaxActionRunnable(this, 0));
        }
        addNoteCard(content, formData.getMode() == 0 ? "居民个人工资薪金预扣估算 · 2026"
                : "仅工资薪金范围估算，不是完整综合所得汇算", false);
        // Calculate runs action code 5 and reset runs code 9.
        addButton(content, "开始计算", true, new IncomeTaxActionRunnable(this, 5));
        addButton(content, "重置", false, new IncomeTaxActionRunnable(this, 9));
    }

    /**
     * Builds the results screen and the share text. Modes 3 and 4 show the list from
     * computeExtraResults, summed over all items. Modes 0 to 2 run recalculate first, so any
     * IllegalArgumentException is raised before a result view is added, and renderPage then
     * returns to the input screen.
     */
    public final void renderResults() {
        if (formData.getMode() >= 3) {
            List results = computeExtraResults();
            // Labor results. Net pay is summed over all items, followed by one combined breakdown,
            // the options used, and the legacy note when flagged. Per-item cards appear only when
            // there is more than one result, and each is appended to the share text in the same
            // order as on screen.
            if (formData.getMode() == 4) {
                LinearLayout content = binding.taxContent;
                BigDecimal net = IncomeTaxCalculator.zero;
                for (SalaryBreakdown result : (List<SalaryBreakdown>) results) {
                    net = net.add(result.netPay);
                }
                String title = getString(R.string.tax_extra_labor);
                addResultCard(content, getString(R.string.tax_labor_net), net, title);
                StringBuilder text = new StringBuilder(title);
                addExtraBreakdown(addCard(content, false), text, results);
                LinearLayout basis = addCard(content, false);
                LaborConfig config = readLaborConfig();
                TaxRateType vatTreatment = config.rateType;
                text.append("\n");
                addBreakdownRow(basis, text, R.string.tax_labor_calc_direction,
                        getString(formData.getBoolean("labor_reverse")
                                ? R.string.tax_labor_reverse
                                : R.string.tax_labor_forward), false);
                addBreakdownRow(basis, text, R.string.tax_labor_quote_basis,
                        getString(QUOTE_BASIS_LABELS[config.inclusion.ordinal()]), false);
                addBreakdownRow(basis, text, R.string.tax_labor_vat_treatment,
                        getString(VAT_LABELS[vatTreatment.ordinal()]), false);
                if (vatTreatment != TaxRateType.EXEMPT) {
                    addBreakdownRow(basis, text, R.string.tax_labor_city_tax,
                            getString(CITY_LABELS[config.cityTier.ordinal()]), false);
                    addBreakdownRow(basis, text, R.string.tax_labor_education_fees,
                            getString(EDUCATION_LABELS[config.surchargeExempt ? 0 : 1]), false);
                }
                if (formData.getBoolean("labor_legacy_draft")) {
                    String legacy = getString(R.string.tax_labor_legacy_draft);
                    addNoteCard(content, legacy, false);
                    text.append("\n").append(legacy);
                }
                if (results.size() > 1) {
                    int index = 0;
                    for (SalaryBreakdown result : (List<SalaryBreakdown>) results) {
                        LinearLayout item = addCard(content, false);
                        index++; String sectionTitle = getString(R.string.tax_extra_item, index);
                        addSectionTitle(item, sectionTitle); text.append("\n\n").append(sectionTitle);
                        addExtraBreakdown(item, text, Collections.singletonList(result));
                    }
                }
                String scope = getString(R.string.tax_labor_scope);
                String rounding = getString(R.string.tax_labor_rounding);
                addNoteCard(content, scope, false); addNoteCard(content, rounding, false);
                addButton(content, getString(R.string.tax_extra_edit), true,
                        new IncomeTaxActionRunnable(this, 13));
                addButton(content, getString(R.string.tax_extra_rules), false,
                        new IncomeTaxActionRunnable(this, 17));
                // The share text ends with the scope, rounding and source texts, so shareText
                // matches what this render produced.
                StringHelper.appendAll(text, "\n\n", scope, "\n", rounding);
                shareText = text.append("\n").append(getString(R.string.tax_labor_sources)).toString();
                return;
            }
            LinearLayout content = binding.taxContent;
            // Severance totals start from the calculator's zero and add each item's gross, tax and
            // net. With the single-item list from computeExtraResults, the totals equal that item.
            BigDecimal net = IncomeTaxCalculator.zero; BigDecimal gross = net; BigDecimal tax = gross;
            for (SalaryBreakdown result : (List<SalaryBreakdown>) results) {
                gross = gross.add(result.grossTotal); tax = tax.add(result.tax); net = net.add(result.netPay);
            }
            addResultCard(content, getString(R.string.tax_extra_net), net, getString(R.string.tax_extra_severance));
            LinearLayout totals = addCard(content, false);
            addRow(totals, getString(R.string.tax_extra_gross), formatYuan(gross), false);
            addRow(totals, getString(R.string.tax_extra_tax), formatYuan(tax), true);
            StringBuilder text = new StringBuilder(getString(R.string.tax_extra_severance));
            text.append("\n").append(getString(R.string.tax_extra_gross)).append(": ").append(formatYuan(gross));
            text.append("\n").append(getString(R.string.tax_extra_tax)).append(": ").append(formatYuan(tax));
            text.append("\n").append(getString(R.string.tax_extra_net)).append(": ").append(formatYuan(net));
            int index = 0;
            for (SalaryBreakdown result : (List<SalaryBreakdown>) results) {
                LinearLayout item = addCard(content, false); index++;
                addSectionTitle(item, getString(R.string.tax_extra_item, index));
                addRow(item, getString(R.string.tax_extra_gross), formatYuan(result.grossTotal), false);
                // The taxable base shows two to four decimals: 60000 prints as "60,000.00" and
                // 1.23456 as "1.2346".
                addRow(item, getString(R.string.tax_extra_base), new DecimalFormat("#,##0.00##").format(result.taxableBase), false);
                // Rates are fractions, and moving the point two places gives a percent: 0.2 gives
                // 20, and stripTrailingZeros turns 3.0 (from 0.030) into 3. toPlainString is
                // needed because stripping 20 yields 2E+1, which would otherwise print in
                // scientific notation.
                BigDecimal percent = result.taxRate.movePointRight(2);
                // A zero value is rebuilt explicitly so it prints as "0" rather than "0.00".
                BigDecimal shownPercent = percent.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : percent.stripTrailingZeros();
                addRow(item, getString(R.string.tax_extra_rate), new StringBuilder().append(shownPercent.toPlainString()).append("%").toString(), false);
                addRow(item, getString(R.string.tax_extra_quick), formatYuan(result.quickDeduction), false);
                addRow(item, getString(R.string.tax_extra_exemption), formatYuan(result.floor), false);
                addRow(item, getString(R.string.tax_extra_tax), formatYuan(result.tax), false);
                addRow(item, getString(R.string.tax_extra_net), formatYuan(result.netPay), true);
                text.append("\n").append(getString(R.string.tax_extra_item, index));
                text.append("\n").append(getString(R.string.tax_extra_gross)).append(": ").append(formatYuan(result.grossTotal));
                text.append("\n").append(getString(R.string.tax_extra_tax)).append(": ").append(formatYuan(result.tax));
                text.append("\n").append(getString(R.string.tax_extra_net)).append(": ").append(formatYuan(result.netPay));
            }
            String note = getString(R.string.tax_extra_severance_scope);
            addNoteCard(content, note, false); addNoteCard(content, getString(R.string.tax_extra_rounding), false);
            addButton(content, getString(R.string.tax_extra_edit), true, new IncomeTaxActionRunnable(this, 12));
            addButton(content, getString(R.string.tax_extra_rules), false, new IncomeTaxActionRunnable(this, 17));
            text.append("\n").append(note); text.append("\n").append(getString(R.string.tax_extra_rounding));
            text.append("\n").append(getString(R.string.tax_extra_sources)); shareText = text.toString();
            return;
        }
        // From here on, modes 0 to 2. The same locals are filled per mode and then drive one
        // shared layout. received is take-home pay. extra is the expected top-up (positive) or
        // refund (negative) and stays null in monthly mode. paid is the over-withheld amount, used
        // only by the monthly note. comparison is set only for an eligible bonus.
        recalculate(); LinearLayout content = binding.taxContent;
        BigDecimal zero = IncomeTaxCalculator.zero;
        BigDecimal received, income, social, tax, taxable, rate, quick, extra, actualDeductions, basic, paid;
        ValueTriple comparison;
        String period, taxTitle;
        // Monthly mode takes tax, net and balance from calcIncomeTax. The deduction row shows the
        // confirmed cumulative special deduction once the cumulative dialog is confirmed;
        // otherwise it shows the computed month total.
        if (formData.getMode() == 0) {
            AnnualTaxResult result = formData.calcIncomeTax();
            income = formData.getAmount("income_m");
            social = formData.getAmount("social_m");
            tax = result.taxDue;
            received = result.netIncome;
            basic = result.deductionTotal;
            actualDeductions = formData.getBoolean("cumulative_confirmed")
                    ? formData.getAmount("cum_special")
                    : formData.sumAllDeductions(false);
            TaxBracket bracket = result.bracket;
            taxable = bracket.taxableIncome;
            rate = bracket.rate;
            quick = bracket.quickDeduction;
            paid = result.balance;
            period = "2026年" + formData.getMonth() + "月 · 累计预扣估算";
            taxTitle = "本月预扣个税";
            comparison = null;
            extra = null;
        } else {
            AnnualTaxInput input = formData.buildAnnualInput();
            AnnualTaxResult result = IncomeTaxCalculator.calculateAnnualTax(input);
            tax = result.taxDue;
            income = input.income;
            social = input.social;
            // Annual modes display a fixed 60000 basic deduction rather than a value taken from
            // the result.
            basic = new BigDecimal("60000");
            actualDeductions = input.special;
            TaxBracket bracket = result.bracket;
            taxable = bracket.taxableIncome;
            rate = bracket.rate;
            quick = bracket.quickDeduction;
            received = result.netIncome;
            extra = result.balance;
            // Bonus mode adds the bonus to income, recomputes tax under the chosen method, then
            // derives take-home and balance itself. Example: salary 120000, bonus 30000, social
            // 20000 and total tax 5000 give received 150000 − 20000 − 5000 = 125000; with 3000
            // already paid, extra is 2000 to pay.
            if (formData.getMode() == 2) {
                BigDecimal bonus = formData.getAmount("income_b");
                income = income.add(bonus);
                // When separate taxation is allowed, both totals are computed for comparison.
                // first is salary tax plus the separately taxed bonus. second is the bracket tax
                // on salary plus bonus minus the salary-only deductions, less relief, floored at
                // zero. requireMoney validates the combined gross before it is used.
                if (formData.getBoolean("bonus_eligible")) {
                    AnnualTaxResult salaryOnly = IncomeTaxCalculator.calculateAnnualTax(input);
                    TaxBracket separateBonus = IncomeTaxCalculator.calculateBonusTax(bonus, true);
                    BigDecimal combinedGross = input.income.add(bonus);
                    IncomeTaxCalculator.requireMoney(combinedGross, "工资及奖金合计");
                    BigDecimal combinedTax = IncomeTaxCalculator.bracketFor(combinedGross
                            .subtract(salaryOnly.deductionTotal).max(zero)).tax
                            .subtract(input.relief).max(zero);
                    comparison = new ValueTriple(salaryOnly.taxDue.add(separateBonus.tax),
                            combinedTax, combinedGross.subtract(input.social));
                } else {
                    comparison = null;
                }
                // Combined: the bracket is chosen on income, now including the bonus, minus the
                // result's total deductions, floored at zero, and relief is then subtracted with a
                // zero floor. Separate: the bonus bracket tax is added to the salary tax, and the
                // bracket rows describe the bonus alone.
                if (formData.getBoolean("bonus_combined")) {
                    TaxBracket combined = IncomeTaxCalculator.bracketFor(income.subtract(result.deductionTotal).max(zero));
                    tax = combined.tax.subtract(input.relief).max(zero);
                    taxable = combined.taxableIncome; rate = combined.rate; quick = combined.quickDeduction;
                    period = "2026全年 · 奖金并入工资估算";
                } else {
                    TaxBracket bonusBracket = IncomeTaxCalculator.calculateBonusTax(bonus, formData.getBoolean("bonus_eligible"));
                    tax = tax.add(bonusBracket.tax); taxable = bonusBracket.taxableIncome;
                    rate = bonusBracket.rate; quick = bonusBracket.quickDeduction;
                    period = "2026全年 · 奖金单独计税估算";
                }
                received = income.subtract(social).subtract(tax);
                extra = tax.subtract(input.paid);
                paid = zero; taxTitle = "全年预计个税";
            } else {
                period = "2026全年 · 工资薪金范围估算";
                taxTitle = "全年预计个税";
                comparison = null;
                paid = zero;
            }
        }
        // The card label and period text depend on mode: take-home per month for mode 0, per year
        // otherwise.
        addResultCard(content, formData.getMode() == 0 ? "预计本月到手" : "预计全年到手", received, period);

        LinearLayout income_card = addCard(content, false);
        addSectionTitle(income_card, "收入明细");
        String incomeLabel = formData.getMode() == 2 ? "全年工资与奖金" : "税前工资";
        addRow(income_card, incomeLabel, formatYuan(income), false);
        addRow(income_card, "个人社保与公积金", "−" + formatYuan(social), false);
        addRow(income_card, taxTitle, "−" + formatYuan(tax), false);
        addSpacer(income_card, 8); addDivider(income_card);
        addRow(income_card, "到手金额", formatYuan(received), true);
        // Share of income received, to six decimals. Negative take-home counts as zero, the ratio
        // is capped at 1, and zero income gives zero instead of dividing by zero. Example:
        // received 8000 of 10000 gives 0.800000, bar weights 0.8 and 0.2, and the label 80.0%.
        BigDecimal incomeRatio = income.signum() == 0 ? zero
                : received.max(zero).divide(income, 6, RoundingMode.HALF_UP).min(BigDecimal.ONE);
        LinearLayout bar = new LinearLayout(this); bar.setBackground(roundedBackground(dividerColor, 10, false)); bar.setClipToOutline(true);
        View received_bar = new View(this); received_bar.setBackgroundColor(accentColor);
        View deducted_bar = new View(this); deducted_bar.setBackgroundColor(dividerColor);
        float fraction = incomeRatio.floatValue();
        // Each weight is floored at 0.00001, so neither segment gets a zero weight when the ratio
        // is exactly 0 or 1.
        bar.addView(received_bar, new LinearLayout.LayoutParams(0, dp(18), Math.max(0.00001f, fraction)));
        bar.addView(deducted_bar, new LinearLayout.LayoutParams(0, dp(18), Math.max(0.00001f, 1 - fraction)));
        income_card.addView(bar); addSpacer(income_card, 8);
        addRow(income_card, "● 到手金额  " + incomeRatio.multiply(new BigDecimal("100")).setScale(1, RoundingMode.HALF_UP) + "%", formatYuan(received), false);
        addRow(income_card, "● 扣除部分", formatYuan(social.add(tax)), false); addSpacer(income_card, 8);

        LinearLayout calc = addCard(content, false); addSectionTitle(calc, "计税明细");
        addRow(calc, formData.getMode() == 0 ? "累计基本减除费用" : "全年基本减除费用", formatYuan(basic), false);
        String deductionLabel = formData.getMode() == 0 ? "累计专项附加扣除"
                : "全年专项附加扣除";
        addRow(calc, deductionLabel, formatYuan(actualDeductions), false);
        // The label reads as separately taxed bonus only in bonus mode without combination. That
        // matches the branch above, which put the bonus bracket into taxable.
        String taxableLabel = formData.getMode() == 2 && !formData.getBoolean("bonus_combined")
                ? "单独计税奖金" : formData.getMode() == 0 ? "累计应纳税所得额" : "应纳税所得额";
        addRow(calc, taxableLabel, formatYuan(taxable), false);
        String rateLabel = formData.getMode() == 0 ? "预扣率" : "适用税率";
        BigDecimal ratePercent = rate.movePointRight(2);
        addRow(calc, rateLabel, new StringBuilder().append((ratePercent.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
                : ratePercent.stripTrailingZeros()).toPlainString()).append("%").toString(), false);
        addRow(calc, "速算扣除数", formatYuan(quick), false);
        if (formData.getMode() != 0) {
            addRow(calc, "年度大病医疗扣除", formatYuan(formData.calcMedicalDeduction()), false);
        }
        // The sign decides the label: a negative extra is shown as an expected refund, otherwise
        // as tax to pay, in both cases with the absolute value.
        if (extra != null) addRow(calc, extra.signum() < 0 ? "预计退税" : "预计应补税", formatYuan(extra.abs()), true);
        // paid is zero in both annual modes, so this note appears only for a positive monthly
        // balance.
        if (paid.signum() > 0) {
            String message = "累计多预扣 " + formatYuan(paid) + "，本月不退税，留待后续抵减或年度汇算。";
            addNoteCard(content, message, false);
        }
        if (comparison != null) {
            LinearLayout compare = addCard(content, false); addSectionTitle(compare, "两种方式 · 全年总税对比");
            addRow(compare, "奖金单独计税", formatYuan((BigDecimal) comparison.first), false);
            addRow(compare, "奖金并入全年工资", formatYuan((BigDecimal) comparison.second), false);
            addNoteCard(compare, "比较包含全年工资税；不含劳务报酬、稿酬、特许权使用费。", true);
        }
        // A negative take-home is displayed as it is, with a warning note, rather than clamped.
        if (received.signum() < 0) addNoteCard(content, "当期扣款和补扣税额超过收入，请核实累计数据；未擅自把负到手额改为零。", false);
        addNoteCard(content, "结果仅供参考，以实际申报及扣缴为准。", false);
        addButton(content, "修改并重算", true, new IncomeTaxActionRunnable(this, 3));
        addButton(content, "查看计算说明", false, new IncomeTaxActionRunnable(this, 17));
        // Share text for modes 0 to 2. The rate uses the same percent formatting as the row above,
        // and the balance line is added only when extra is not null.
        StringBuilder text = new StringBuilder("工资个税计算器\n").append(period).append("\n税前收入：").append(formatYuan(income))
                .append("\n个人社保公积金：").append(formatYuan(social)).append("\n").append(taxTitle).append("：").append(formatYuan(tax))
                .append("\n税后到手：").append(formatYuan(received)).append("\n计税所得额：").append(formatYuan(taxable))
                .append("\n税率：");
        BigDecimal sharePercent = rate.movePointRight(2);
        shareText = StringHelper.appendAll(text.append((sharePercent.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
                        : sharePercent.stripTrailingZeros()).toPlainString()).append("%\n速算扣除：").append(formatYuan(quick)),
                extra == null ? "" : "\n年度预计应补退（负为退）：" + formatYuan(extra),
                "\n专项附加扣除只减税基，不重复扣现金。政策核验截至2026-10-15；仅居民个人工资范围估算。");
    }

    /**
     * Adds the start and end month fields for one deduction, keyed by the prefix plus "_from" and
     * "_to", with defaults 1 and 12. For "loan" the keys are loan_from and loan_to.
     */
    public static void addMonthRangeFields(InputDialogForm dialog, String prefix) {
        dialog.addEditText(StringHelper.concat(prefix,"_from"),"本年符合条件的开始月份（1—12）","1",false);
        dialog.addEditText(StringHelper.appendAll(new StringBuilder(),prefix,"_to"),"本年符合条件的结束月份（1—12）"
                ,"12",false);
    }

    /**
     * Deduction screen: a total card, then one row per deductionKeys entry showing the
     * calcDeduction amount (or a not-filled label at zero), then a separate medical row. Each
     * deduction row opens its editor through PayloadRunnable with the key.
     */
    public final void renderDeductionsPage() {
        LinearLayout content = binding.taxContent; boolean annual = formData.getMode() != 0;
        addResultCard(content, annual ? "全年专项附加扣除合计" : "本月扣除合计",
                formData.sumAllDeductions(annual), annual ? "按各项实际符合条件的月份合计" : "2026年" + formData.getMonth() + "月");
        LinearLayout card = addCard(content, false);
        for (int index=0; index<deductionKeys.length; index++) {
            String key = deductionKeys[index];
            BigDecimal amount = formData.calcDeduction(key, annual);
            addChevronRow(card, deductionIcons[index], deductionTitles[index],
                    amount.signum() == 0 ? "未填写" : formatYuan(amount),
                    new PayloadRunnable(this, key, 0));
            if (index < deductionKeys.length - 1) addDivider(card);
        }
        addNoteCard(card, "按实际符合条件的扣除填写", true);
        LinearLayout medical = addCard(content, false);
        BigDecimal medicalAmount = formData.calcMedicalDeduction();
        addChevronRow(medical, R.drawable.tax_ic_medical, "大病医疗\n年度汇算时扣除",
                medicalAmount.signum() == 0 ? "未填写" : formatYuan(medicalAmount),
                new IncomeTaxActionRunnable(this, 1));
        // The medical deduction is used only by the annual modes, so in monthly mode a saved
        // medical record shows a note.
        if (!annual && formData.calcMedicalDeduction().signum() > 0) {
            addNoteCard(content, "已保存大病医疗记录，仅年薪和年度奖金比较使用，不计入月度预扣。", false);
        }
        if (formData.getBoolean("cumulative_confirmed") && !annual) {
            addNoteCard(content, "修改专项扣除后，请同步核实累计页的实际累计专项附加扣除。", false);
        }
        addButton(content, "保存扣除", true, new IncomeTaxActionRunnable(this, 2));
    }

    /**
     * Child and infant entries hold several records and open a picker first. Every other section
     * opens one form keyed by the section, with fields named after it, confirmed through action
     * code 6.
     */
    public final void showDeductionEditor(String section) {
        if (section.equals("child") || section.equals("infant")) {
            ArrayList<String> records = getRecordList(section);
            // The extra last slot is the add-child entry, so a new record's index equals
            // records.size(). A record "A,202001,1,12,100" splits into five parts and shows as "A
            // · 1—12月 · 本人100%". A record with another part count gets a generic numbered label.
            String[] labels = new String[records.size() + 1];
            for (int index = 0; index < records.size(); index++) {
                // Splits on either an ASCII comma or a full-width comma.
                String[] parts = records.get(index).split("[,，]");
                labels[index] = parts.length == 5
                        ? StringHelper.appendAll(new StringBuilder().append(parts[0]).append(" · ").append(parts[2]).append("—")
                        .append(parts[3]).append("月 · 本人"), parts[4], "%")
                        : "编辑第" + (index + 1) + "名子女";
            }
            labels[records.size()] = "+ 添加一名子女";
            AlertDialogBuilder picker = new AlertDialogBuilder(this);
            String title = section.equals("child") ? "子女教育" : "婴幼儿照护";
            picker.params.title = title;
            picker.setItems(labels, new DialogConfirmListener(this, section, 0));
            picker.setNegativeButton("返回", null);
            picker.show(); return;
        }
        // The section's position in deductionKeys selects the title, so section must be one of
        // those keys.
        int field = Arrays.asList(deductionKeys).indexOf(section); String title = deductionTitles[field];
        InputDialogForm form;
        if (section.equals("child") || section.equals("infant")) {
            form = new InputDialogForm(this, section, title,
                    "每名子女一行：称呼,出生年月,起月,止月,比例。\n格式示意：小明,202001,1,12,100\n按实际填写；比例仅50或100，同一子女请始终使用相同称呼。出生年月为YYYYMM。3岁生日当月起选择子女教育；每人2000元/月。");
            form.addEditText(section,"子女记录（留空表示不扣除）","",true);
            form.addCheckBox(section+"_eligible","确认符合子女年龄/教育条件，父母选择一方100%或各50%，年内分配不变，未重复扣除");
        } else if (section.equals("education")) {
            form = new InputDialogForm(this, section, title,
                    "学历（学位）继续教育400元/月，同一学历累计最多48月；国家目录内职业资格证书在取得当年定额3600元，不按月重复。");
            form.addCheckBox("education_degree","申报学历（学位）继续教育"); addMonthRangeFields(form,section);
            form.addEditText("education_prior","同一学历此前年度已扣除月数","0",false);
            form.addCheckBox("education_eligible","确认属于境内学历（学位）继续教育且未由父母重复申报");
            form.addCheckBox("education_certificate","本年取得符合条件的职业资格证书");
            form.addEditText("education_cert_month","证书取得月份（1—12）","1",false);
            form.addCheckBox("education_cert_eligible","确认属于国家职业资格目录，2026年取得且本年仅扣3600元");
        } else if (section.equals("loan")) {
            form = new InputDialogForm(this, section, title,
                    "首套住房贷款利息1000元/月，最长240个月；同一纳税年度本人及配偶不得同时扣住房租金。");
            form.addCheckBox("loan_enabled","启用住房贷款利息扣除"); addMonthRangeFields(form,section);
            form.addEditText("loan_prior","2026年之前累计已扣除月数","0",false);
            form.addCheckBox("loan_eligible","确认享受首套住房贷款利率，仍在实际发生贷款利息的期限内");
            form.addCheckBox("loan_allocation","确认夫妻约定由本人扣除，或符合婚前各贷50%的条件，无重复申报且年内不变");
            form.addCheckBox("loan_half","本人按50%扣除（500元/月）");
            form.addCheckBox("loan_premarriage","如选50%：夫妻婚前分别购买住房且各自符合首套贷款条件");
        } else if (section.equals("rent")) {
            form = new InputDialogForm(this, section, title,
                    "直辖市/省会/计划单列市及国务院确定城市1500元；其他市辖区户籍人口超100万1100元，不超100万800元。请按法定主工作城市档次填写。"); form.addCheckBox("rent_enabled","启用住房租金扣除"); addMonthRangeFields(form,section); form.addSpinner("rent_tier","适用城市定额（元/月）",new String[]{"1500","1100","800"},new String[]{"1500元","1100元","800元"},"1500"); form.addCheckBox("rent_eligible","确认本人及配偶在主工作城市无自有住房，实际承担符合条件的租金"); form.addCheckBox("rent_allocation","确认同城夫妻仅一方扣租金，且本人及配偶本年度不享受房贷利息扣除");
        } else {
            form = new InputDialogForm(this, section, title,
                    "独生子女定额3000元/月；非独生子女家庭合计3000元/月，每人最多1500元。不按老人人数乘算。"); form.addEditText("elder_amount","本人月扣除金额（不扣填0，元）","0",false); addMonthRangeFields(form,section); form.addCheckBox("elder_only","本人为独生子女"); form.addCheckBox("elder_eligible","确认赡养年满60岁父母，或子女均已去世的年满60岁祖父母、外祖父母"); form.addCheckBox("elder_allocation","非独生：已确认分摊约定及家庭总额不超过3000元/月，分摊年度内不变");
        }
        form.show(new IncomeTaxActionRunnable(this,6));
    }

    /**
     * Edits record index of section; an index equal to the record count adds a new record. Unless
     * keepDraft is set, the record's five parts, or defaults for a new or malformed record, are
     * staged into formData under the record_* keys that the dialog fields use. keepDraft leaves a
     * restored draft untouched.
     */
    public final void showChildEditor(String section, boolean keepDraft, int index) {
        ArrayList<String> records = getRecordList(section);
        if (!keepDraft) {
            String[] parts;
            if (index < records.size()) {
                parts = records.get(index).split("[,，]");
            } else {
                parts = new String[]{"", "202601", "1", "12", "100"};
            }
            if (parts.length != 5) {
                parts = new String[]{"", "202601", "1", "12", "100"};
            }
            formData.putValue("record_name", parts[0]);
            formData.putValue("record_birth", parts[1]);
            formData.putValue("record_from", parts[2]);
            formData.putValue("record_to", parts[3]);
            formData.putValue("record_share", parts[4]);
        }
        // The dialog key encodes section and index; for example, "childEdit:child:2" is the third
        // child-education record.
        InputDialogForm dialog = new InputDialogForm(this, "childEdit:" + section + ":" + index,
                section.equals("child") ? "子女教育 · 编辑子女" : "婴幼儿照护 · 编辑子女",
                "每名子女2000元/月，父母一方100%或各50%。3岁生日当月起转为子女教育。同一子女请使用一致称呼，不能在同一个月重复申报。");
        // The name is free text, so after creation its field is fetched from editFields and
        // switched to TYPE_CLASS_TEXT.
        dialog.addEditText("record_name", "子女称呼（仅保存在本机）", "", false);
        ((EditText) ((LinkedHashMap) dialog.editFields).get("record_name")).setInputType(InputType.TYPE_CLASS_TEXT);
        dialog.addEditText("record_birth", "出生年月（例如202001）", "202601", false);
        dialog.addEditText("record_from", "2026年开始扣除月份（1—12）", "1", false);
        dialog.addEditText("record_to", "2026年结束扣除月份（1—12）", "12", false);
        dialog.addSpinner("record_share", "本人分摊比例", new String[]{"100", "50"},
                new String[]{"本人100%，另一方不扣", "父母各50%"}, "100");
        dialog.addCheckBox(section.concat("_eligible"),
                "确认符合年龄及教育条件，父母分配年度内不变，并且未重复申报");
        // Only existing records get a delete button.
        if (index < records.size()) {
            DialogCallback popup = (DialogCallback) dialog.dialog;
            IncomeTaxClickListener2 listener = new IncomeTaxClickListener2(this, section, index, 0);
            popup.setButton(DialogInterface.BUTTON_NEUTRAL, "删除", listener);
        }
        dialog.show(new RecordSaveRunnable(this, section, index, 2));
    }

    /**
     * Lists medical records as name plus copay, each record being two comma-separated parts. Other
     * shapes get a generic label, and the last entry adds a patient. DialogClickListener code 1
     * receives the chosen index.
     */
    public final void showMedicalList() {
        ArrayList<String> records = getRecordList("medical");
        String[] labels = new String[records.size() + 1];
        for (int index = 0; index < records.size(); index++) {
            String[] parts = records.get(index).split("[,，]");
            labels[index] = parts.length == 2
                    ? StringHelper.appendAll(new StringBuilder().append(parts[0]).append(" · 合规自付 "),
                    parts[1], "元") : "编辑患者";
        }
        labels[records.size()] = "+ 添加一名患者";
        AlertDialogBuilder picker = new AlertDialogBuilder(this);
        picker.params.title = "大病医疗 · 仅年度汇算";
        picker.setItems(labels, new DialogClickListener(this, 1));
        picker.setNegativeButton("返回", null);
        picker.show();
    }

    /**
     * Uses the same staging scheme as showChildEditor, with two parts: the existing record, or
     * defaults of an empty name and copay "0". A delete button is added only for an existing
     * index.
     */
    public final void showPatientEditor(int index, boolean keepDraft) {
        ArrayList<String> records = getRecordList("medical");
        if (!keepDraft) {
            String[] parts;
            if (index < records.size()) {
                parts = records.get(index).split("[,，]");
            } else {
                parts = new String[]{"", "0"};
            }
            if (parts.length != 2) {
                parts = new String[]{"", "0"};
            }
            formData.putValue("patient_name", parts[0]);
            formData.putValue("patient_copay", parts[1]);
        }
        InputDialogForm dialog = new InputDialogForm(this, StringHelper.indexedKey(index, "medicalEdit:"),
                "大病医疗 · 编辑患者",
                "每名合规患者目录内个人自付超过15000元的部分，最多扣80000元。不是全部医疗开支；同一患者不可重复，月薪预扣不使用此项。");
        dialog.addEditText("patient_name", "患者称呼（本人、配偶或未成年子女）", "", false);
        ((EditText) ((LinkedHashMap) dialog.editFields).get("patient_name")).setInputType(InputType.TYPE_CLASS_TEXT);
        dialog.addEditText("patient_copay", "2026年医保目录内合规个人自付（元）", "0", false);
        dialog.addCheckBox("medical_eligible",
                "确认仅本人/配偶或未成年子女，医保目录范围内合规个人自付；已按规定选择扣除人且未重复申报");
        if (index < records.size()) {
            DialogCallback popup = (DialogCallback) dialog.dialog;
            SearchDialogClickListener listener = new SearchDialogClickListener(index, 3, this);
            popup.setButton(DialogInterface.BUTTON_NEUTRAL, "删除", listener);
        }
        dialog.show(new PatientEntryRunnable(this, index, 0));
    }

    /**
     * Shows the rules for the current mode. Labor mode gets scrollable text with clickable web
     * links, severance a plain message dialog, and the salary modes a long built-in explanation in
     * selectable text.
     */
    public final void showRulesDialog() {
        if (formData.getMode() == 4) {
            TextView content = createTextView(getString(R.string.tax_labor_scope) + "\n\n"
                            + getString(R.string.tax_labor_education_help) + "\n\n"
                            + getString(R.string.tax_labor_batch_hint) + "\n\n"
                            + getString(R.string.tax_labor_rounding) + "\n\n"
                            + getString(R.string.tax_labor_sources), 14, textColor, false);
            content.setPadding(dp(20), dp(12), dp(20), dp(12));
            Linkify.addLinks(content, Linkify.WEB_URLS); ScrollView scroll = new ScrollView(this);
            scroll.addView(content);
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setTitle(R.string.tax_extra_rules);
            builder.setView(scroll);
            builder.setNeutralButton(android.R.string.ok, null);
            builder.show();
            return;
        }
        if (formData.getMode() == 3) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            AlertParams params = builder.params;
            params.title = getString(R.string.tax_extra_rules);
            params.message = getString(R.string.tax_extra_severance_scope) + "\n\n"
                    + getString(R.string.tax_extra_rounding) + "\n\n"
                    + getString(R.string.tax_extra_sources);
            builder.setNeutralButton(android.R.string.ok, null);
            builder.show();
            return;
        }
        TextView content = createTextView("适用：2026年中国居民个人工资薪金。年薪是全年工资范围估算，不包含劳务报酬、稿酬及特许权使用费，不等同完整综合所得汇算。\n\n月薪：使用本单位截至本月的实际累计工资和扣除，减去此前实际已预扣税款；本月税额最低为0，累计多扣不直接作为本月退税。基本减除通常为5000元×本年在本单位任职月数。特殊减除须明确确认资格。\n\n年度：基本减除60000元；应补退=全年应纳税−实际预缴，负数为预计退税。专项附加只减税基，不从到手现金再次扣除。\n\n年终奖：符合条件的全年一次性奖金单独计税政策执行至2027年12月31日，每人每年一次；季度奖、月奖归入工资。单独税=奖金×税率(奖金÷12)−月表速算扣除，不将速算扣除乘12。比较两种方案时比较全年总税。\n\n精度：金额用十进制定点计算，选税档不提前舍入，最终税额四舍五入至分（本工具估算约定）。缴费基数计算须自行填写适用个人费率，不猜城市标准。\n\n专项：婴幼儿照护和子女教育各2000元/人/月；3岁生日月转教育，父母一方100%或各50%。独生赡养老人3000元/月，非独生每人最多1500元；家庭总额3000元。继续教育学历400元/月、同学历48月；资格证当年3600元。首套房贷1000元/月最多240月，特殊婚前各贷可各50%；租金1500/1100/800元档，同年度夫妻租贷互斥。大病医疗仅年度：每名合规患者目录内自付超过15000元的部分，限80000元。\n\n官方来源（核验截至2026-10-15）：\n国家税务总局2018年第56号／2018年第61号／2020年第13号／2020年第19号；财政部 税务总局2023年第30号；国务院2023年提高三项专项附加扣除标准通知。\nhttps://zhejiang.chinatax.gov.cn/art/2018/12/29/art_17938_428815.html\nhttps://shanghai.chinatax.gov.cn/zcfw/zcfgk/grsds/202308/t468460.html\nhttps://www.chinatax.gov.cn/chinatax/n810341/n810760/c5211366/content.html", 14, textColor, false);
        content.setPadding(dp(20), dp(12), dp(20), dp(12)); content.setTextIsSelectable(true);
        ScrollView scroll = new ScrollView(this); scroll.addView(content);
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.params.title = "计算说明与政策依据";
        builder.setView(scroll);
        builder.setNeutralButton("知道了", null);
        builder.show();
    }

    /**
     * Adds a tappable row of optional icon, label, value and chevron, and returns it so callers
     * can replace its content description. An icon of 0 omits both the icon and its 16dp gap, and
     * the not-filled value is dimmed. The whole row runs action on click and is announced as
     * label, value and an edit hint.
     */
    public final LinearLayout addChevronRow(LinearLayout parent, int icon, String prefix,
                                            String value, Runnable action) {
        LinearLayout row = new LinearLayout(this); row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(dp(58)); row.setPadding(0, dp(12), 0, dp(12));
        if (icon != 0) {
            row.addView(createIcon(icon, textColor), new LinearLayout.LayoutParams(dp(23), dp(23)));
            row.addView(new View(this), new LinearLayout.LayoutParams(dp(16), 1));
        }
        o0000O0_2.OooOOo0(0, -2, 1.1F, row, createTextView(prefix, 15, textColor, false));
        TextView amount = createTextView(value, 14, value.equals("未填写") ? secondaryTextColor : textColor, false);
        amount.setGravity(Gravity.END | Gravity.CENTER_VERTICAL); row.addView(amount, new LinearLayout.LayoutParams(0, -2, 0.9f));
        ImageView chevron = createIcon(R.drawable.tax_ic_chevron, secondaryTextColor);
        LinearLayout.LayoutParams chevronParams = new LinearLayout.LayoutParams(dp(16), dp(16));
        chevronParams.leftMargin = dp(8); row.addView(chevron, chevronParams);
        row.setOnClickListener(new RunnableClickListener(action, 1)); row.setFocusable(true);
        row.setContentDescription(prefix + "，" + value + "，点击编辑"); parent.addView(row, new LinearLayout.LayoutParams(-1, -2)); return row;
    }

    /**
     * Two equally weighted columns, key on the left and value on the right. Bold rows use larger
     * text and the primary text color.
     */
    public final void addRow(LinearLayout parent, String key, String value, boolean bold) {
        LinearLayout row = new LinearLayout(this); row.setGravity(Gravity.CENTER_VERTICAL); row.setPadding(0, dp(6), 0, dp(6));
        TextView left = createTextView(key, bold ? 16 : 14, bold ? textColor : secondaryTextColor, bold);
        TextView right = createTextView(value, bold ? 17 : 14, bold ? textColor : secondaryTextColor, bold); right.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        row.addView(left, new LinearLayout.LayoutParams(0, -2, 1)); row.addView(right, new LinearLayout.LayoutParams(0, -2, 1));
        parent.addView(row, new LinearLayout.LayoutParams(-1, -2));
    }

    public final void addSectionTitle(LinearLayout parent, String text) {
        TextView title = createTextView(text, 16, textColor, true);
        title.setPadding(0, dp(8), 0, dp(6));
        parent.addView(title);
    }

    /**
     * Large result card: a label, then the amount auto-sized from 22sp to 38sp in 2sp steps over
     * at most two lines and selectable for copying. The note line is omitted when the note is
     * empty.
     */
    public final void addResultCard(LinearLayout root, String label, BigDecimal amount, String note) {
        LinearLayout card = addCard(root, true); card.setPadding(dp(20), dp(18), dp(20), dp(14));
        card.addView(createTextView(label, 15, textColor, false)); addSpacer(card, 8);
        TextView value = createTextView(formatYuan(amount), 38, textColor, true);
        value.setTextIsSelectable(true); androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(value, 22, 38, 2, TypedValue.COMPLEX_UNIT_SP);
        value.setMaxLines(2); card.addView(value, new LinearLayout.LayoutParams(-1, -2));
        if (!note.isEmpty()) { addSpacer(card, 4); card.addView(createTextView(note, 12, secondaryTextColor, false)); }
    }

    /**
     * Info note with an icon. Strong notes use the highlight background and an accent icon; others
     * use a faint blend of background and text color. A 12dp spacer follows.
     */
    public final void addNoteCard(LinearLayout parent, String text, boolean strong) {
        LinearLayout card = new LinearLayout(this); card.setGravity(Gravity.CENTER_VERTICAL);
        card.setPadding(dp(12), dp(10), dp(12), dp(10));
        card.setBackground(roundedBackground(strong ? highlightColor : ColorMixer.blend(backgroundColor, 0.035f, textColor), 9, false));
        card.addView(createIcon(R.drawable.tax_ic_info, strong ? accentColor : secondaryTextColor), new LinearLayout.LayoutParams(dp(18), dp(18)));
        TextView note = createTextView(text, 12, secondaryTextColor, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1);
        params.leftMargin = dp(12); card.addView(note, params); parent.addView(card, new LinearLayout.LayoutParams(-1, -2));
        addSpacer(parent, 12);
    }

    /**
     * Text factory used by every row. Gravity centers the text vertically, and bold switches to
     * the default bold typeface.
     */
    public final TextView createTextView(String text, int sp, int color, boolean bold) {
        TextView view = new TextView(this); view.setText(text); view.setTextSize(sp);
        view.setTextColor(color); view.setGravity(Gravity.CENTER_VERTICAL);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD); return view;
    }

    public final void addDivider(LinearLayout parent) {
        View view = new View(this); view.setBackgroundColor(dividerColor);
        parent.addView(view, new LinearLayout.LayoutParams(-1, dp(1)));
    }

    /**
     * A 1px-wide view of the given dp height, used as vertical spacing in vertical layouts.
     */
    public final void addSpacer(LinearLayout parent, int dpValue) {
        View spacer = new View(this); parent.addView(spacer, new LinearLayout.LayoutParams(1, dp(dpValue)));
    }

    /**
     * Tinted icon hidden from accessibility services, since the rows carry their own content
     * descriptions.
     */
    public final ImageView createIcon(int resource, int color) {
        ImageView icon = new ImageView(this); icon.setImageResource(resource);
        icon.setImageTintList(ColorStateList.valueOf(color)); icon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        return icon;
    }

    /**
     * Converts dp to pixels, rounding to the nearest value by adding 0.5 before truncating. At
     * density 2.75, 16dp gives 44.5, which becomes 44; at density 1.5, 3dp gives 4.5 + 0.5 = 5.
     */
    public final int dp(float value) { return (int) (value * getResources().getDisplayMetrics().density + 0.5f); }

    /**
     * Rounded drawable from o0000O0_2.OooO0Oo with the radius converted from dp. stroke adds a 1dp
     * border in dividerColor.
     */
    public final GradientDrawable roundedBackground(int color, int radius, boolean stroke) {
        GradientDrawable drawable = o0000O0_2.OooO0Oo(color);
        drawable.setCornerRadius(dp(radius));
        if (stroke) {
            drawable.setStroke(dp(1), dividerColor);
        }
        return drawable;
    }

    /**
     * Adds a labeled numeric field whose text comes from the form under key. It is registered in
     * inputFields so validation errors can be shown on it, and IncomeTaxTextWatcher is attached
     * with the same key and field.
     */
    public final void addNumberInput(LinearLayout parent, String key, String label, String defaultValue) {
        addSectionTitle(parent, label);
        EditText input = new EditText(this);
        input.setTextColor(textColor);
        input.setTextSize(24);
        input.setSingleLine(true);
        input.setSelectAllOnFocus(true);
        input.setContentDescription(label);
        input.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        input.setText(((JSONObject) formData.payload).optString(key, defaultValue));
        parent.addView(input, new LinearLayout.LayoutParams(-1, -2));
        inputFields.put(key, input);
        input.addTextChangedListener(new IncomeTaxTextWatcher(this, key, input));
    }

    /**
     * Resolves the label resources and adds a chevron row showing the selected label; tapping
     * opens OptionPickerRunnable with the listener. selected must be a valid index into optionRes,
     * which holds while callers pass enum ordinals matching the label arrays.
     */
    public final void addOptionRow(LinearLayout parent, int titleRes, int selected,
                                   DialogInterface.OnClickListener listener, int... optionRes) {
        String title = getString(titleRes);
        int count = optionRes.length;
        String[] options = new String[count];
        for (int index = 0; index < count; index++) {
            options[index] = getString(optionRes[index]);
        }
        addChevronRow(parent, 0, title, options[selected], new OptionPickerRunnable(this, title, options, selected, listener, 0))
                .setContentDescription(StringHelper.newBuilder(title, " · ").append(options[selected]).toString());
    }

    /**
     * Adds one row on screen and the same label and value to the share text, keeping screen and
     * copy in step.
     */
    public final void addBreakdownRow(LinearLayout parent, StringBuilder text, int labelRes, String value, boolean bold) {
        String label = getString(labelRes);
        addRow(parent, label, value, bold);
        StringHelper.appendAll(text, "\n", label, "  ", value);
    }

    /**
     * Sums each field of all results and shows them as labor tax lines, with SalaryBreakdown
     * fields reused: bonus holds VAT, insuranceTotal the surcharges, pension the city tax, medical
     * the education fee, and unemployment the local education fee. Base, rate and quick deduction
     * appear only for exactly one result. Total tax is VAT plus surcharges plus income tax.
     */
    public final void addExtraBreakdown(LinearLayout parent, StringBuilder text, List results) {
        BigDecimal inclusive = IncomeTaxCalculator.zero;
        BigDecimal exclusive = inclusive;
        BigDecimal vat = exclusive;
        BigDecimal surcharges = vat;
        BigDecimal cityTax = surcharges;
        BigDecimal educationFee = cityTax;
        BigDecimal localEducationFee = educationFee;
        BigDecimal tax = localEducationFee;
        BigDecimal net = tax;
        for (SalaryBreakdown result : (List<SalaryBreakdown>) results) {
            inclusive = inclusive.add(result.grossTotal);
            exclusive = exclusive.add(result.gross);
            vat = vat.add(result.bonus);
            surcharges = surcharges.add(result.insuranceTotal);
            cityTax = cityTax.add(result.pension);
            educationFee = educationFee.add(result.medical);
            localEducationFee = localEducationFee.add(result.unemployment);
            tax = tax.add(result.tax);
            net = net.add(result.netPay);
        }
        addBreakdownRow(parent, text, R.string.tax_labor_inclusive, formatYuan(inclusive), false);
        addBreakdownRow(parent, text, R.string.tax_labor_exclusive, formatYuan(exclusive), false);
        addBreakdownRow(parent, text, R.string.tax_labor_vat, formatYuan(vat), false);
        addBreakdownRow(parent, text, R.string.tax_labor_surcharges, formatYuan(surcharges), false);
        addBreakdownRow(parent, text, R.string.tax_labor_city_amount, formatYuan(cityTax), false);
        addBreakdownRow(parent, text, R.string.tax_labor_education_amount, formatYuan(educationFee), false);
        addBreakdownRow(parent, text, R.string.tax_labor_local_education_amount, formatYuan(localEducationFee), false);
        if (results.size() == 1) {
            SalaryBreakdown single = (SalaryBreakdown) results.get(0);
            addBreakdownRow(parent, text, R.string.tax_extra_base, new DecimalFormat("#,##0.00##").format(single.taxableBase),
                    false);
            BigDecimal percent = single.taxRate.movePointRight(2);
            addBreakdownRow(parent, text, R.string.tax_extra_rate,
                    new StringBuilder().append((percent.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
                            : percent.stripTrailingZeros()).toPlainString()).append("%").toString(), false);
            addBreakdownRow(parent, text, R.string.tax_extra_quick, formatYuan(single.quickDeduction), false);
        }
        addBreakdownRow(parent, text, R.string.tax_labor_pit, formatYuan(tax), false);
        addBreakdownRow(parent, text, R.string.tax_labor_total_tax, formatYuan(vat.add(surcharges).add(tax)), true);
        addBreakdownRow(parent, text, R.string.tax_labor_net, formatYuan(net), true);
    }

    /**
     * Each key holds one string with one record per line. A missing or blank value gives an empty
     * list, and leading or trailing blank lines are trimmed away first.
     */
    public final ArrayList<String> getRecordList(String key) {
        ArrayList<String> list = new ArrayList<>();
        String raw = ((JSONObject) formData.payload).optString(key, "").trim();
        if (!raw.isEmpty()) {
            Collections.addAll(list, raw.split("\\n"));
        }
        return list;
    }

    /**
     * Colors are recomputed on every call, so theme changes take effect. The toolbar and content
     * are then rebuilt and the scroll reset to the top before dispatching on screen.
     */
    public final void renderPage() {
        accentColor = WoodUtils.getAccentColor(this);
        textColor = WoodUtils.getTextColor(this);
        // uiMode & 0x30 is the night mask, and 32 means night mode is on. This picks a dark or
        // light fallback used when the theme has no colorBackground.
        boolean night = (getResources().getConfiguration().uiMode & 0x30) == 32;
        int background = night ? Color.rgb(18, 18, 18) : Color.rgb(250, 251, 252);
        TypedValue value = new TypedValue();
        // A theme color reference is resolved through getColor; a literal color has resourceId 0
        // and its value in data.
        if (getTheme().resolveAttribute(android.R.attr.colorBackground, value, true)) {
            int resourceId = value.resourceId;
            if (resourceId != 0) {
                background = getColor(resourceId);
            } else {
                background = value.data;
            }
        }
        backgroundColor = background;
        surfaceColor = ColorMixer.blend(background, night ? 0.04F : 0.015F, textColor);
        secondaryTextColor = ColorMixer.blend(backgroundColor, 0.78F, textColor);
        dividerColor = ColorMixer.blend(backgroundColor, 0.1F, textColor);
        highlightColor = ColorMixer.blend(backgroundColor, night ? 0.22F : 0.12F, accentColor);
        binding.taxRoot.setBackgroundColor(backgroundColor);
        getWindow().setStatusBarColor(backgroundColor);
        getWindow().setNavigationBarColor(backgroundColor);
        int systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        // 0x2000: dark status bar icons on a light background
        getWindow().getDecorView()
                .setSystemUiVisibility(WoodUtils.isLightColor(backgroundColor) ? systemUiVisibility | 0x2000
                        : systemUiVisibility & ~0x2000);
        renderToolbar();
        binding.taxContent.removeAllViews();
        binding.taxScroll.scrollTo(0, 0);
        try {
            if (screen == 0) {
                renderMainPage();
                return;
            }
            if (screen == 1) {
                renderDeductionsPage();
                return;
            }
            renderResults();
        } catch (IllegalArgumentException error) {
            // Any IllegalArgumentException from a render returns to the input screen: the screen
            // is reset, page_error is set in the form, the input page is rebuilt, and an error
            // dialog shows the cause.
            screen = 0;
            renderToolbar();
            binding.taxContent.removeAllViews();
            formData.putValue("page_error", Boolean.TRUE);
            renderMainPage();
            error(errorMessage(error));
        }
    }

    /**
     * Runs the calculations the current mode needs and discards their results; renderResults calls
     * it before building views, so invalid input throws early. Bonus mode also computes the
     * separate bonus tax when not combined, and a bracket on salary plus bonus minus 60000 and
     * every deduction, floored at zero.
     */
    public final void recalculate() {
        if (formData.getMode() >= 3) { computeExtraResults(); return; }
        formData.sumAllDeductions(formData.getMode() != 0);
        formData.calcMedicalDeduction();
        if (formData.getMode() == 0) { formData.calcIncomeTax(); return; }
        if (formData.getMode() == 1) { IncomeTaxCalculator.calculateAnnualTax(formData.buildAnnualInput()); return; }
        AnnualTaxInput input = formData.buildAnnualInput(); BigDecimal bonus = formData.getAmount("income_b");
        IncomeTaxCalculator.calculateAnnualTax(input);
        if (!formData.getBoolean("bonus_combined"))
            IncomeTaxCalculator.calculateBonusTax(bonus, formData.getBoolean("bonus_eligible"));
        IncomeTaxCalculator.bracketFor(input.income.add(bonus).subtract(new BigDecimal("60000"))
                .subtract(input.social).subtract(input.special)
                .subtract(input.other).subtract(input.medical)
                .subtract(input.exempt).max(IncomeTaxCalculator.zero));
    }

    /**
     * Edits the two bonus flags read by renderMainPage and renderResults; confirming runs action
     * code 11.
     */
    public final void showBonusDialog() {
        InputDialogForm dialog = new InputDialogForm(this, "bonus", "全年一次性奖金",
                "单独计税执行至2027年12月31日，每人每年仅一次。季度奖、月奖归工资。比较使用全年工资总税，请补全年收入与扣除。");
        dialog.addCheckBox("bonus_combined", "并入全年工资计税（未勾选为单独计税）");
        dialog.addCheckBox("bonus_eligible",
                "本人为居民个人，奖金符合全年一次性奖金条件，且本年未对其他奖金使用单独计税");
        dialog.show(new IncomeTaxActionRunnable(this, 11));
    }

    /**
     * Edits one amount whose key follows the mode (social_m monthly, social_y otherwise);
     * confirming runs code 4.
     */
    public final void showSocialDialog() {
        InputDialogForm dialog = new InputDialogForm(this, "social", "个人社保与公积金",
                "填写本人实际合规缴纳金额，含个人养老、医疗、失业保险和公积金。不包括单位缴费；专项附加不填在这里。");
        dialog.addEditText(formData.getMode() == 0 ? "social_m" : "social_y",
                formData.getMode() == 0 ? "本月个人扣款（元）" : "全年个人扣款（元）",
                "0", false);
        dialog.show(new IncomeTaxActionRunnable(this,4));
    }

    /**
     * Monthly mode edits cumulative figures to date. Income and social default to the current
     * monthly entries, and special deductions default to the computed month total, or zero if that
     * throws. Other modes edit yearly income, exemptions, other deductions, relief and tax paid.
     * CumulativeSaveAction receives the dialog and the mode flag.
     */
    public final void showCumulativeDialog() {
        boolean monthly = formData.getMode() == 0;
        InputDialogForm dialog = new InputDialogForm(this, "cumulative",
                monthly ? "累计收入与已缴税额" : "年度工资与实际预缴",
                monthly ? "以下累计数均为本单位本年截至本月（含当月）的实际数。此前已预扣不含本月，不混入其他雇主税款。变薪或扣除变动时请填实际累计。"
                        : "填写全年实际或预计工资合计。年终奖模式此处工资不含奖金；预缴填全年工资及所选奖金方案对应的实际已缴合计。仅工资范围估算。");
        if (monthly) {
            dialog.addEditText("cum_income",
                    "累计工资（含本月，元）", ((JSONObject) formData.payload).optString("income_m", "0"), false);
            dialog.addEditText("cum_social",
                    "累计个人社保公积金（元）", ((JSONObject) formData.payload).optString("social_m", "0"), false);
            BigDecimal specialAmount;
            try { specialAmount = formData.sumAllDeductions(false); } catch (Exception error) {
                specialAmount = IncomeTaxCalculator.zero; }
            dialog.addEditText("cum_special", "累计专项附加扣除（元）", specialAmount.toPlainString(), false);
            dialog.addEditText("cum_exempt", "累计免税收入（元）", "0", false);
            dialog.addEditText("cum_other", "累计其他依法确定扣除（元）", "0", false);
            dialog.addEditText("relief_m", "累计减免税额（元）", "0", false);
            dialog.addEditText("paid_m",
                    "此前实际已预扣（不含本月，元）", "0", false);
        } else {
            dialog.addEditText("income_y", "全年税前工资（不含单列奖金，元）",
                    "0", false);
            dialog.addEditText("exempt_y", "全年免税收入（元）", "0", false);
            dialog.addEditText("other_y", "全年其他依法确定扣除（元）", "0", false);
            dialog.addEditText("relief_y", "全年减免税额（元）", "0", false);
            dialog.addEditText("paid_y", "实际已预缴税款（元）", "0", false);
        }
        dialog.show(new androidx.fragment.app.CumulativeSaveAction(this, dialog, monthly));
    }

    /**
     * Four insurance items each get a base field and a rate field keyed through
     * StringHelper.indexedKey with indexes 0 to 3, plus a fixed amount and a confirmation box.
     * Confirming runs code 10.
     */
    public final void showContributionDialog() {
        InputDialogForm dialog = new InputDialogForm(this, "contribution", "按缴费基数估算",
                "不预设城市费率。逐项填写适用个人基数和个人比例，并自行核实当地年份、上下限。年薪模式请填全年实际合计，基数估算仅用于月薪。");
        String[] labels = {"养老保险", "医疗保险", "失业保险", "住房公积金"};
        for (int index = 0; index < 4; index++) {
            dialog.addEditText(StringHelper.indexedKey(index,"base"), StringHelper.appendAll(new StringBuilder(), labels[index],
                    "个人缴费基数（元）"), "0", false);
            dialog.addEditText(StringHelper.indexedKey(index,"rate"), StringHelper.appendAll(new StringBuilder(), labels[index],
                    "个人费率（%）"), "0", false);
        }
        dialog.addEditText("social_fixed",
                "其他合规个人固定缴费（元）", "0", false);
        dialog.addCheckBox("contribution_eligible",
                "我已核实个人费率、缴费基数及税前可扣除范围");
        dialog.show(new IncomeTaxActionRunnable(this, 10));
    }

    /**
     * One dialog serves single and batch extra income, with custom negative and positive buttons
     * set on the underlying dialog. In labor mode the key is labor_batch, labor_net or labor_gross
     * in that priority, and the label follows direction and quote basis. Severance edits its two
     * amounts. FlagRunnable receives the batch flag on confirm.
     */
    public final void showExtraIncomeDialog(boolean batch) {
        boolean labor = formData.getMode() == 4, reverse = labor && formData.getBoolean("labor_reverse");
        InputDialogForm dialog = new InputDialogForm(this, batch ? "extraBatch" : "extra",
                getString(batch ? R.string.tax_extra_batch
                        : labor ? R.string.tax_extra_labor
                        : R.string.tax_extra_severance),
                getString(batch ? R.string.tax_labor_batch_hint
                        : labor ? R.string.tax_labor_scope
                        : R.string.tax_extra_severance_scope));
        DialogCallback popup = (DialogCallback) dialog.dialog;
        String cancelText = getString(android.R.string.cancel);
        DialogClickHandler cancelListener = new DialogClickHandler(3);
        popup.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, cancelListener);
        String calculateText = getString(R.string.tax_extra_calculate);
        DialogClickHandler calculateListener = new DialogClickHandler(3);
        popup.setButton(DialogInterface.BUTTON_POSITIVE, calculateText, calculateListener);
        if (labor) {
            TaxInclusion quoteBasis = readLaborConfig().inclusion;
            dialog.addEditText(batch ? "labor_batch" : reverse ? "labor_net" : "labor_gross",
                    getString(reverse ? R.string.tax_labor_net_input
                            : quoteBasis == TaxInclusion.EXCLUSIVE
                            ? R.string.tax_labor_exclusive_input
                            : R.string.tax_labor_inclusive_input),
                    batch ? "" : "0", batch);
        } else {
            dialog.addEditText("severance_amount", getString(R.string.tax_extra_gross), "0", false);
            dialog.addEditText("severance_average", getString(R.string.tax_extra_average_required), "", false);
        }
        dialog.show(new FlagRunnable(this, batch, 0));
    }

    /**
     * Reads labor options with defaults: inclusive quote, reduced VAT, urban city tier, and
     * education fees exempt. A missing labor_vat is written back as REDUCED, so that default
     * becomes part of the saved form.
     */
    public final LaborConfig readLaborConfig() {
        if (!((JSONObject) formData.payload).has("labor_vat")) {
            formData.putValue("labor_vat", TaxRateType.REDUCED.name());
        }
        TaxInclusion quoteBasis = formData.getEnum(TaxInclusion.INCLUSIVE, "labor_quote_basis");
        TaxRateType vatTreatment = formData.getEnum(TaxRateType.REDUCED, "labor_vat");
        CityTier cityTier = formData.getEnum(CityTier.URBAN, "labor_city");
        boolean educationExempt = ((JSONObject) formData.payload).optBoolean("labor_education_exempt", true);
        LaborConfig config = new LaborConfig();
        config.inclusion = quoteBasis;
        config.rateType = vatTreatment;
        config.cityTier = cityTier;
        config.surchargeExempt = educationExempt;
        return config;
    }

    /**
     * Validates extra income before showing results: earlier field errors are cleared,
     * computeExtraResults runs, and the screen becomes 2 only on success. A field failure marks
     * and focuses the matching input when it is registered. labor_batch has no inline field, so it
     * falls back to the error dialog.
     */
    public final void calculateExtra() {
        LinkedHashMap fields = inputFields;
        for (EditText field : (Collection<EditText>) fields.values()) {
            field.setError(null);
        }
        try {
            computeExtraResults();
            screen = 2;
            renderPage();
        } catch (ProtractorInfo invalid) {
            // ProtractorInfo is caught before its parent IllegalArgumentException, so its field
            // key can locate the input.
            EditText field = (EditText) fields.get(invalid.field);
            if (field != null) {
                field.setError(errorMessage(invalid));
                field.requestFocus();
            } else {
                error(errorMessage(invalid));
            }
        } catch (IllegalArgumentException error) {
            error(errorMessage(error));
        }
    }

    /**
     * Returns the results for the extra modes. Severance yields one item; labor yields one item,
     * or the list parsed from the batch text when batch mode is active. Failures inside the labor
     * block are rethrown as ProtractorInfo tagged with the input key, except NetSolveException,
     * which passes through so errorMessage can report that no solution exists.
     */
    public final List computeExtraResults() {
        if (formData.getMode() == 3) {
            BigDecimal amount = formData.getRequiredAmount("severance_amount", false);
            BigDecimal average = formData.getRequiredAmount("severance_average", true);
            BigDecimal compensation = IncomeTaxCalculator.requireMoney(amount, "compensation");
            BigDecimal localAverage = IncomeTaxCalculator.requireMoney(average, "local annual average");
            if (localAverage.signum() == 0) {
                throw new IllegalArgumentException("annual average required");
            }
            // Up to three times the local annual average wage is tax free.
            BigDecimal exemption = localAverage.multiply(new BigDecimal("3"));
            // Example: compensation 300000 with an average of 80000 gives an exemption of 240000,
            // and 60000 goes to bracketFor. Compensation at or below 240000 makes the taxable
            // amount zero.
            BigDecimal excess = compensation.subtract(exemption);
            BigDecimal zero = IncomeTaxCalculator.zero;
            BigDecimal taxable = excess.max(zero);
            TaxBracket bracket = IncomeTaxCalculator.bracketFor(taxable);
            return Collections.singletonList(new SalaryBreakdown(compensation, zero, zero, zero, zero, taxable,
                    bracket.rate, bracket.quickDeduction, exemption, 2));
        }
        // Batch wins over reverse when choosing the key, matching the field chosen in
        // showExtraIncomeDialog.
        boolean reverse = formData.getBoolean("labor_reverse");
        LaborConfig config = readLaborConfig();
        boolean batch = formData.getBoolean("labor_batch_active");
        String key;
        if (batch) {
            key = "labor_batch";
        } else if (reverse) {
            key = "labor_net";
        } else {
            key = "labor_gross";
        }
        try {
            if (batch) {
                return SalaryCalculator.calculateBatch(((JSONObject) formData.payload).optString(key, ""), reverse, config);
            }
            String raw = ((JSONObject) formData.payload).optString(key, "0");
            // Commas become dots before parsing, so "1234,5" reads as 1234.5.
            BigDecimal amount = IncomeTaxCalculator.parseMoney(raw == null ? null : raw.replace(',', '.'));
            SalaryBreakdown result;
            if (reverse) {
                result = SalaryCalculator.solveNet(amount, config);
            } else {
                BigDecimal threshold = SalaryCalculator.exemptThreshold;
                TaxRateType vatTreatment = config.rateType;
                // For instance, with a threshold of 1000 and a rate of 0.03, an inclusive quote of
                // 1029 stays VAT-free while 1030 is taxed. An exclusive quote is compared with
                // 1000 itself.
                BigDecimal quote = IncomeTaxCalculator.requireMoney(amount, "quote");
                // VAT only applies once the quote reaches the threshold (grossed up for VAT-inclusive quotes).
                result = SalaryCalculator.computeDetail(quote,
                        quote.compareTo(config.inclusion == TaxInclusion.INCLUSIVE
                                ? threshold.multiply(BigDecimal.ONE.add(TaxRateType.getRate(vatTreatment))) : threshold) >= 0
                                ? TaxRateType.getRate(vatTreatment) : IncomeTaxCalculator.zero, config, 2);
            }
            return Collections.singletonList(result);
        } catch (NetSolveException error) {
            // NetSolveException is itself an IllegalArgumentException, so it is caught first to
            // keep it from becoming a field error below.
            throw error;
        } catch (IllegalArgumentException error) {
            throw new ProtractorInfo(key, false);
        }
    }

    /**
     * Error dialog whose title and button text come from resources in the extra modes and from
     * fixed Chinese text in the salary modes.
     */
    @Override
    public final void error(String message) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        String title = formData.getMode() >= 3 ? getString(R.string.tax_extra_error) : "请检查输入";
        AlertParams params = builder.params;
        params.title = title;
        params.message = message;
        builder.setNeutralButton(formData.getMode() >= 3
                ? getString(android.R.string.ok) : "知道了", null);
        builder.show();
    }

    /**
     * Maps exceptions to messages. NetSolveException gets the no-solution text, and any other
     * non-field error its own message. Field errors get a text chosen by key: all labor keys share
     * one message, and the severance average is split by its required flag.
     */
    public final String errorMessage(IllegalArgumentException error) {
        if (error instanceof NetSolveException)
            return getString(R.string.tax_labor_no_solution);
        if (!(error instanceof ProtractorInfo))
            return error.getMessage();
        ProtractorInfo field = (ProtractorInfo) error;
        if (field.field.startsWith("labor_"))
            return getString(R.string.tax_labor_invalid_amount);
        if (field.field.equals("severance_average"))
            return getString(field.required ? R.string.tax_extra_average_missing
                    : R.string.tax_extra_average_invalid);
        return getString(R.string.tax_extra_compensation_invalid);
    }

    /**
     * Edits the month and, in monthly mode, the months employed, the allowance choice 0, 1 or 2,
     * and its eligibility confirmation. Confirming runs code 7.
     */
    public final void showPeriodDialog() {
        InputDialogForm dialog = new InputDialogForm(this, "period", "计税期间",
                "当前核验年度为2026。累计月数是本年在当前单位的任职月数，不直接等于日历月份。");
        dialog.addEditText("month", "计算月份（1—12）", "10", false);
        if (formData.getMode() == 0) {
            dialog.addEditText("months",
                    "在本单位累计任职月数（1—12）", "1", false);
            dialog.addSpinner("allowance", "基本减除口径",
                    new String[]{"0", "1", "2"},
                    new String[]{"通常：5000×本单位任职月数",
                            "本年首次工资：5000×日历月数",
                            "符合上年低收入条件：全年60000"}, "0");
            dialog.addCheckBox("allowance_eligible",
                    "如选特殊政策：确认本年此前未取得工资且符合首次就业政策；或符合上年同单位连续12月申报且工资≤6万元等全部条件。仅勾选不替代资格核实。");
        }
        dialog.show(new IncomeTaxActionRunnable(this,7));
    }

    /**
     * Back from the deductions or results screen returns to the input screen; only the input
     * screen lets the activity close.
     */
    @Override public final void onBackPressed() {
        if (screen != 0) { screen = 0; renderPage();
        } else super.onBackPressed();
    }

    /**
     * Restores the form from the bundle when recreated, otherwise from preferences. Forms without
     * labor_vat are migrated before the first render, because readLaborConfig would otherwise
     * write REDUCED during rendering.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().OooO0o();
        String initial = savedInstanceState == null ? getPreferences(MODE_PRIVATE)
                .getString("tax_form_v1", "{}") : savedInstanceState.getString("form", "{}");
        formData = new TypedHolder(initial);
        String pendingDraft = savedInstanceState == null ? null
                : savedInstanceState.getString("draft");
        // A form lacking labor_vat but already holding labor amounts, in the form or in the open
        // dialog's draft, is set to EXEMPT and flagged labor_legacy_draft so the pages show the
        // legacy note; otherwise REDUCED is set. A draft that fails to parse counts as empty.
        if (!((JSONObject) formData.payload).has("labor_vat")) {
            JSONObject saved = (JSONObject) formData.payload;
            boolean legacyLabor = saved.has("labor_gross")
                    || saved.has("labor_net")
                    || saved.has("labor_batch");
            if (!legacyLabor && pendingDraft != null) {
                JSONObject draft;
                try {
                    draft = new JSONObject(pendingDraft);
                } catch (Exception ignored) {
                    draft = new JSONObject();
                }
                legacyLabor = draft.has("labor_gross")
                        || draft.has("labor_net")
                        || draft.has("labor_batch");
            }
            formData.putValue("labor_vat", (legacyLabor ? TaxRateType.EXEMPT
                    : TaxRateType.REDUCED).name());
            if (legacyLabor) {
                formData.putValue("labor_legacy_draft", Boolean.TRUE);
            }
        }
        screen = savedInstanceState == null ? 0 : savedInstanceState.getInt("screen", 0);
        binding = ActivityIncomeTaxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        renderPage();
        // A dialog open at save time is reopened after the first render through a posted runnable,
        // using the saved draft or, when there is none, the form JSON.
        if (savedInstanceState != null && savedInstanceState.getString("dialog") != null) {
            pendingDialog = savedInstanceState.getString("dialog");
            String draftValue = pendingDraft == null ? initial : pendingDraft;
            binding.getRoot().post(new PayloadRunnable(this,draftValue,1));
        }
    }

    /**
     * Saves the form on every pause under the same key that onCreate reads on a fresh start.
     */
    @Override public final void onPause() {
        super.onPause();
        if (formData != null) getPreferences(MODE_PRIVATE).edit()
                .putString("tax_form_v1", ((JSONObject) formData.payload).toString()).apply();
    }

    /**
     * Saves the form and screen and, if a dialog is open, its title and collected values, which
     * onCreate reads back as "dialog" and "draft".
     */
    @Override public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState); outState.putString("form", ((JSONObject) formData.payload).toString());
        outState.putInt("screen", screen); if (activeDialog != null) {
            outState.putString("dialog", (String) activeDialog.title);
            outState.putString("draft", activeDialog.collectValues()); }
    }
}
