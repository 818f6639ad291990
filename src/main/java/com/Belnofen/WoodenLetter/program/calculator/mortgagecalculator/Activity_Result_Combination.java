/*
 * Shows repayment results for a combination mortgage split into an HAF part and a comm part, each
 * with its own annual rate but a shared term. onCreate reads the total and both part amounts, both
 * rates, the term, ahead-of-schedule term, start date and repayment choice from the launching
 * intent. It converts amounts to base units, rates to monthly fractions and years to months, and
 * keeps them in public fields. It then inflates two result pages with separate summary views for
 * each part and the total, registers a page change listener and links the tab indicator. A
 * progress dialog is shown first, and a background TaskRunnable given this activity starts last.
 */
package com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator;

import app.dispatch.DispatchHandler;
import app.dispatch.TaskRunnable;

import android.app.ProgressDialog;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.PageChangeListener;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.mortgage.listener.TabTitleAdapter;
import app.mortgage.listener.ViewPagerAdapter;

import app.ui.util.SheetUtils;

import navigator.TabNavigator;

public class Activity_Result_Combination extends BaseActivity {
	/**
	 * Text views on the first page (capitalInterest prefix) and on the second page (capital
	 * prefix), assigned in onCreate from the inflated pages.
	 */
	public TextView capitalInterestLoanSumText;
	public TextView capitalInterestPaySumText;
	public TextView capitalInterestInterestText;
	public TextView capitalInterestMonthText;
	public TextView capitalInterestHafPaySumText;
	public TextView capitalInterestHafInterestText;
	public TextView capitalInterestCommPaySumText;
	public TextView capitalInterestCommInterestText;
	public TextView capitalHafPaySumText;
	public TextView capitalHafInterestText;
	public TextView capitalCommPaySumText;
	public TextView capitalCommInterestText;
	public TextView capitalLoanSumText;
	public TextView capitalPaySumText;
	public TextView capitalInterestText;
	public TextView capitalMonthText;
	public String hafRateKey;
	public String commRateKey;
	public String timeKey;
	public String aheadTimeKey;
	public String[] capitalInterestHeaders;
	public String[] capitalInterestLabels;
	public String[] capitalHeaders;
	public String[] capitalLabels;
	public String summaryLabels;
	public String mortgageKey;
	public String hafMortgageKey;
	public String commMortgageKey;
	public String[] monthLabels;
	public String[] totalLabels;
	public String[] hafLabels;
	public String[] commLabels;
	public String hafRateLabel;
	public String commRateLabel;
	public String timeLabel;
	public int firstYear;
	public int firstMonth;
	public int loanMonths;
	public int aheadMonths;
	/**
	 * Total principal in base units, read from its own extra; onCreate neither derives it from the
	 * two part amounts nor compares it with them.
	 */
	public double loanAmount;
	public double hafLoanAmount;
	public double commLoanAmount;
	/**
	 * Monthly fraction of the HAF part's annual rate; for example "3.25" gives 3.25 / 100 / 12,
	 * about 0.0027083.
	 */
	public double hafMonthlyRate;
	/**
	 * Same conversion for the comm part; for example "4.9" gives about 0.0040833.
	 */
	public double commMonthlyRate;
	public int paybackMethod = 0;
	public String[] annuityLabels, annuityPrincipals, annuityInterests, annuityPayments, linearLabels, linearPrincipals, linearInterests, linearPayments;
	public String firstAnnuityTotal, firstAnnuityInterest, secondAnnuityTotal, secondAnnuityInterest, annuityTotal, annuityInterestTotal;
	public String firstLinearTotal, firstLinearInterest, secondLinearTotal, secondLinearInterest, linearTotal, linearInterestTotal;
	public final Matrix translateMatrix = new Matrix();
	public ViewPager viewPager;
	public ArrayList pages;
	public View capitalInterestPage;
	public View capitalPage;
	public RecyclerView capitalInterestList;
	public RecyclerView capitalList;
	public TranslateAnimation slideAnimation;
	/**
	 * Built with the number 4 and this activity when the instance is constructed, so it exists
	 * before the worker thread starts.
	 */
	public final DispatchHandler resultHandler = new DispatchHandler(4, this);
	/**
	 * Half the display width in pixels by integer division; for example 1080 gives 540, and 1081
	 * also gives 540.
	 */
	public int halfScreenWidth;
	/**
	 * Null until onCreate shows the dialog; this class never dismisses it.
	 */
	public ProgressDialog progressDialog = null;
	public String titleLabel;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_result_combination);
		WoodUtils.setSystemBarsLight(this.getWindow(), true);
		// Shown right after the window styling and before parsing, cancelable and not
		// indeterminate.
		this.progressDialog = ProgressDialog.show(this, "", "正在计算...", false, true);
		// The intent must carry extras holding every string key below, spelled exactly, with
		// "HAFMortgage" and "HAFRate" in capitals; a missing or non-numeric value throws during
		// parsing.
		Bundle extras = this.getIntent().getExtras();
		String mortgage = extras.getString("mortgage");
		String hafMortgage = extras.getString("HAFMortgage");
		String commMortgage = extras.getString("commMortgage");
		String time = extras.getString("time");
		String hafRate = extras.getString("HAFRate");
		String commRate = extras.getString("commRate");
		String aheadTime = extras.getString("aheadTime");
		this.firstYear = extras.getInt("firstYear");
		this.firstMonth = extras.getInt("firstMonth");
		// A missing int key reads as 0.
		this.paybackMethod = extras.getInt("paybackMethod");
		// The title is fixed here, unlike the single-rate screen, which picks it from a method
		// code.
		this.setTitle("组合贷款");
		// Each amount counts tens of thousands; for example "30" for a part becomes 300000.0.
		this.loanAmount = Double.valueOf(mortgage) * 10000.0D;
		this.hafLoanAmount = Double.valueOf(hafMortgage) * 10000.0D;
		this.commLoanAmount = Double.valueOf(commMortgage) * 10000.0D;
		// Annual percentage rates to monthly fractions
		this.hafMonthlyRate = Double.valueOf(hafRate) / 100.0D / 12.0D;
		this.commMonthlyRate = Double.valueOf(commRate) / 100.0D / 12.0D;
		// Whole years only; for example "25" gives 300 months, a term both parts share.
		this.loanMonths = Integer.valueOf(time) * 12;
		this.aheadMonths = Integer.valueOf(aheadTime) * 12;
		this.viewPager = this.findViewById(R.id.Result_Combination_Viewpager);
		this.pages = new ArrayList<View>();
		this.getLayoutInflater();
		LayoutInflater inflater = LayoutInflater.from(this);
		// Uses the combination layouts, each inflated with a null root and handed to the adapter
		// through pages.
		this.capitalInterestPage = inflater.inflate(R.layout.mort_gage_viewpager_capital_interest_combination, null);
		this.capitalPage = inflater.inflate(R.layout.mort_gage_viewpager_capital_combination, null);
		// Index 0 matches the first tab title and index 1 the second.
		this.pages.add(this.capitalInterestPage);
		this.pages.add(this.capitalPage);
		this.capitalInterestLoanSumText = this.capitalInterestPage.findViewById(R.id.ViewPager_CapitalInterestCombination_LoanSum_Number_TextView);
		this.capitalInterestMonthText = this.capitalInterestPage.findViewById(R.id.ViewPager_CapitalInterestCombination_Month_Number_TextView);
		this.capitalInterestCommPaySumText = this.capitalInterestPage.findViewById(R.id.ViewPager_CapitalInterestCombination_CommPaySum_Number_TextView);
		this.capitalInterestCommInterestText = this.capitalInterestPage.findViewById(R.id.ViewPager_CapitalInterestCombination_CommInterest_Number_TextView);
		this.capitalInterestHafPaySumText = this.capitalInterestPage.findViewById(R.id.ViewPager_CapitalInterestCombination_HAFPaySum_Number_TextView);
		this.capitalInterestHafInterestText = this.capitalInterestPage.findViewById(R.id.ViewPager_CapitalInterestCombination_HAFInterest_Number_TextView);
		this.capitalInterestPaySumText = this.capitalInterestPage.findViewById(R.id.ViewPager_CapitalInterestCombination_PaySum_Number_TextView);
		this.capitalInterestInterestText = this.capitalInterestPage.findViewById(R.id.ViewPager_CapitalInterestCombination_Interest_Number_TextView);
		this.capitalInterestList = this.capitalInterestPage.findViewById(R.id.CapitalInterestCombination_ListOne);
		this.capitalLoanSumText = this.capitalPage.findViewById(R.id.ViewPager_CapitalCombination_LoanSum_Number_TextView);
		this.capitalMonthText = this.capitalPage.findViewById(R.id.ViewPager_CapitalCombination_Month_Number_TextView);
		this.capitalCommPaySumText = this.capitalPage.findViewById(R.id.ViewPager_CapitalCombination_CommPaySum_Number_TextView);
		this.capitalCommInterestText = this.capitalPage.findViewById(R.id.ViewPager_CapitalCombination_CommInterest_Number_TextView);
		this.capitalHafPaySumText = this.capitalPage.findViewById(R.id.ViewPager_CapitalCombination_HAFPaySum_Number_TextView);
		this.capitalHafInterestText = this.capitalPage.findViewById(R.id.ViewPager_CapitalCombination_HAFInterest_Number_TextView);
		this.capitalPaySumText = this.capitalPage.findViewById(R.id.ViewPager_CapitalCombination_PaySum_Number_TextView);
		this.capitalInterestText = this.capitalPage.findViewById(R.id.ViewPager_CapitalCombination_Interest_Number_TextView);
		this.capitalList = this.capitalPage.findViewById(R.id.CapitalCombination_ListTwo);
		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this.pages);
		this.viewPager.setAdapter(pagerAdapter);
		// Registered before the indicator is bound, with the number 2 and this activity.
		this.viewPager.setOnPageChangeListener(new PageChangeListener(2, this));
		int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
		// Only the half width is kept in a field; the full width is not stored.
		this.halfScreenWidth = screenWidth / 2;
		// A zero translation leaves the matrix an identity transform.
		this.translateMatrix.setTranslate(0.0F, 0.0F);
		ArrayList<String> titles = new ArrayList<>();
		titles.add("等额本息");
		titles.add("等额本金");
		MagicIndicator indicator = this.findViewById(R.id.indicator);
		TabNavigator navigator = new TabNavigator(this);
		int themeColor = WoodUtils.getThemeColor(this);
		// The last argument is 1 here, against 0 on the single-rate screen.
		navigator.setAdapter(new TabTitleAdapter(this, titles, themeColor, 1));
		indicator.setNavigator(navigator);
		// Linked only after the pager has its pages and the indicator has a navigator.
		SheetUtils.bindIndicator(indicator, this.viewPager);
		(new Thread(new TaskRunnable(27, this))).start();
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the back key, after finish() the event is still passed to super, so the
		// default back handling also runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}

		// Keys other than back reach super unchanged.
		return super.onKeyDown(keyCode, event);
	}

}
