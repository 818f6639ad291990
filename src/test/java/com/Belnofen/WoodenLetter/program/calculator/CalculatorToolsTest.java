package com.Belnofen.WoodenLetter.program.calculator;

import static com.Belnofen.WoodenLetter.routers.OpenTool.click;
import static com.Belnofen.WoodenLetter.routers.OpenTool.open;
import static com.Belnofen.WoodenLetter.routers.OpenTool.texts;
import static com.Belnofen.WoodenLetter.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.relative.RelationshipActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.relative.RelationshipScript;
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.Activity_Result;
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.Activity_Result_Combination;
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.MortGageCalculatorActivity;
import com.Belnofen.WoodenLetter.routers.OpenTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The calculator and converter tools, each opened from the shell by its title. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OpenTool.NoAllFilesAccess.class)
public class CalculatorToolsTest {

    /**
     * Each test is a fresh install. The view model factory's shared instance keeps the first
     * test's application, and with it that test's files (such as the learning tools' trial record).
     */
    @org.junit.Before
    public void freshViewModelFactory() throws Exception {
        java.lang.reflect.Field shared = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        shared.setAccessible(true);
        shared.set(null, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText firstEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEdit(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A phone's screen, for the tests that check that a screen's controls have room on it. */
    private static final String PHONE = "w393dp-h851dp-xxhdpi";

    /**
     * Asserts that each view is shown with a width and height of its own, inside its window once
     * scrolled to (as a user would scroll to it).
     */
    public static void assertOnScreen(View... views) {
        for (View view : views) {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idle();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            View window = view.getRootView();
            String name = view.toString();
            for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
                if (((View) p).getVisibility() != View.VISIBLE) name += " hidden under " + p;
            }
            assertTrue(name + " " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1] + " shown " + view.isShown()
                            + " in " + window.getWidth() + "x" + window.getHeight(),
                    view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                            && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        }
    }

    @Test
    @Config(qualifiers = PHONE)
    public void incomeTaxWithholdsThreePercentOfTheFirstMonthsTaxableSalary() throws Exception {
        Activity tax = open(R.string.tool_income_tax);
        // The toolbar's buttons, the salary field and the mode row stand with their width.
        android.view.ViewGroup bar = tax.findViewById(R.id.tax_toolbar);
        assertOnScreen(bar.getChildAt(0), bar.getChildAt(1), firstEdit(tax.findViewById(R.id.tax_content)),
                OpenTool.withText(tax.getWindow().getDecorView(), "年终奖"));
        firstEdit(tax.findViewById(R.id.tax_content)).setText("20000");
        assertOnScreen(OpenTool.withText(tax.getWindow().getDecorView(), "开始计算"));
        click(tax, "开始计算");
        assertTrue(texts(tax.findViewById(R.id.tax_content)).contains("450"));
    }

    @Test
    public void incomeTaxSavesTheSocialAmountTypedInItsDialog() throws Exception {
        Activity tax = open(R.string.tool_income_tax);
        ((View) OpenTool.withText(tax.getWindow().getDecorView(), "个人社保与公积金").getParent()).performClick();
        idle();
        androidx.appcompat.app.AlertDialog social = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        firstEdit(social.getWindow().getDecorView()).setText("1000");
        social.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(social.isShowing());
        assertTrue(texts(tax.findViewById(R.id.tax_content)).contains("¥ 1,000.00"));
    }

    @Test
    public void incomeTaxOpensTheYearsSpecialDeductions() throws Exception {
        Activity tax = open(R.string.tool_income_tax);
        click(tax, "年薪");
        ((View) OpenTool.withText(tax.getWindow().getDecorView(), "专项附加扣除").getParent()).performClick();
        idle();
        String page = texts(tax.findViewById(R.id.tax_content));
        assertTrue(page, page.contains("全年专项附加扣除合计") && page.contains("赡养老人|未填写"));
    }

    @Test
    public void calculatorEvaluatesTheTypedExpression() throws Exception {
        Activity calc = open(R.string.tool_calculator);
        click(calc, "1", "2", "+", "3", "×", "2", "=");
        assertTrue(texts(calc.getWindow().getDecorView()).contains("12+3×2 = 18"));
        // "=" again on the shown result records nothing; after "±" it records the negated result.
        click(calc, "=");
        assertTrue(!texts(calc.getWindow().getDecorView()).contains("18 = 18"));
        click(calc, "±", "=");
        assertTrue(texts(calc.getWindow().getDecorView()).contains("-(18) = -18"));
        // A digit before π multiplies it.
        click(calc, "f(x)", "C", "2", "π", "=");
        assertTrue(texts(calc.getWindow().getDecorView()).contains("2π = 6.28"));
    }

    @Test
    @Config(qualifiers = PHONE)
    public void unitConverterTurnsMetresIntoKilometres() throws Exception {
        Activity units = open(R.string.tool_unit_convert);
        // The first category chips, the unit pickers and the amount fit on a phone.
        android.view.ViewGroup chips = units.findViewById(R.id.container_category_chips);
        assertOnScreen(chips.getChildAt(0), chips.getChildAt(1), units.findViewById(R.id.btn_select_from_unit),
                units.findViewById(R.id.number_edt), units.findViewById(R.id.btn_swap_units), units.findViewById(R.id.btn_select_to_unit));
        ((EditText) units.findViewById(R.id.number_edt)).setText("1500");
        idle();
        assertEquals("1.5", ((TextView) units.findViewById(R.id.result_tvw)).getText().toString());
        assertOnScreen(units.findViewById(R.id.result_tvw), units.findViewById(R.id.btn_copy_result));
        org.junit.Assert.assertNotNull(((android.widget.ImageView) units.findViewById(R.id.btn_copy_result)).getDrawable());
        // The unit names and the search label sit inside the controls that open the pickers.
        assertTrue(units.findViewById(R.id.btn_select_from_unit).findViewById(R.id.tv_from_unit_name) != null && com.Belnofen.WoodenLetter.ToolScreens.findText(units.findViewById(R.id.card_search_trigger), "搜索单位") != null);
        // Swapped, 1500 km is a second recent conversion, listed under the first.
        units.findViewById(R.id.btn_swap_units).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        android.view.ViewGroup recents = units.findViewById(R.id.container_recent_rows);
        assertTrue(recents.getChildCount() == 2 && recents.getChildAt(1).getTop() >= recents.getChildAt(0).getBottom() && recents.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void dateCalculatorCountsTheDaysBetweenTwoDates() throws Exception {
        Activity dates = open(R.string.tool_date_calculator);
        assertEquals("日期计算", ((androidx.appcompat.app.AppCompatActivity) dates).getSupportActionBar().getTitle().toString());
        pickDate(dates, R.id.start_date_button, 2024, 0, 1);
        pickDate(dates, R.id.end_date_button, 2024, 2, 1);
        assertTrue(((TextView) dates.findViewById(R.id.text_diff_result)).getText().toString().contains("60"));
        // Across the spring clock change March has 31 days, though an hour short of 31 times 24.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            pickDate(dates, R.id.start_date_button, 2024, 2, 1);
            pickDate(dates, R.id.end_date_button, 2024, 3, 1);
            assertEquals("相差 31 天", ((TextView) dates.findViewById(R.id.text_diff_result)).getText().toString());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    private static void pickDate(Activity activity, int button, int year, int month, int day) {
        activity.findViewById(button).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    @Config(qualifiers = PHONE)
    public void bmiAndMetabolismShowsTheBmiOfHeightAndWeight() throws Exception {
        Activity bmi = open(R.string.tool_bmi_metabolism);
        assertOnScreen(bmi.findViewById(R.id.toolbar), bmi.findViewById(R.id.bmc_height), bmi.findViewById(R.id.bmc_weight),
                bmi.findViewById(R.id.bmc_option_row));
        ((EditText) bmi.findViewById(R.id.bmc_height)).setText("180");
        ((EditText) bmi.findViewById(R.id.bmc_weight)).setText("81");
        idle();
        assertEquals("25", ((TextView) bmi.findViewById(R.id.bmc_bmi_value)).getText().toString());
        // The metabolism part opens from its row, which holds its label and switch; age 30 and a
        // tap on 男 give the basal rate (10·81 + 6.25·180 − 5·30 + 5).
        bmi.findViewById(R.id.bmc_option_row).performClick();
        idle();
        assertTrue(((android.widget.CompoundButton) bmi.findViewById(R.id.bmc_enable_metabolism)).isChecked());
        assertOnScreen(bmi.findViewById(R.id.bmc_age), bmi.findViewById(R.id.bmc_male), bmi.findViewById(R.id.bmc_female));
        ((EditText) bmi.findViewById(R.id.bmc_age)).setText("30");
        bmi.findViewById(R.id.bmc_male).performClick();
        idle();
        assertEquals("1790", ((TextView) bmi.findViewById(R.id.bmc_bmr_value)).getText().toString());
        assertOnScreen(bmi.findViewById(R.id.bmc_bmi_value), bmi.findViewById(R.id.bmc_bmr_value));
    }

    @Test
    public void baseConverterShowsEveryBaseOfTheInput() throws Exception {
        Activity hex = open(R.string.tool_base_convert);
        assertTrue(((android.widget.ImageView) hex.findViewById(R.id.show_result)).getDrawable() != null);
        // Decimal input first: letter keys are off.
        assertFalse(OpenTool.withText(hex.getWindow().getDecorView(), "A").isEnabled());
        click(hex, "1", "2");
        assertEquals("1100", ((TextView) hex.findViewById(R.id.bin_tvw)).getText().toString());
        assertEquals("C", ((TextView) hex.findViewById(R.id.hex_tvw)).getText().toString());
        hex.findViewById(R.id.decimal_hex_btn).performClick();
        idle();
        click(hex, "A");
        assertEquals("10", ((TextView) hex.findViewById(R.id.dec_tvw)).getText().toString());
        assertEquals("12", ((TextView) hex.findViewById(R.id.oct_tvw)).getText().toString());
    }

    @Test
    @Config(qualifiers = PHONE)
    public void mortgageOpensTheRepaymentPlanOfTheCommercialLoan() throws Exception {
        MortGageCalculatorActivity mortgage = (MortGageCalculatorActivity) open(R.string.tool_mortgage_calculator);
        // On a phone: the toolbar, the loan tabs, the commercial page's fields and both buttons.
        assertOnScreen(mortgage.findViewById(R.id.toolbar), mortgage.findViewById(R.id.indicator),
                mortgage.findViewById(R.id.Commercial_PaybackMethod_Spinner), mortgage.findViewById(R.id.Commercial_TimeSpinner),
                mortgage.findViewById(R.id.Commercial_MortgageEditText), mortgage.findViewById(R.id.Commercial_RateEditText),
                mortgage.findViewById(R.id.Commercial_DiscountEditText), mortgage.findViewById(R.id.Commercial_FirstTimePickTextView),
                mortgage.findViewById(R.id.resetButton), mortgage.findViewById(R.id.calculationButton));
        // By price and area, the page asks for those instead of the amount.
        mortgage.commercial_CalculationMethodSpinner.setSelection(1);
        idle();
        assertOnScreen(mortgage.findViewById(R.id.Commercial_Price_EditText), mortgage.findViewById(R.id.Commercial_Area_EditText),
                mortgage.findViewById(R.id.Commercial_FirstPay_Spinner), mortgage.findViewById(R.id.Commercial_Pay_EditText));
        assertFalse(mortgage.findViewById(R.id.Commercial_MortgageEditText).isShown());
        mortgage.commercial_CalculationMethodSpinner.setSelection(0);
        idle();
        ((EditText) mortgage.findViewById(R.id.Commercial_DiscountEditText)).setText("1");
        EditText rate = mortgage.findViewById(R.id.Commercial_RateEditText);
        rate.setText("4.3");
        rate.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        ((EditText) mortgage.findViewById(R.id.Commercial_MortgageEditText)).setText("100");
        mortgage.findViewById(R.id.calculationButton).performClick();
        idle();
        android.content.Intent plan = shadowOf(mortgage).getNextStartedActivity();
        Activity_Result result = org.robolectric.Robolectric.buildActivity(Activity_Result.class, plan).setup().get();
        // The plan is worked out on its own thread and posted back.
        for (int i = 0; i < 50 && result.capitalInterestMonthPayText.getText().length() == 0; i++) {
            Thread.sleep(100);
            idle();
        }
        // One million at 4.3% over 20 years, equal instalments.
        assertEquals("6,219.0", result.capitalInterestMonthPayText.getText().toString());
        assertEquals("1,431,791.7", result.capitalPaySumText.getText().toString());
        // The totals and the month-by-month rows, each cell with its width, are on the screen.
        View firstMonth = result.capitalInterestList.getChildAt(1);
        assertOnScreen(result.capitalInterestMonthPayText, result.capitalInterestPaySumText,
                firstMonth.findViewById(R.id.List_NO_TextView), firstMonth.findViewById(R.id.List_MonthPay_TextView));
        // Equal principal, month by month: period 1 pays 1,000,000 / 240 plus a month's interest.
        assertEquals("7,750.0", cell(result.capitalList, 1, R.id.List_MonthPay_TextView));
    }

    @Test
    public void mortgageFillsBothAnEmptyRateAndAnEmptyMultiplier() throws Exception {
        MortGageCalculatorActivity mortgage = (MortGageCalculatorActivity) open(R.string.tool_mortgage_calculator);
        EditText rate = mortgage.findViewById(R.id.Commercial_RateEditText);
        EditText multiplier = mortgage.findViewById(R.id.Commercial_DiscountEditText);
        rate.setText("");
        multiplier.setText("");
        rate.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("4.3", rate.getText().toString());
        assertEquals("1", multiplier.getText().toString());
    }

    @Test
    public void mortgageAddsTheHafAndCommercialPartsOfACombinedLoan() throws Exception {
        MortGageCalculatorActivity mortgage = (MortGageCalculatorActivity) open(R.string.tool_mortgage_calculator);
        // A fresh commercial or HAF tab asks for an amount.
        for (int tab = 0; tab < 2; tab++) {
            mortgage.viewPager.setCurrentItem(tab);
            idle();
            mortgage.findViewById(R.id.calculationButton).performClick();
            idle();
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("贷款金额不能为0"));
            ShadowDialog.getLatestDialog().dismiss();
        }
        mortgage.viewPager.setCurrentItem(2);
        idle();
        mortgage.combination_Mortgage_HAF_EditText.setText("60");
        mortgage.combination_Mortgage_Comm_EditText.setText("40");
        // A rate typed without Done leaves the labels' default rates, 3.1% and 4.3%.
        mortgage.combination_HAF_Rate_EditText.setText("5");
        mortgage.findViewById(R.id.calculationButton).performClick();
        idle();
        android.content.Intent plan = shadowOf(mortgage).getNextStartedActivity();
        Activity_Result_Combination result = org.robolectric.Robolectric.buildActivity(Activity_Result_Combination.class, plan).setup().get();
        for (int i = 0; i < 50 && result.capitalInterestPaySumText.getText().length() == 0; i++) {
            Thread.sleep(100);
            idle();
        }
        // Over 20 years: 600,000 at 3.1% and 400,000 at 4.3%, equal instalments.
        assertEquals("805,848.3", result.capitalInterestHafPaySumText.getText().toString());
        assertEquals("597,028.4", result.capitalInterestCommPaySumText.getText().toString());
        assertEquals("1,402,876.8", result.capitalInterestPaySumText.getText().toString());
        // The month-by-month list: a year heading, then period 1 with both parts' payments.
        assertEquals("1期", cell(result.capitalInterestList, 1, R.id.List_NO_TextView));
        assertEquals("5,845.3", cell(result.capitalInterestList, 1, R.id.List_MonthPay_TextView));
        // By price and area with the HAF part left empty, calculating asks for the HAF amount.
        mortgage.combination_CalculationMethodSpinner.setSelection(1);
        idle();
        mortgage.combination_Area_HAF_Pay_EditText.setText("");
        mortgage.findViewById(R.id.calculationButton).performClick();
        idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("公积金贷款金额不能为0"));
    }

    /** The text of a view in a row of a month-by-month list. */
    private static String cell(androidx.recyclerview.widget.RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void timeCalculatorAddsAndSubtractsDurations() throws Exception {
        Activity time = open(R.string.tool_time_calculator);
        TextView shown = time.findViewById(R.id.time1);
        keys(time, "1", "3", "0", "+", "4", "5", "=");
        assertEquals("02:15", shown.getText().toString());
        // Clear, then 0:30 - 1:30 gives a negative duration.
        keys(time, "清除", "3", "0", "-", "1", "3", "0", "=");
        assertEquals("-01:00", shown.getText().toString());
    }

    /** Taps the keys: each is a card around its label. */
    private static void keys(Activity activity, String... labels) {
        for (String label : labels) {
            ((View) OpenTool.withText(activity.getWindow().getDecorView(), label).getParent()).performClick();
            idle();
        }
    }

    @Test
    @Config(qualifiers = PHONE)
    public void jobScoreRatesTheEnteredJob() throws Exception {
        Activity job = open(R.string.tool_job_score);
        // Each input stands under its label; the income is one up from the default 4500.
        View decor = job.getWindow().getDecorView();
        assertOnScreen(OpenTool.withText(decor, "月收入（元）"), job.findViewById(R.id.income_plus), OpenTool.withText(decor, "每月工作天数"),
                job.findViewById(R.id.edu_level_layout), job.findViewById(R.id.env_status_layout), job.findViewById(R.id.button));
        job.findViewById(R.id.income_plus).performClick();
        job.findViewById(R.id.button).performClick();
        idle();
        // The default job scores 60.61; 2001 instead of 2000 left a month lifts it by 0.05%.
        assertEquals("60.64", ((TextView) job.findViewById(R.id.score_text)).getText().toString());
        assertOnScreen(job.findViewById(R.id.score_text), job.findViewById(R.id.ratingbar));
    }

    @Test
    public void functionPlotterSendsANonMemberToTheMembershipPage() throws Exception {
        Activity plotter = open(R.string.tool_function_visualizer);
        assertTrue(plotter.isFinishing());
        assertEquals("com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity",
                shadowOf(plotter).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = PHONE)
    public void financialCalculatorOpensTheSavingsForm() throws Exception {
        Activity finance = open(R.string.tool_savings_calculator);
        android.view.ViewGroup fields = finance.findViewById(R.id.finance_input_fields);
        assertTrue(waitFor(() -> fields.getChildCount() == 4));
        // The modes' tabs show their names (in a colour that shows), each field its label.
        TextView tab = OpenTool.withText(finance.getWindow().getDecorView(), finance.getString(R.string.finance_mode_duration));
        assertTrue(tab != null && android.graphics.Color.alpha(tab.getCurrentTextColor()) > 0);
        assertTrue(texts(fields), texts(fields).startsWith("目标金额（元）|"));
        String[] values = {"120000", "1000", "3", "12"};
        for (int i = 1; i < values.length; i++) {
            assertOnScreen(firstEdit(fields.getChildAt(i)));
            firstEdit(fields.getChildAt(i)).setText(values[i]);
        }
        // The target is typed key by key into the focused field: each key keeps the field and its focus.
        assertOnScreen(firstEdit(fields.getChildAt(0)));
        firstEdit(fields.getChildAt(0)).requestFocus();
        for (char key : values[0].toCharArray()) {
            finance.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_0 + key - '0'));
            finance.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_0 + key - '0'));
            idle();
        }
        assertEquals(values[0], firstEdit(fields.getChildAt(0)).getText().toString());
        assertTrue(firstEdit(fields.getChildAt(0)).isFocused());
        assertOnScreen(tab, finance.findViewById(R.id.finance_calculate));
        finance.findViewById(R.id.finance_calculate).performClick();
        for (int i = 0; i < 30 && finance.findViewById(R.id.finance_result_card).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(texts(finance.findViewById(R.id.finance_error)), View.VISIBLE,
                finance.findViewById(R.id.finance_result_card).getVisibility());
        // Each result under its name, then the buttons that save it and list it.
        assertTrue(texts(finance.findViewById(R.id.finance_metrics)).startsWith("每月存入（元）|9,780.41|"));
        assertOnScreen(finance.findViewById(R.id.finance_metrics), finance.findViewById(R.id.finance_save),
                finance.findViewById(R.id.finance_details));
        // The result is saved under the typed name, then reopened from the saved plans.
        finance.findViewById(R.id.finance_save).performClick();
        idle();
        androidx.appcompat.app.AlertDialog save = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        firstEdit(save.getWindow().getDecorView()).setText("Rainy day");
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals(finance.getString(R.string.finance_saved_ok), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shadowOf(finance).clickMenuItem(7002);
        idle();
        pickFirstItem();
        assertTrue(OpenTool.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Rainy day") != null);
        // A changed field leaves no calculated result to save, so 保存 turns off.
        firstEdit(fields.getChildAt(3)).setText("");
        idle();
        assertFalse(finance.findViewById(R.id.finance_save).isEnabled());
    }

    @Test
    @Config(qualifiers = PHONE)
    public void wealthCalculatorTakesItsDayCountFromTheSettings() throws Exception {
        Activity wealth = open(R.string.tool_financial_calculator);
        android.view.ViewGroup fields = wealth.findViewById(R.id.finance_input_fields);
        assertTrue(waitFor(() -> fields.getChildCount() == 4));
        assertOnScreen(wealth.findViewById(R.id.finance_settings), wealth.findViewById(R.id.finance_compare));
        // 10,000 at 3% for 365 days, the day count (365 unless set) under 设置.
        String[] values = {"10000", "", "3", "365"};
        for (int i = 0; i < values.length; i++) {
            firstEdit(fields.getChildAt(i)).setText(values[i]);
        }
        wealth.findViewById(R.id.finance_settings).performClick();
        idle();
        EditText basis = firstEdit(wealth.findViewById(R.id.finance_settings_fields));
        assertOnScreen(basis);
        assertTrue(texts(wealth.findViewById(R.id.finance_settings_fields)).startsWith("计息天数"));
        basis.setText("360");
        wealth.findViewById(R.id.finance_calculate).performClick();
        assertTrue(waitFor(() -> texts(wealth.findViewById(R.id.finance_metrics)).startsWith("收益（元）|304.17|")));
        // 对比 asks which side the plan takes.
        wealth.findViewById(R.id.finance_compare).performClick();
        idle();
        android.widget.ListView sides = com.Belnofen.WoodenLetter.ToolScreens.findView(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        assertEquals(wealth.getString(R.string.finance_side_a), sides.getAdapter().getItem(0).toString());
    }

    /**
     * 比较两款产品: each side's 按收益算年化 box, or 对比 with the side's 算到期收益 / 算年化收益率,
     * picks whether it is computed from its rate or annualized from its profit; the result follows.
     */
    @Test
    @Config(qualifiers = PHONE)
    public void wealthCompareComputesEachSideByItsPickedMode() throws Exception {
        Activity wealth = open(R.string.tool_financial_calculator);
        android.view.ViewGroup fields = wealth.findViewById(R.id.finance_input_fields);
        assertTrue(waitFor(() -> fields.getChildCount() == 4));
        OpenTool.withText(wealth.getWindow().getDecorView(), wealth.getString(R.string.finance_mode_compare)).performClick();
        // Side A: its box, then principal and rate (no profit while it is not annualized).
        assertTrue(waitFor(() -> texts(fields).startsWith("方案 A 按收益算年化|方案 A 本金（元）|")));
        assertTrue(texts(fields).contains("|方案 A 年利率（%）|") && !texts(fields).contains("方案 A 收益"));
        typeInto(fields, "10000", "3", "365", "10000", "2", "365");
        wealth.findViewById(R.id.finance_compare).performClick();
        idle();
        pickItem(wealth.getString(R.string.finance_side_b));
        pickItem(wealth.getString(R.string.finance_mode_annualize));
        // Side B now asks for its profit: 500 on 10,000 over a year is 5%, 2% above side A's 3%.
        assertTrue(((android.widget.CheckBox) fields.getChildAt(4)).isChecked());
        assertTrue(texts(fields), texts(fields).contains("|方案 B 收益（元）|"));
        typeInto(fields, null, null, null, null, "500");
        wealth.findViewById(R.id.finance_calculate).performClick();
        assertTrue(waitFor(() -> texts(wealth.findViewById(R.id.finance_metrics)).endsWith("|年化收益率之差（A − B）|-2%|")));
        // Unticked, side B takes its rate of 2% again.
        fields.getChildAt(4).performClick();
        idle();
        assertTrue(texts(fields).contains("|方案 B 年利率（%）|"));
        wealth.findViewById(R.id.finance_calculate).performClick();
        assertTrue(waitFor(() -> texts(wealth.findViewById(R.id.finance_metrics)).endsWith("|1%|")));
    }

    /** Types each value into the field at its place among the form's fields; null leaves a field as it is. */
    private static void typeInto(android.view.ViewGroup form, String... values) {
        for (int i = 0; i < values.length; i++) {
            java.util.List<EditText> edits = new java.util.ArrayList<>();
            collectEdits(form, edits);
            if (values[i] != null) {
                edits.get(i).setText(values[i]);
            }
        }
    }

    /**
     * On a phone the converter shows its back button, its title and the four fields, each named by
     * its format; typed hex fills the others, typed CMYK the hex, and the back button closes it.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void colourConverterFillsTheOtherFormatsFromTypedHex() throws Exception {
        Activity convert = open(R.string.tool_color_convert);
        app.tools.ColorConvertFragment page = (app.tools.ColorConvertFragment)
                ((androidx.fragment.app.FragmentActivity) convert).getSupportFragmentManager().getFragments().get(0);
        android.graphics.Rect shown = new android.graphics.Rect();
        View back = page.binding.backButton;
        assertTrue(back.isShown() && back.getGlobalVisibleRect(shown) && shown.width() == back.getWidth() && back.getHeight() > 0);
        assertTrue(((android.widget.ImageView) back).getDrawable() != null);
        assertEquals(convert.getString(R.string.tool_color_convert), page.binding.titleView.getText().toString());
        java.util.List<EditText> fields = new java.util.ArrayList<>();
        collectEdits(convert.findViewById(android.R.id.content), fields);
        String[] formats = {"RGB", "HSV", "HEX", "CMYK"};
        for (int i = 0; i < 4; i++) {
            EditText field = fields.get(i);
            assertTrue(field.getGlobalVisibleRect(shown) && shown.height() == field.getHeight() && field.getHeight() > 0);
            assertEquals(formats[i], app.widget.TextInputUtils.getTextInputLayout(field).getHint().toString());
        }
        // Layout order: RGB, HSV, hex, CMYK.
        EditText hex = fields.get(2);
        hex.requestFocus();
        hex.setText("FF0000");
        idle();
        assertEquals("255,0,0", fields.get(0).getText().toString());
        EditText cmyk = fields.get(3);
        cmyk.requestFocus();
        cmyk.setText("75,50,0,20");
        idle();
        assertEquals("3366CC", hex.getText().toString());
        // Typed RGB takes its first three values; a half-typed value changes nothing.
        EditText rgb = fields.get(0);
        rgb.requestFocus();
        rgb.setText("16,32,48,64");
        idle();
        assertEquals("102030", hex.getText().toString());
        rgb.setText("16,3x");
        idle();
        assertEquals("102030", hex.getText().toString());
        back.performClick();
        assertTrue(convert.isFinishing());
    }

    private static void collectEdits(View view, java.util.List<EditText> into) {
        if (view instanceof EditText) {
            into.add((EditText) view);
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectEdits(group.getChildAt(i), into);
            }
        }
    }
    @Test
    public void bmiCalculatorShowsTheBmiAndCategoryOfASavedWeighing() throws Exception {
        Activity bmi = open(R.string.tool_bmi_calculator);
        // The records load off the main thread; with none yet, the entry editor opens.
        assertTrue(waitFor(() -> bmi.findViewById(R.id.weight_entry_key_7) != null));
        int[] weight = {R.id.weight_entry_key_7, R.id.weight_entry_key_0};
        int[] height = {R.id.weight_entry_edit_height, R.id.weight_entry_key_1, R.id.weight_entry_key_7, R.id.weight_entry_key_5};
        for (int[] keys : new int[][] {weight, height}) {
            for (int key : keys) {
                bmi.findViewById(key).performClick();
            }
        }
        // The tapped height field shows its label and the typed height.
        View heightField = bmi.findViewById(R.id.weight_entry_edit_height);
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.findText(heightField, bmi.getString(R.string.weight_entry_height_label)) != null
                && com.Belnofen.WoodenLetter.ToolScreens.findText(heightField, "175") != null);
        bmi.findViewById(R.id.weight_entry_save).performClick();
        // Saved, the overview shows the record: 70 kg at 175 cm.
        assertTrue(waitFor(() -> bmi.findViewById(R.id.weight_header_bmi) != null));
        assertEquals("22.9", ((TextView) bmi.findViewById(R.id.weight_header_bmi)).getText().toString());
        assertEquals(bmi.getString(R.string.weight_status_normal),
                ((TextView) bmi.findViewById(R.id.weight_header_status)).getText().toString());
        // A second weighing, 72.5 kg, becomes the latest: the header shows it and the rise.
        click(bmi, bmi.getString(R.string.weight_entry_title));
        assertTrue(waitFor(() -> bmi.findViewById(R.id.weight_entry_key_7) != null));
        for (int key : new int[] {R.id.weight_entry_key_7, R.id.weight_entry_key_2, R.id.weight_entry_key_decimal, R.id.weight_entry_key_5}) {
            bmi.findViewById(key).performClick();
        }
        bmi.findViewById(R.id.weight_entry_save).performClick();
        assertTrue(waitFor(() -> bmi.findViewById(R.id.weight_header_bmi) != null));
        assertEquals("72.5", ((TextView) bmi.findViewById(R.id.weight_header_weight)).getText().toString());
        assertEquals("23.7", ((TextView) bmi.findViewById(R.id.weight_header_bmi)).getText().toString());
        assertEquals(bmi.getString(R.string.weight_change, "+2.5"),
                ((TextView) bmi.findViewById(R.id.weight_header_change)).getText().toString());
        // All records, then the bar's 选择日期 (today): that day's weighings.
        bmi.findViewById(R.id.weight_recent_all).performClick();
        idle();
        OpenTool.click(bmi, bmi.getString(R.string.weight_pick_date));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String day = texts(bmi.getWindow().getDecorView());
        assertTrue(day, day.contains(bmi.getString(R.string.weight_show_all)) && day.contains(bmi.getString(R.string.weight_amount, "72.5")));
        // Where the decimal mark is a comma, the opened calculator still tells the category.
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            Activity again = open(R.string.tool_bmi_calculator);
            assertTrue(waitFor(() -> again.findViewById(R.id.weight_header_status) != null));
            assertEquals(again.getString(R.string.weight_status_normal),
                    ((TextView) again.findViewById(R.id.weight_header_status)).getText().toString());
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    @Test
    public void md5ToolShowsTheDigestOfTheTypedText() throws Exception {
        Activity md5 = open(R.string.tool_md5);
        ((EditText) md5.findViewById(R.id.textInput)).setText("abc");
        idle();
        assertEquals("900150983cd24fb0d6963f7d28e17f72", ((TextView) md5.findViewById(R.id.textOutput)).getText().toString());
        ((EditText) md5.findViewById(R.id.textInput)).setText("");
        idle();
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", ((TextView) md5.findViewById(R.id.textOutput)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void md5ToolHashesThePickedFile() throws Exception {
        Activity md5 = open(R.string.tool_md5);
        // On a phone the 文件 tab shows the file page: its picker icon, the name and the result's buttons.
        android.view.View fileTab = com.Belnofen.WoodenLetter.ToolScreens.findText(md5.getWindow().getDecorView(), "文件");
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(md5.findViewById(R.id.back), fileTab);
        fileTab.performClick();
        idle();
        assertEquals(android.view.View.GONE, md5.findViewById(R.id.textTabContent).getVisibility());
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(md5.findViewById(R.id.fileInput), md5.findViewById(R.id.selectFileBtn),
                md5.findViewById(R.id.fileOutput), md5.findViewById(R.id.copyFileBtn), md5.findViewById(R.id.clearFileBtn));
        java.io.File file = new java.io.File(md5.getCacheDir(), "picked.txt");
        java.nio.file.Files.write(file.toPath(), "abc".getBytes("UTF-8"));
        md5.findViewById(R.id.selectFileBtn).performClick();
        idle();
        android.content.Intent pick = shadowOf(md5).getNextStartedActivityForResult().intent;
        shadowOf(md5).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(file)));
        assertTrue(waitFor(() -> ((TextView) md5.findViewById(R.id.fileOutput)).length() > 0));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", ((TextView) md5.findViewById(R.id.fileOutput)).getText().toString());
        // The file's name stands in the file field; the text field keeps its own input.
        assertEquals("picked.txt", ((TextView) md5.findViewById(R.id.fileInput)).getText().toString());
        assertEquals("", ((TextView) md5.findViewById(R.id.textInput)).getText().toString());
        md5.findViewById(R.id.back).performClick();
        assertTrue(md5.isFinishing());
    }

    @Test
    @Config(qualifiers = PHONE)
    public void relativesCalculatorNamesTheRelativeOfTheTappedChain() throws Exception {
        Activity relatives = open(R.string.tool_relatives_name_query);
        assertTrue(((android.widget.ImageView) relatives.findViewById(R.id.settings_ivw)).getDrawable() != null);
        // The kinship script loads off the main thread; the key grid lights up when it is ready.
        assertTrue(waitFor(() -> relatives.findViewById(R.id.keyboard_card).getAlpha() == 1f));
        View decor = relatives.getWindow().getDecorView();
        assertOnScreen(relatives.findViewById(R.id.back), relatives.findViewById(R.id.settings_ivw), relatives.findViewById(R.id.radio2),
                OpenTool.withText(decor, "爸爸"), OpenTool.withText(decor, "女儿"));
        org.junit.Assert.assertNotNull(((android.widget.ImageView) relatives.findViewById(R.id.calculate_vw)).getDrawable());
        click(relatives, "爸爸", "妈妈");
        assertEquals("爸爸的妈妈", ((TextView) relatives.findViewById(R.id.input_tvw)).getText().toString());
        // The query runs once typing has paused.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("奶奶", ((TextView) relatives.findViewById(R.id.result_tvw)).getText().toString());
        assertOnScreen(relatives.findViewById(R.id.input_tvw), relatives.findViewById(R.id.result_tvw));
        // DEL drops the last term of the chain.
        click(relatives, "DEL");
        assertEquals("爸爸", ((TextView) relatives.findViewById(R.id.input_tvw)).getText().toString());
        // A woman's husband's mother.
        click(relatives, "CLR", "女", "老公", "妈妈");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("婆婆", ((TextView) relatives.findViewById(R.id.result_tvw)).getText().toString());
    }

    /** Left while its kinship script still loads, the relatives calculator ends quietly; opened again, it answers. */
    @Test
    public void relativesCalculatorLeftWhileLoadingAnswersWhenOpenedAgain() throws Exception {
        // A throw that nothing caught, on any thread, would end the app on a phone.
        java.util.List<Throwable> thrown = com.Belnofen.WoodenLetter.ToolScreens.uncaughtDuring(() -> {
            // A fresh start: no earlier screen has loaded the script.
            RelationshipScript.INSTANCE.setInitialized(false);
            Object before = RelationshipScript.INSTANCE.context();
            com.Belnofen.WoodenLetter.MainActivity main = org.robolectric.Robolectric.buildActivity(com.Belnofen.WoodenLetter.MainActivity.class).setup().get();
            new com.Belnofen.WoodenLetter.routers.ToolRouter(main).openTool(R.string.tool_relatives_name_query);
            idle();
            org.robolectric.android.controller.ActivityController<RelationshipActivity> first = org.robolectric.Robolectric
                    .buildActivity(RelationshipActivity.class, shadowOf(main).getNextStartedActivity()).setup();
            // The script is being read, the key grid still dim, when the user goes back.
            assertTrue(waitFor(() -> RelationshipScript.INSTANCE.context() != before));
            assertEquals(0.5f, first.get().findViewById(R.id.keyboard_card).getAlpha(), 0f);
            first.get().findViewById(R.id.back).performClick();
            first.pause().stop().destroy();
            assertTrue(waitFor(() -> !RelationshipScript.INSTANCE.getInitializing()));
            Activity relatives = open(R.string.tool_relatives_name_query);
            assertTrue(waitFor(() -> relatives.findViewById(R.id.keyboard_card).getAlpha() == 1f));
            click(relatives, "爸爸", "妈妈");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertEquals("奶奶", ((TextView) relatives.findViewById(R.id.result_tvw)).getText().toString());
        });
        assertEquals("[]", thrown.toString());
    }

    @Test
    @Config(qualifiers = PHONE)
    public void currencyConverterConvertsAtAKnownRateAndTellsTheFailedFetch() throws Exception {
        com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyConvertActivity currency =
                (com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyConvertActivity) open(R.string.tool_currency_convert);
        // Offline, the rate of the second card (CNY per USD) can't be fetched: the failure is told.
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null));
        java.util.List<app.ui.CurrencyCardView> cards = currency.getCards();
        // Each card shows its currency, which picks another, and its amount; the add card its label.
        assertOnScreen(currency.binding.toolbar, cards.get(0).binding.currencyLayout, cards.get(0).binding.editText,
                cards.get(1).binding.currencyLayout, cards.get(1).binding.close, cards.get(1).binding.editText, currency.binding.selectCard);
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.findText(currency.binding.selectCard, "添加货币") != null);
        org.junit.Assert.assertNotNull(cards.get(1).binding.close.getDrawable());
        cards.get(0).binding.editText.setText("10");
        idle();
        assertEquals("", cards.get(1).getText());
        // With a rate at hand, the amount typed on the base card is converted.
        currency.getRates().put("CNY", 7.25);
        cards.get(0).binding.editText.setText("12");
        idle();
        assertEquals("87", cards.get(1).getText());
        // The picker of a further currency can't load the backend's list either, and says so.
        org.robolectric.shadows.ShadowToast.reset();
        currency.binding.selectCard.performClick();
        Activity picker = com.Belnofen.WoodenLetter.ToolScreens.start(currency);
        assertEquals("program_currency", picker.getIntent().getStringExtra("program"));
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null));
        // A currency picked in the list adds its card.
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.recycler_view);
        ((com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyItemAdapter) list.getAdapter()).setList(java.util.Collections.singletonList(
                new com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyItem("欧元", "EUR", "🇪🇺")));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        list.getChildAt(0).performClick();
        shadowOf(currency).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertTrue(currency.getCards().size() == 3 && "欧元".contentEquals(currency.getCards().get(2).binding.currencyText.getText()));
        // The added card is kept: the converter opened again shows it.
        com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyConvertActivity reopened =
                (com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyConvertActivity) open(R.string.tool_currency_convert);
        cards = reopened.getCards();
        assertTrue(cards.size() == 3 && "欧元".contentEquals(cards.get(2).binding.currencyText.getText()));
        // 港币 picked for the base card (美元) drops the rates against 美元: 10 is no longer converted at them.
        assertTrue(waitFor(() -> reopened.getRateJobs().values().stream().allMatch(kotlinx.coroutines.Job::isCompleted)));
        reopened.getRates().put("CNY", 7.25);
        org.robolectric.shadows.ShadowToast.reset();
        kotlinx.coroutines.Job cnyJob = reopened.getRateJobs().get("CNY");
        cards.get(0).binding.currencyLayout.performClick();
        picker = com.Belnofen.WoodenLetter.ToolScreens.start(reopened);
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null));
        list = picker.findViewById(R.id.recycler_view);
        ((com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyItemAdapter) list.getAdapter()).setList(java.util.Collections.singletonList(
                new com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyItem("港币", "HKD", "🇭🇰")));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        list.getChildAt(0).performClick();
        shadowOf(reopened).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertTrue("港币".contentEquals(cards.get(0).binding.currencyText.getText()));
        // The other cards' rates are fetched again against 港币.
        assertTrue(reopened.getRateJobs().get("CNY") != cnyJob);
        cards.get(0).binding.editText.setText("10");
        idle();
        assertEquals("", cards.get(1).getText());
    }

    @Test
    public void matrixCalculatorTakesTheShapeAndOperationChosenOnItsScreenOnTheFreeTrial() throws Exception {
        Activity matrix = open(R.string.tool_matrix);
        app.learning.LearningActivity tool = (app.learning.LearningActivity) matrix;
        // The menu's 行列数 grows the default [[2, 1], [1, 1]] to three rows and columns of 0.
        OpenTool.click(matrix, matrix.getString(R.string.more));
        pickItem(matrix.getString(R.string.learn_menu_size));
        android.widget.Spinner rows = com.Belnofen.WoodenLetter.ToolScreens.findView(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.Spinner.class);
        rows.setSelection(2);
        ((android.widget.Spinner) ((android.view.ViewGroup) rows.getParent()).getChildAt(3)).setSelection(2);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        StringBuilder cells = new StringBuilder();
        for (EditText cell : tool.getEditTexts()) {
            cells.append(cell.getText()).append(' ');
        }
        assertEquals("2 1 0 1 1 0 0 0 0 ", cells.toString());
        tool.getEditTexts().get(8).setText("1");
        // The determinant instead of the default inverse.
        OpenTool.click(matrix, matrix.getString(R.string.more));
        pickItem(matrix.getString(R.string.learn_menu_determinant));
        String steps = calculateOnTrial(matrix);
        assertTrue(steps, steps.startsWith("det = 1|"));
        assertTrue(steps, steps.contains("R1"));
        // The one trial is used: the next calculation needs membership.
        OpenTool.click(matrix, matrix.getString(R.string.learn_ok));
        assertTrue(waitFor(() -> texts(matrix.getWindow().getDecorView()).contains(matrix.getString(R.string.learn_member_required))));
    }

    @Test
    public void experimentToolGivesTheMeanAndDeviationOfTheMeasurements() throws Exception {
        Activity experiment = open(R.string.tool_experiment);
        String result = calculateOnTrial(experiment);
        // 10.12, 10.15, 10.13, 10.14, 10.11.
        assertTrue(result, result.contains(experiment.getString(R.string.learn_mean) + " = 10.13"));
        assertTrue(result, result.contains(experiment.getString(R.string.learn_deviation) + " = 0.0158114"));
        // After an edit, the history's record puts the measurements back with their result, the page at its top.
        app.learning.LearningActivity tool = (app.learning.LearningActivity) experiment;
        tool.getScroll().scrollTo(0, 200);
        tool.getEditTexts().get(0).setText("99");
        idle();
        assertFalse(texts(tool.findViewById(R.id.learning_body)).contains(" = 10.13"));
        tool.findViewById(R.id.learning_history).performClick();
        idle();
        pickFirstItem();
        assertTrue(waitFor(() -> texts(tool.findViewById(R.id.learning_body)).contains(
                experiment.getString(R.string.learn_mean) + " = 10.13")));
        assertEquals("10.12", tool.currentData().getMeasurements().get(0).get(0));
        assertEquals(0, tool.getScroll().getScrollY());
        // Its fields show the record's inputs, and the next edit goes into the loaded draft.
        assertEquals("10.12", tool.getEditTexts().get(0).getText().toString());
        tool.getEditTexts().get(1).setText("10.16");
        idle();
        assertEquals("10.16", tool.currentData().getMeasurements().get(1).get(0));
    }

    @Test
    @Config(qualifiers = PHONE)
    public void learningToolsShowTheirTitleWithBackAndHistoryIcons() throws Exception {
        Activity matrix = open(R.string.tool_matrix);
        TextView title = matrix.findViewById(R.id.learning_title);
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(matrix.findViewById(R.id.learning_back), title, matrix.findViewById(R.id.learning_history));
        assertEquals(matrix.getString(R.string.tool_matrix), title.getText().toString());
        // With no calculation kept, history says so; back closes the tool.
        matrix.findViewById(R.id.learning_history).performClick();
        assertTrue(waitFor(() -> matrix.getString(R.string.learn_no_history).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        matrix.findViewById(R.id.learning_back).performClick();
        assertTrue(matrix.isFinishing());
    }

    @Test
    public void matrixCalculatorSolvesTheEquationsOfItsSecondTab() throws Exception {
        Activity matrix = open(R.string.tool_matrix);
        OpenTool.click(matrix, matrix.getString(R.string.learn_tab_equations));
        // 2x + y = 5 and x - y = 1.
        String solution = calculateOnTrial(matrix);
        assertTrue(solution, solution.startsWith(matrix.getString(R.string.learn_unique) + "\nx = 2\ny = 1"));
        // Then its elimination step by step: the row operation, the matrices in brackets, the back substitution.
        assertTrue(solution, solution.contains("R₂ ← (2)R₂ − (1)R₁|") && solution.contains("y = -3 / (-3) = 1\nx = (5 − (1) × (1)) / (2) = 2"));
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.findView(matrix.findViewById(R.id.learning_body), app.learning.BracketView.class) != null);
    }

    @Test
    public void experimentToolTakesAPastedTableAndTheNameOfItsUnit() throws Exception {
        Activity experiment = open(R.string.tool_experiment);
        app.learning.LearningActivity tool = (app.learning.LearningActivity) experiment;
        // An empty table is refused with its reason; a pasted column becomes the measurements.
        OpenTool.click(experiment, experiment.getString(R.string.more));
        pickItem(experiment.getString(R.string.learn_menu_paste));
        androidx.appcompat.app.AlertDialog paste = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText table = com.Belnofen.WoodenLetter.ToolScreens.findView(paste.getWindow().getDecorView(), EditText.class);
        paste.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(experiment.getString(R.string.learn_error_empty), String.valueOf(table.getError()));
        table.setText("9.8\n9.9\n10");
        paste.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(3, tool.getEditTexts().size());
        assertEquals("10", tool.getEditTexts().get(2).getText().toString());
        // 单位 heads the column.
        OpenTool.click(experiment, experiment.getString(R.string.more));
        pickItem(experiment.getString(R.string.learn_menu_unit));
        android.app.Dialog unit = ShadowDialog.getLatestDialog();
        com.Belnofen.WoodenLetter.ToolScreens.findView(unit.getWindow().getDecorView(), EditText.class).setText("mm");
        ((androidx.appcompat.app.AlertDialog) unit).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(texts(tool.findViewById(R.id.learning_body)).contains(experiment.getString(R.string.learn_tab_measurement) + " (mm)|"));
    }

    @Test
    public void experimentToolFitsALineThroughThePairs() throws Exception {
        Activity experiment = open(R.string.tool_experiment);
        OpenTool.click(experiment, experiment.getString(R.string.learn_tab_fit));
        // (1, 2.1), (2, 3.9), (3, 6.0), (4, 8.1), (5, 9.9) by least squares.
        String fit = calculateOnTrial(experiment);
        assertTrue(fit, fit.startsWith("y = 1.98 x + 0.06"));
    }

    /** Taps the first row of the list dialog shown last. */
    private static void pickFirstItem() {
        com.Belnofen.WoodenLetter.ToolScreens.findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                android.widget.ListView.class).performItemClick(null, 0, 0);
        idle();
    }

    /** Taps the row that shows label in the list dialog shown last. */
    private static void pickItem(String label) {
        android.widget.ListView list = com.Belnofen.WoodenLetter.ToolScreens.findView(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.contentEquals((CharSequence) list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("No item shows " + label);
    }

    /** Calculates the draft as a free user who accepts the tool's one trial; the result's texts, each ended by |. */
    private static String calculateOnTrial(Activity tool) throws Exception {
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        OpenTool.click(tool, tool.getString(R.string.learn_ok));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != shown));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        android.view.ViewGroup body = tool.findViewById(R.id.learning_body);
        assertTrue(waitFor(() -> !(body.getChildAt(body.getChildCount() - 1) instanceof android.widget.Button)));
        return texts(body.getChildAt(body.getChildCount() - 1));
    }
}
