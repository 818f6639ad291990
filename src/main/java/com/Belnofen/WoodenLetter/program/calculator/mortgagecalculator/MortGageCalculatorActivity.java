/*
 * Runs a three-page loan calculator whose tabs are titled commercial loan, provident-fund loan and
 * combined loan. onCreate inflates one layout per page into a ViewPager and looks up every input
 * view. It then hands this activity, with an integer code, to touch, editor-action, click and
 * spinner listener objects, and fills the spinners with generated labels. State is shared through
 * public fields: currentTab picks which page the compute methods read, and ratio strings such as
 * commercialFirstPayRatio must hold numbers before calculatePayments runs. checkEmptyInputs writes
 * defaults into blank fields and shows a prompt for each, then calls updateRateResults, which
 * multiplies each base rate by its multiplier.
 */
package com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator;

import android.app.AlertDialog;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.PageChangeListener;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.ui.util.SheetUtils;
import app.mortgage.listener.ClearFieldTouchListener;
import app.mortgage.listener.ClickListener;
import app.mortgage.listener.DialogDismissListener;
import app.mortgage.listener.EditorActionListener;
import app.mortgage.listener.SpinnerAdapter;
import app.mortgage.listener.TabTitleAdapter;
import app.mortgage.listener.ViewPagerAdapter;
import navigator.TabNavigator;

/**
 * All fields are public, and every listener built in onCreate receives this activity, so the
 * fields can be read and written from outside this class as well as by the methods below.
 */
public class MortGageCalculatorActivity extends BaseActivity {

	public static final int INITIAL_PAGE = 0;

	public ViewPager viewPager;
	public TranslateAnimation animation;
	/**
	 * Page whose fields the compute methods read: 0 commercial, 1 haf, 2 combination, the same
	 * order the pages are added to pageViews. It starts at 0, and no method in this class changes
	 * it afterwards.
	 */
	public int currentTab = 0;
	public int commercialStartIndex;
	public int hafStartIndex;
	public int combinationStartIndex;
	/**
	 * Start months are stored 1-based (January is 1), because onCreate adds 1 to Calendar.MONTH
	 * before storing them.
	 */
	public int commercialStartYear, commercialStartMonth, commercialSelectedIndex;
	public int hafStartYear, hafStartMonth, hafSelectedIndex;
	public int combinationStartYear, combinationStartMonth, combinationSelectedIndex;
	/**
	 * Each page has its own Calendar, so the three start dates are held apart from one another.
	 */
	public Calendar commercialCalendar, hafCalendar, combinationCalendar;

	public ArrayList<View> pageViews;
	/**
	 * Root views of the commercial, haf and combination page layouts; every page field below is
	 * found inside one of them.
	 */
	public View v1, v2, v3;

	public TextView clearHAF_TextView;
	public Button ExecuteButton;

	public Spinner commercial_PaybackMethodSpinner, commercial_CalculationMethodSpinner, commercial_PeriodSpinner, commercial_FirstPaySpinner;
	public Spinner haf_PaybackMethodSpinner, haf_CalculationMethodSpinner, haf_PeriodSpinner, haf_FirstPaySpinner;
	public Spinner combination_PaybackMethodSpinner, combination_PeriodSpinner, combination_CalculationMethodSpinner, combination_Area_FirstPaySpinner;

	public TextView commercial_Rate_TextView, commercial_FirstTimePickTextView;
	public TextView haf_Rate_TextView, haf_FirstTimePickTextView;
	public TextView combination_HAF_Rate_TextView, combination_Mortgage_Rate_TextView, combination_FirstTimePickTextView;

	public EditText commercial_Rate_EditText, commercial_Discount_EditText, commercial_Mortgage_EditText;
	public EditText commercial_Price_EditText, commercial_Area_EditText, commercial_SUM_EditText, commercial_FirstPay_EditText, commercial_Pay_EditText;
	public EditText haf_Rate_EditText, haf_Discount_EditText, haf_Mortgage_EditText, haf_Price_EditText, haf_Area_EditText;
	public EditText haf_SUM_EditText, haf_FirstPay_EditText, haf_Pay_EditText;
	public EditText combination_HAF_Rate_EditText, combination_HAF_Discount_EditText, combination_Mortgage_Rate_EditText, combination_Mortgage_Discount_EditText;
	public EditText combination_Mortgage_HAF_EditText, combination_Mortgage_Comm_EditText, combination_Area_Price_EditText, combination_Area_Area_EditText;
	public EditText combination_Area_SUM_EditText, combination_Area_FirstPay_EditText, combination_Area_Pay_EditText, combination_Area_HAF_Pay_EditText;
	public EditText combination_Area_Comm_EditText;

	public LinearLayout commercial_Dynamic_Mortgage_Layout, commercial_Dynamic_Area_Layout;
	public LinearLayout haf_Dynamic_Mortgage_Layout, haf_Dynamic_Area_Layout;
	public LinearLayout combination_Dynamic_Mortgage_Layout, combination_Dynamic_Area_Layout;

	/**
	 * commercialFirstPayRatio is parsed as a count of tenths, so it must hold a numeric string
	 * such as "3". Double.valueOf throws on null or unparsable text.
	 */
	public String commercialRateResult, commercialFirstPayRatio, commercialPrincipalResult, commercialFirstPayResult, commercialPayResult, commercialSelectedText;
	public String hafRateResult, hafFirstPayRatio, hafPrincipalText, hafInterestResult, hafTotalResult, hafSelectedText;
	/**
	 * In calculatePayments, combinationMonthlyPrincipal receives the total price in ten-thousands
	 * and combinationHafPayResult receives the first payment.
	 */
	public String combinationHafRateResult, combinationMortgageRateResult, combinationFirstPayRatio, combinationMonthlyPrincipal;
	/**
	 * combinationAreaHafPayResult holds the loan after the first payment,
	 * combinationAreaHafPayText the reformatted haf part, and combinationAreaCommPayResult the
	 * remainder.
	 */
	public String combinationHafPayResult, combinationAreaHafPayResult, combinationAreaHafPayText, combinationAreaCommPayResult, combinationSelectedText;

	public MortGageCalculatorActivity() {
		new Matrix();
		// The three start indexes begin at 0 before any page is built.
		commercialStartIndex = 0;
		hafStartIndex = 0;
		combinationStartIndex = 0;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		// Spinner positions follow these arrays. The payback list is equal instalments at 0 and
		// equal principal at 1; the method list is loan amount at 0 and house area at 1.
		final String commercial[] = new String[] { "等额本息", "等额本金" };
		final String CommercialPeriod[] = new String[22];
		final String Method[] = new String[] { "贷款金额", "住房面积" };
		final String firstpaypercent[] = new String[10];

		LayoutInflater mlf;

		// super.onCreate must run before setContentView, and setContentView must run before the
		// findViewById calls, or those lookups return null.
		super.onCreate(savedInstanceState);
		WoodUtils.setSystemBarsLight(getWindow(), true);
		setContentView(R.layout.activity_mort_gage);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		clearHAF_TextView = (TextView) findViewById(R.id.resetButton);
		ExecuteButton = (Button) findViewById(R.id.calculationButton);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		commercialCalendar = Calendar.getInstance();
		commercialStartYear = commercialCalendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so a Calendar month of 0 is shown and stored as month 1.
		commercialStartMonth = commercialCalendar.get(Calendar.MONTH) + 1;
		hafCalendar = Calendar.getInstance();
		hafStartYear = hafCalendar.get(Calendar.YEAR);
		hafStartMonth = hafCalendar.get(Calendar.MONTH) + 1;
		combinationCalendar = Calendar.getInstance();
		combinationStartYear = combinationCalendar.get(Calendar.YEAR);
		combinationStartMonth = combinationCalendar.get(Calendar.MONTH) + 1;
		pageViews = new ArrayList<View>();

		getLayoutInflater();
		mlf = LayoutInflater.from(this);
		// The pages are inflated without a parent, so each root view is detached until the pager
		// places it. Every later lookup for a page goes through v1, v2 or v3, not the activity.
		v1 = mlf.inflate(R.layout.mort_gage_viewpager_commercialloan, null);
		v2 = mlf.inflate(R.layout.mort_gage_viewpager_haf, null);
		v3 = mlf
				.inflate(R.layout.mort_gage_viewpager_combination, null);
		commercial_PaybackMethodSpinner = (Spinner) v1
			.findViewById(R.id.Commercial_PaybackMethod_Spinner);
		commercial_CalculationMethodSpinner = (Spinner) v1
			.findViewById(R.id.Commercial_CalculationMethod_Spinner);
		commercial_PeriodSpinner = (Spinner) v1.findViewById(R.id.Commercial_TimeSpinner);
		commercial_Rate_EditText = (EditText) v1
			.findViewById(R.id.Commercial_RateEditText);
		commercial_Discount_EditText = (EditText) v1
			.findViewById(R.id.Commercial_DiscountEditText);
		commercial_Rate_TextView = (TextView) v1
			.findViewById(R.id.Commercial_RateTextView);
		commercial_FirstTimePickTextView = (TextView) v1
			.findViewById(R.id.Commercial_FirstTimePickTextView);
		// Shows the current year and month as each page's default start date, for example "2030 年3
		// 月" when the values are 2030 and 3.
		commercial_FirstTimePickTextView.setText(commercialStartYear
			+ " 年" + commercialStartMonth + " 月");
		commercial_Dynamic_Mortgage_Layout = (LinearLayout) v1
			.findViewById(R.id.Commercial_Dynamic_Mortgage_Layout);
		commercial_Dynamic_Area_Layout = (LinearLayout) v1
			.findViewById(R.id.Commercial_Dynamic_Area_Layout);
		commercial_Mortgage_EditText = (EditText) v1
			.findViewById(R.id.Commercial_MortgageEditText);
		commercial_Price_EditText = (EditText) v1
			.findViewById(R.id.Commercial_Price_EditText);
		commercial_Area_EditText = (EditText) v1
			.findViewById(R.id.Commercial_Area_EditText);
		commercial_SUM_EditText = (EditText) v1
			.findViewById(R.id.Commercial_Area_Sum_EditText);
		commercial_FirstPaySpinner = (Spinner) v1
			.findViewById(R.id.Commercial_FirstPay_Spinner);
		commercial_FirstPay_EditText = (EditText) v1
			.findViewById(R.id.Commercial_FirstPay_EditText);
		commercial_Pay_EditText = (EditText) v1
			.findViewById(R.id.Commercial_Pay_EditText);
		haf_PaybackMethodSpinner = (Spinner) v2
			.findViewById(R.id.HAF_PaybackMethod_Spinner);
		haf_CalculationMethodSpinner = (Spinner) v2
			.findViewById(R.id.HAF_CalculationMethod_Spinner);
		haf_PeriodSpinner = (Spinner) v2.findViewById(R.id.HAF_TimeSpinner);
		haf_Rate_EditText = (EditText) v2.findViewById(R.id.HAF_RateEditText);
		haf_Discount_EditText = (EditText) v2
			.findViewById(R.id.HAF_DiscountEditText);
		haf_Rate_TextView = (TextView) v2.findViewById(R.id.HAF_RateTextView);
		haf_FirstTimePickTextView = (TextView) v2
			.findViewById(R.id.HAF_FirstTimePickTextView);
		haf_FirstTimePickTextView.setText(hafStartYear + " 年"
			+ hafStartMonth + " 月");
		haf_Dynamic_Mortgage_Layout = (LinearLayout) v2
			.findViewById(R.id.HAF_Dynamic_Mortgage_Layout);
		haf_Dynamic_Area_Layout = (LinearLayout) v2
			.findViewById(R.id.HAF_Dynamic_Area_Layout);
		haf_Mortgage_EditText = (EditText) v2
			.findViewById(R.id.HAF_MortgageEditText);
		haf_Price_EditText = (EditText) v2
			.findViewById(R.id.HAF_Price_EditText);
		haf_Area_EditText = (EditText) v2.findViewById(R.id.HAF_Area_EditText);
		haf_SUM_EditText = (EditText) v2
			.findViewById(R.id.HAF_Area_Sum_EditText);
		haf_FirstPaySpinner = (Spinner) v2
			.findViewById(R.id.HAF_FirstPay_Spinner);
		haf_FirstPay_EditText = (EditText) v2
			.findViewById(R.id.HAF_FirstPay_EditText);
		haf_Pay_EditText = (EditText) v2.findViewById(R.id.HAF_Pay_EditText);
		combination_PaybackMethodSpinner = (Spinner) v3
			.findViewById(R.id.Combination_PaybackMethod_Spinner);
		combination_PeriodSpinner = (Spinner) v3
			.findViewById(R.id.Combination_Time_Spinner);
		combination_CalculationMethodSpinner = (Spinner) v3
			.findViewById(R.id.Combination_CalculationMethod_Spinner);
		combination_HAF_Rate_EditText = (EditText) v3
			.findViewById(R.id.Combination_HAF_Rate_EditText);
		combination_HAF_Discount_EditText = (EditText) v3
			.findViewById(R.id.Combination_HAF_Discount_EditText);
		combination_HAF_Rate_TextView = (TextView) v3
			.findViewById(R.id.Combination_HAF_Rate_TextView);
		combination_Mortgage_Rate_EditText = (EditText) v3
			.findViewById(R.id.Combination_Mortgage_Rate_EditText);
		combination_Mortgage_Discount_EditText = (EditText) v3
			.findViewById(R.id.Combination_Mortgage_Discount_EditText);
		combination_Mortgage_Rate_TextView = (TextView) v3
			.findViewById(R.id.Combination_Mortgage_Rate_TextView);
		combination_FirstTimePickTextView = (TextView) v3
			.findViewById(R.id.Combination_FirstTimePickTextView);
		combination_FirstTimePickTextView.setText(combinationStartYear
			+ " 年" + combinationStartMonth + " 月");
		combination_Dynamic_Mortgage_Layout = (LinearLayout) v3
			.findViewById(R.id.Combination_Dynamic_Mortgage_Layout);
		combination_Dynamic_Area_Layout = (LinearLayout) v3
			.findViewById(R.id.Combination_Dynamic_Area_Layout);
		combination_Mortgage_HAF_EditText = (EditText) v3
			.findViewById(R.id.Combination_Mortgage_HAF_EditText);
		combination_Mortgage_Comm_EditText = (EditText) v3
			.findViewById(R.id.Combination_Mortgage_Comm_EditText);
		combination_Area_Price_EditText = (EditText) v3
			.findViewById(R.id.Combination_Area_Price_EditText);
		combination_Area_Area_EditText = (EditText) v3
			.findViewById(R.id.Combination_Area_Area_EditText);
		combination_Area_SUM_EditText = (EditText) v3
			.findViewById(R.id.Combination_Area_Sum_EditText);
		combination_Area_FirstPaySpinner = (Spinner) v3
			.findViewById(R.id.Combination_Area_FirstPay_Spinner);
		combination_Area_FirstPay_EditText = (EditText) v3
			.findViewById(R.id.Combination_Area_FirstPay_EditText);
		combination_Area_Pay_EditText = (EditText) v3
			.findViewById(R.id.Combination_Area_Pay_EditText);
		combination_Area_HAF_Pay_EditText = (EditText) v3
			.findViewById(R.id.Combination_Area_HAFPay_EditText);
		combination_Area_Comm_EditText = (EditText) v3
			.findViewById(R.id.Combination_Area_CommPay_EditText);
		// The order added here fixes the page indexes that the switch statements in the compute
		// methods rely on.
		pageViews.add(v1);
		pageViews.add(v2);
		pageViews.add(v3);
		viewPager.setAdapter(new ViewPagerAdapter(pageViews));
		viewPager.setCurrentItem(currentTab);
		// The listener receives the page count, 3, and this activity; it must change if pages are
		// added or removed.
		PageChangeListener pageChangeLister = new PageChangeListener(3,
			this);
		viewPager.setOnPageChangeListener(pageChangeLister);
		ArrayList<String> tabArrayList = new ArrayList<String>();
		// Tab titles follow the same order as pageViews: commercial loan, provident-fund loan,
		// combined loan.
		tabArrayList.add("商业贷款");
		tabArrayList.add("公积金贷款");
		tabArrayList.add("组合贷款");
		MagicIndicator tabTitleMagicIndicator = findViewById(R.id.indicator);
		TabNavigator tabNavigator = new TabNavigator(
			this);
		// The tab title adapter is given the theme colour read from this activity, plus the number
		// 2.
		int color = WoodUtils.getThemeColor(this);
		tabNavigator.setAdapter(new TabTitleAdapter(this, tabArrayList,
														color, 2));
		tabTitleMagicIndicator.setNavigator(tabNavigator);
		// Ties the MagicIndicator to the ViewPager, so tab taps and page swipes stay in step.
		SheetUtils.bindIndicator(tabTitleMagicIndicator,
									  this.viewPager);
		// Each field gets a ClearFieldTouchListener and an EditorActionListener, each with a
		// number code. A field's touch code is not always its editor code (the commercial amount
		// uses 11 and 15), so a new field needs a code chosen for each listener class on its own.
		commercial_Mortgage_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 11));
		haf_Mortgage_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 16));
		combination_Mortgage_Comm_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 17));
		combination_Mortgage_HAF_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 18));
		commercial_Mortgage_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 15));
		haf_Mortgage_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 16));
		combination_Mortgage_HAF_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 17));
		combination_Mortgage_Comm_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 18));
		commercial_Price_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 0));
		haf_Price_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 1));
		combination_Area_Price_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 2));
		commercial_Price_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 0));
		haf_Price_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 1));
		combination_Area_Price_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 2));
		commercial_Area_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 3));
		haf_Area_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 4));
		combination_Area_Area_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 5));
		commercial_Area_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 3));
		haf_Area_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 4));
		combination_Area_Area_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 5));
		combination_Area_HAF_Pay_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 6));
		combination_Area_HAF_Pay_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 6));
		commercial_Rate_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 7));
		haf_Rate_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 8));
		combination_HAF_Rate_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 9));
		combination_Mortgage_Rate_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 10));
		commercial_Rate_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 7));
		haf_Rate_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 8));
		combination_HAF_Rate_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 9));
		combination_Mortgage_Rate_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 10));
		commercial_Discount_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 12));
		haf_Discount_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 13));
		combination_HAF_Discount_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 14));
		combination_Mortgage_Discount_EditText
			.setOnTouchListener(new ClearFieldTouchListener(this,
												 15));
		commercial_Discount_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 11));
		haf_Discount_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 12));
		combination_HAF_Discount_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 13));
		combination_Mortgage_Discount_EditText
			.setOnEditorActionListener(new EditorActionListener(this,
													 14));
		// Click codes 0 to 2 go to the three start-date views, 3 to the reset view and 4 to the
		// calculate button.
		commercial_FirstTimePickTextView
			.setOnClickListener(new ClickListener(this, 0));
		haf_FirstTimePickTextView
			.setOnClickListener(new ClickListener(this, 1));
		combination_FirstTimePickTextView
			.setOnClickListener(new ClickListener(this, 2));
		clearHAF_TextView.setOnClickListener(new ClickListener(this, 3));
		ExecuteButton.setOnClickListener(new ClickListener(this, 4));
		// One adapter instance backs all three payback spinners. The final argument (0 here; 1, 2
		// and 3 below) tells the four label lists apart.
		SpinnerAdapter adapter = new SpinnerAdapter(this, this, commercial,
			commercial, 0);
		commercial_PaybackMethodSpinner.setAdapter(adapter);
		commercial_PaybackMethodSpinner
			.setOnItemSelectedListener(new SpinnerSelectListener(this, 0));
		// The adapter is set before setSelection, because a spinner can only select a position
		// among its loaded items.
		commercial_PaybackMethodSpinner.setSelection(0, true);
		haf_PaybackMethodSpinner.setAdapter(adapter);
		haf_PaybackMethodSpinner
			.setOnItemSelectedListener(new SpinnerSelectListener(this, 1));
		haf_PaybackMethodSpinner.setSelection(0, true);
		combination_PaybackMethodSpinner.setAdapter(adapter);
		combination_PaybackMethodSpinner
			.setOnItemSelectedListener(new SpinnerSelectListener(this,
														   2));
		combination_PaybackMethodSpinner.setSelection(0,
			true);
		// 1 to 20 years, then 25 and 30 years
		for (int a1 = 0; a1 < 20; a1++) {
			// Entry index a1 is labelled (a1+1) years with (a1+1)*12 periods, so index 0 is
			// "1年(12期)" and index 19 is "20年(240期)".
			CommercialPeriod[a1] = a1 + 1 + "年("
				+ ((a1 + 1) * 12) + "期)";
		}
		CommercialPeriod[20] = "25年(300期)";
		CommercialPeriod[21] = "30年(360期)";
		SpinnerAdapter adapter2 = new SpinnerAdapter(this, this,
			CommercialPeriod, CommercialPeriod, 1);
		commercial_PeriodSpinner.setAdapter(adapter2);
		commercial_PeriodSpinner
			.setOnItemSelectedListener(new SpinnerSelectListener(this, 3));
		// Index 19 is the 20-year, 240-period entry, used as the default term on all three pages.
		commercial_PeriodSpinner.setSelection(19, true);
		// Prepare haf_PeriodSpinner
		haf_PeriodSpinner.setAdapter(adapter2);
		haf_PeriodSpinner
			.setOnItemSelectedListener(new SpinnerSelectListener(this, 4));
		haf_PeriodSpinner.setSelection(19, true);
		// Prepare combination_PeriodSpinner
		combination_PeriodSpinner.setAdapter(adapter2);
		combination_PeriodSpinner
			.setOnItemSelectedListener(new SpinnerSelectListener(this,
														   5));
		combination_PeriodSpinner.setSelection(
			19, true);
		// Prepare commercial_CalculationMethodSpinner
		SpinnerAdapter adapter3 = new SpinnerAdapter(this, this, Method,
			Method, 2);
		commercial_CalculationMethodSpinner.setAdapter(adapter3);
		commercial_CalculationMethodSpinner
			.setOnItemSelectedListener(new SpinnerSelectListener(this,
														   6));
		commercial_CalculationMethodSpinner.setSelection(0, true);
		// Prepare haf_CalculationMethodSpinner
		haf_CalculationMethodSpinner.setAdapter(adapter3);
		haf_CalculationMethodSpinner
			.setOnItemSelectedListener(new SpinnerSelectListener(this,
														   7));
		haf_CalculationMethodSpinner.setSelection(0, true);
		// Prepare combination_CalculationMethodSpinner
		combination_CalculationMethodSpinner.setAdapter(adapter3);
		combination_CalculationMethodSpinner
			.setOnItemSelectedListener(new SpinnerSelectListener(this,
														   8));
		combination_CalculationMethodSpinner.setSelection(0, true);
		for (int a1 = 0; a1 < 9; a1++) {
			// Entry a1 reads (a1+1) tenths, so index 0 is "1成(10%)" and index 8 is "9成(90%)".
			firstpaypercent[a1] = a1 + 1 + "成("
				+ ((a1 + 1) * 10) + "%)";
		}
		SpinnerAdapter adapter4 = new SpinnerAdapter(this, this,
			firstpaypercent, firstpaypercent, 3);
		// Prepare commercial_FirstPaySpinner
		commercial_FirstPaySpinner.setAdapter(adapter4);
		commercial_FirstPaySpinner
			.setOnItemSelectedListener(new SpinnerSelectListener(this, 9));
		// Index 1 is "2成(20%)", the default first-payment ratio on each page.
		commercial_FirstPaySpinner.setSelection(1, true);
		// Prepare haf_FirstPaySpinner
		haf_FirstPaySpinner.setAdapter(adapter4);
		haf_FirstPaySpinner
			.setOnItemSelectedListener(new SpinnerSelectListener(this, 10));
		haf_FirstPaySpinner.setSelection(1, true);
		// Prepare combination_Area_FirstPaySpinner
		combination_Area_FirstPaySpinner.setAdapter(adapter4);
		combination_Area_FirstPaySpinner
			.setOnItemSelectedListener(new SpinnerSelectListener(this,
														   11));
		combination_Area_FirstPaySpinner.setSelection(1, true);
	}

	/**
	 * Works out the displayed rate for the current page as base rate times multiplier. It reads
	 * two text fields per rate and writes the result both to a result field and to a TextView. A
	 * currentTab outside 0 to 2 matches no case and changes nothing.
	 */
	public final void updateRateResults() {
		double LPRResult, s2;
		String LPRResultStr, s4;
		// The pattern keeps three decimals and rounds half-even. For example, 4.3 times 1.1 is
		// about 4.73, shown as "4.730%".
		DecimalFormat df = new DecimalFormat("#.000");
		String str2, str3, str4;
		switch (currentTab) {
			case 0 :
				String s1 = commercial_Rate_EditText.getText()
					.toString();
				str2 = commercial_Discount_EditText.getText()
					.toString();
				// Double.valueOf throws NumberFormatException on an empty field, which is why
				// checkEmptyInputs fills blanks before calling this method.
				LPRResult = Double.valueOf(s1);
				s2 = Double.valueOf(str2);
				LPRResult = LPRResult * s2;
				str3 = df.format(LPRResult);
				commercialRateResult = str3 + "%";
				commercial_Rate_TextView
					.setText(commercialRateResult);
				break;
			case 1 :
				s1 = haf_Rate_EditText.getText().toString();
				str3 = haf_Discount_EditText.getText()
					.toString();
				LPRResult = Double.valueOf(s1);
				s2 = Double.valueOf(str3);
				LPRResult = LPRResult * s2;
				LPRResultStr = df.format(LPRResult);
				hafRateResult = LPRResultStr + "%";
				haf_Rate_TextView.setText(hafRateResult);
				break;
			// The combination page has two rates, haf and commercial, each with its own
			// multiplier, and both are updated in one pass.
			case 2 :
				String s3 = combination_HAF_Rate_EditText.getText()
					.toString();
				str4 = combination_HAF_Discount_EditText
					.getText().toString();
				s4 = combination_Mortgage_Rate_EditText
					.getText().toString();
				String s5 = combination_Mortgage_Discount_EditText
					.getText().toString();
				LPRResult = Double.valueOf(s3);
				s2 = Double.valueOf(str4);
				LPRResult = LPRResult * s2;
				LPRResultStr = df.format(LPRResult);
				combinationHafRateResult = LPRResultStr + "%";
				combination_HAF_Rate_TextView
					.setText(combinationHafRateResult);
				LPRResult = Double.valueOf(s4);
				s2 = Double.valueOf(s5);
				LPRResult = LPRResult * s2;
				str4 = df.format(LPRResult);
				combinationMortgageRateResult = str4 + "%";
				combination_Mortgage_Rate_TextView
					.setText(combinationMortgageRateResult);
		}
	}

	/**
	 * Checks the current page's inputs for blanks. Each blank is replaced by a default and gets
	 * its own prompt dialog, so several dialogs can open from one call. receiveType 0 checks the
	 * loan-amount fields; on pages 0 and 1 any other value checks unit price and area.
	 */
	public final void checkEmptyInputs(int receiveType) {
		String str1, str2, str3, str4;
		AlertDialog.Builder msgdialog1;
		switch (currentTab) {
			case 0 :
				// One builder per call is reused for every prompt. Each create().show() builds a
				// new dialog from the message set just before it, so earlier dialogs keep their
				// text.
				msgdialog1 = new AlertDialog.Builder(this);
				if (receiveType == 0) {
					str1 = commercial_Mortgage_EditText.getText()
						.toString();
					// An empty amount becomes "0" before the dialog opens, so the field can always
					// be parsed afterwards.
					if (str1.length() == 0) {
						commercial_Mortgage_EditText.setText("0");
						msgdialog1
							.setMessage("请填写贷款金额");
						msgdialog1.setTitle("提示");
						msgdialog1
							.setPositiveButton(
							"好的",
							new DialogDismissListener(
								3));
						msgdialog1.create().show();
					}
				} else {
					str2 = commercial_Area_EditText.getText()
						.toString();
					str1 = commercial_Price_EditText.getText()
						.toString();
					// Price and area are checked one after the other with no early return, so two
					// blanks produce two dialogs.
					if (str1.length() == 0) {
						commercial_Price_EditText
							.setText("0.00");
						msgdialog1
							.setMessage("请填写单价");
						msgdialog1.setTitle("提示");
						msgdialog1
							.setPositiveButton(
							"好的",
							new DialogDismissListener(
								4));
						msgdialog1.create().show();
					}
					if (str2.length() == 0) {
						commercial_Area_EditText
							.setText("0.00");
						msgdialog1
							.setMessage("请填写面积");
						msgdialog1.setTitle("提示");
						msgdialog1
							.setPositiveButton(
							"好的",
							new DialogDismissListener(
								5));
						msgdialog1.create().show();
					}
				}
				str1 = commercial_Rate_EditText.getText()
					.toString();
				str2 = commercial_Discount_EditText.getText()
					.toString();
				// Rate and multiplier are checked independently, as on the other two pages.
				if (str1.length() == 0) {
					// A blank commercial base rate defaults to 4.3 and a blank multiplier to 1, so
					// the rate shown is 4.3 times the multiplier.
					commercial_Rate_EditText.setText("4.3");
					msgdialog1.setMessage("请填写商业贷款利率");
					msgdialog1.setTitle("提示");
					msgdialog1.setPositiveButton("好的",
						new DialogDismissListener(6));
					msgdialog1.create().show();
				}
				if (str2.length() == 0) {
					commercial_Discount_EditText.setText("1");
					msgdialog1
						.setMessage("请填写商业贷款利率倍数");
					msgdialog1.setTitle("提示");
					msgdialog1.setPositiveButton("好的",
						new DialogDismissListener(7));
					msgdialog1.create().show();
				}
				break;
			case 1 :
				msgdialog1 = new AlertDialog.Builder(this);
				if (receiveType == 0) {
					str1 = haf_Mortgage_EditText.getText()
						.toString();
					if (str1.length() == 0) {
						haf_Mortgage_EditText.setText("0");
						msgdialog1
							.setMessage("请填写贷款金额");
						msgdialog1.setTitle("提示");
						msgdialog1
							.setPositiveButton(
							"好的",
							new DialogDismissListener(
								8));
						msgdialog1.create().show();
					}
				} else {
					str1 = haf_Price_EditText.getText()
						.toString();
					str2 = haf_Area_EditText.getText()
						.toString();
					if (str1.length() == 0) {
						haf_Price_EditText.setText("0.00");
						msgdialog1
							.setMessage("请填写单价");
						msgdialog1.setTitle("提示");
						msgdialog1
							.setPositiveButton(
							"好的",
							new DialogDismissListener(
								9));
						msgdialog1.create().show();
					}
					if (str2.length() == 0) {
						haf_Area_EditText.setText("0.00");
						msgdialog1
							.setMessage("请填写面积");
						msgdialog1.setTitle("提示");
						msgdialog1
							.setPositiveButton(
							"好的",
							new DialogDismissListener(
								10));
						msgdialog1.create().show();
					}
				}
				str1 = haf_Rate_EditText.getText()
					.toString();
				str2 = haf_Discount_EditText.getText()
					.toString();
				if (str1.length() == 0) {
					// A blank haf base rate defaults to 3.1, with the multiplier defaulting to 1
					// as on the other pages.
					haf_Rate_EditText.setText("3.1");
					msgdialog1.setMessage("请填写公积金贷款利率");
					msgdialog1.setTitle("提示");
					msgdialog1.setPositiveButton("好的",
						new DialogDismissListener(11));
					msgdialog1.create().show();
				}
				if (str2.length() == 0) {
					haf_Discount_EditText.setText("1");
					msgdialog1
						.setMessage("请填写公积金贷款利率倍数");
					msgdialog1.setTitle("提示");
					msgdialog1.setPositiveButton("好的",
						new DialogDismissListener(12));
					msgdialog1.create().show();
				}
				break;
			case 2 :
				msgdialog1 = new AlertDialog.Builder(this);
				if (receiveType == 0) {
					str1 = combination_Mortgage_HAF_EditText
						.getText().toString();
					str2 = combination_Mortgage_Comm_EditText
						.getText().toString();
					if (str1.length() == 0) {
						combination_Mortgage_HAF_EditText
							.setText("0");
						msgdialog1
							.setMessage("请填写公积金贷款金额");
						msgdialog1.setTitle("提示");
						msgdialog1
							.setPositiveButton(
							"好的",
							new DialogDismissListener(
								13));
						msgdialog1.create().show();
					}
					if (str2.length() == 0) {
						combination_Mortgage_Comm_EditText
							.setText("0");
						msgdialog1
							.setMessage("请填写商业贷款金额");
						msgdialog1.setTitle("提示");
						msgdialog1
							.setPositiveButton(
							"好的",
							new DialogDismissListener(
								14));
						msgdialog1.create().show();
					}
				}
				// Unlike the first two pages, this page checks price and area only when
				// receiveType is exactly 1. Any value other than 0 or 1 skips both groups and
				// checks only the rates.
				if (receiveType == 1) {
					str3 = combination_Area_Price_EditText
						.getText().toString();
					str4 = combination_Area_Area_EditText
						.getText().toString();
					if (str3.length() == 0) {
						combination_Area_Price_EditText
							.setText("0.00");
						msgdialog1
							.setMessage("请填写单价");
						msgdialog1.setTitle("提示");
						msgdialog1
							.setPositiveButton(
							"好的",
							new DialogDismissListener(
								15));
						msgdialog1.create().show();
					}
					if (str4.length() == 0) {
						combination_Area_Area_EditText
							.setText("0.00");
						msgdialog1
							.setMessage("请填写面积");
						msgdialog1.setTitle("提示");
						msgdialog1
							.setPositiveButton(
							"好的",
							new DialogDismissListener(
								16));
						msgdialog1.create().show();
					}
				}
				str1 = combination_HAF_Rate_EditText
					.getText().toString();
				str2 = combination_HAF_Discount_EditText
					.getText().toString();
				str3 = combination_Mortgage_Rate_EditText
					.getText().toString();
				str4 = combination_Mortgage_Discount_EditText.getText()
					.toString();
				// All four rate inputs of the combined page are checked on their own, so up to
				// four prompts can appear in addition to those above.
				if (str1.length() == 0) {
					combination_HAF_Rate_EditText
						.setText("3.1");
					msgdialog1.setMessage("请填写公积金贷款利率");
					msgdialog1.setTitle("提示");
					msgdialog1.setPositiveButton("好的",
						new DialogDismissListener(17));
					msgdialog1.create().show();
				}
				if (str2.length() == 0) {
					combination_HAF_Discount_EditText.setText("1");
					msgdialog1
						.setMessage("请填写公积金贷款利率倍数");
					msgdialog1.setTitle("提示");
					msgdialog1.setPositiveButton("好的",
						new DialogDismissListener(18));
					msgdialog1.create().show();
				}
				if (str3.length() == 0) {
					combination_Mortgage_Rate_EditText
						.setText("4.30");
					msgdialog1.setMessage("请填写商业贷款利率");
					msgdialog1.setTitle("提示");
					msgdialog1.setPositiveButton("好的",
						new DialogDismissListener(19));
					msgdialog1.create().show();
				}
				if (str4.length() == 0) {
					combination_Mortgage_Discount_EditText.setText("1");
					msgdialog1
						.setMessage("请填写商业贷款利率倍数");
					msgdialog1.setTitle("提示");
					msgdialog1.setPositiveButton("好的",
						new DialogDismissListener(20));
					msgdialog1.create().show();
				}
				break;
			// An unknown page returns here, so updateRateResults is skipped for it.
			default :
				return;
		}
		// Runs only after a page case has filled every blank rate field, so the parsing in
		// updateRateResults finds text in each one.
		updateRateResults();
	}

	// Amounts are shown in units of 10,000; the first-pay ratio is given in tenths.
	public final void calculatePayments() {
		// Total price is unit price times area. The first payment is that total times the ratio,
		// and the loan is the rest. All three are divided by 10,000 and formatted with grouping
		// and two decimals.
		String str1, str2, str3;
		double DPV, firstPayRatio;
		DecimalFormat df;
		switch (currentTab) {
			case 0 :
				str1 = commercial_Price_EditText.getText()
					.toString();
				str2 = commercial_Area_EditText.getText()
					.toString();
				str3 = commercialFirstPayRatio;
				// Neither input is checked here; an empty price or area makes Double.valueOf
				// throw, so checkEmptyInputs with the area mode should run first.
				DPV = Double.valueOf(str1) * Double.valueOf(str2);
				// A ratio string of "3" becomes 0.3, that is, three tenths paid up front.
				firstPayRatio = Double.valueOf(str3) / 10.0D;
				df = new DecimalFormat("#,##0.00");
				// For example, price 15000 and area 100 give a total of 1,500,000: shown as
				// 150.00, with a first payment of 45.00 and a loan of 105.00 at ratio 0.3.
				commercialPrincipalResult = df.format(DPV / 10000.0D);
				commercialFirstPayResult = df.format(DPV * firstPayRatio / 10000.0D);
				commercialPayResult = df.format((1.0D - firstPayRatio) * DPV / 10000.0D);
				commercial_SUM_EditText
					.setText(commercialPrincipalResult);
				commercial_FirstPay_EditText
					.setText(commercialFirstPayResult);
				commercial_Pay_EditText
					.setText(commercialPayResult);
				break;
			case 1 :
				str1 = haf_Price_EditText.getText().toString();
				str2 = haf_Area_EditText.getText().toString();
				str3 = hafFirstPayRatio;
				DPV = Double.valueOf(str1) * Double.valueOf(str2);
				firstPayRatio = Double.valueOf(str3) / 10.0D;
				df = new DecimalFormat("#,##0.00");
				hafPrincipalText = df.format(DPV / 10000.0D);
				hafInterestResult = df.format(DPV * firstPayRatio / 10000.0D);
				hafTotalResult = df.format((1.0D - firstPayRatio) * DPV / 10000.0D);
				haf_SUM_EditText.setText(hafPrincipalText);
				haf_FirstPay_EditText.setText(hafInterestResult);
				haf_Pay_EditText.setText(hafTotalResult);
				break;
			case 2 :
				str1 = combination_Area_Price_EditText.getText()
					.toString();
				str2 = combination_Area_Area_EditText.getText()
					.toString();
				str3 = combinationFirstPayRatio;
				combinationAreaHafPayText = combination_Area_HAF_Pay_EditText.getText()
					.toString();
				// The combined page computes only when the haf-part field has text; otherwise none
				// of its result fields change.
				if (!combinationAreaHafPayText.isEmpty()) {
					DPV = Double.valueOf(str1) * Double.valueOf(str2);
					double sumResult = DPV / 10000.0D;
					firstPayRatio = Double.valueOf(str3) / 10.0D;
					double firstPayResult = DPV * firstPayRatio / 10000.0D;
					double payResult = (1.0D - firstPayRatio) * DPV / 10000.0D;
					double HAFResult = Double.valueOf(combinationAreaHafPayText);
					// The commercial part is the loan minus the typed haf part, for example 105.00
					// − 60 = 45.00. It is forced to 0 when the loan itself is 0.
					double CommResult = payResult != 0.0D ? payResult - HAFResult : 0.0D;
					df = new DecimalFormat(
						"#,##0.00");
					combinationMonthlyPrincipal = df
						.format(sumResult);
					combinationHafPayResult = df.format(firstPayResult);
					combinationAreaHafPayResult = df
						.format(payResult);
					// The typed haf amount is written back in the same "#,##0.00" form, so 60
					// appears as 60.00.
					combinationAreaHafPayText = df.format(HAFResult);
					combinationAreaCommPayResult = df
						.format(CommResult);
					combination_Area_SUM_EditText
						.setText(combinationMonthlyPrincipal);
					combination_Area_FirstPay_EditText
						.setText(combinationHafPayResult);
					combination_Area_Pay_EditText
						.setText(combinationAreaHafPayResult);
					combination_Area_HAF_Pay_EditText
						.setText(combinationAreaHafPayText);
					combination_Area_Comm_EditText
						.setText(combinationAreaCommPayResult);
				}
				break;
		}
	}
}
