/*
 * Shows repayment results for a single-rate mortgage. onCreate reads the loan amount, annual rate,
 * term, ahead-of-schedule term, start year and month and repayment choice from the launching
 * intent. It converts them into a base-unit principal, a monthly rate and month counts, and stores
 * them in public fields. It then inflates two result pages, one per repayment tab, wires their
 * summary text views and schedule lists, and links a tab indicator to the pager. A progress dialog
 * is shown before the extras are read, and a background thread running a TaskRunnable given this
 * activity starts last, after the numeric fields and views are assigned.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.mortgage.listener.TabTitleAdapter;
import app.mortgage.listener.ViewPagerAdapter;

import app.ui.util.SheetUtils;

import navigator.TabNavigator;

public class Activity_Result extends BaseActivity {
    public TextView capitalInterestLoanSumText;
    public TextView capitalInterestPaySumText;
    public TextView capitalInterestInterestText;
    public TextView capitalInterestMonthText;
    public TextView capitalInterestMonthPayText;
    public TextView capitalLoanSumText;
    public TextView capitalPaySumText;
    public TextView capitalInterestText;
    public TextView capitalMonthText;
    public TextView capitalFirstMonthPayText;
    public TextView capitalDeltaMonthPayText;
    public String rateKey;
    public String timeKey;
    public String aheadTimeKey;
    public String[] capitalInterestHeaders;
    public String[] capitalInterestLabels;
    public String[] capitalHeaders;
    public String[] capitalLabels;
    public String[] summaryLabels;
    public String mortgageKey;
    public String[] monthLabels;
    public String[] totalLabels;
    public String[] extraLabels;
    public String rateLabel;
    public String timeLabel;
    public int firstYear;
    public int firstMonth;
    /**
     * Term in months, from whole years times 12; for example 30 years gives 360.
     */
    public int loanMonths;
    public int aheadMonths;
    /**
     * Principal in base units: the entered figure counts tens of thousands, so "80" becomes
     * 800000.0.
     */
    public double loanAmount;
    /**
     * Monthly interest as a fraction: an annual "4.9" gives 4.9 / 100 / 12, about 0.0040833.
     */
    public double monthlyRate;
    public double accumulatedSum = 0.0D;
    /**
     * Defaults to 0 and is overwritten in onCreate from the "paybackMethod" extra, which also
     * yields 0 when that key is absent.
     */
    public int paybackMethod = 0;
    public double totalInterest;
    public String[] annuityLabels, annuityPrincipals, annuityInterests, annuityPayments, linearLabels, linearPrincipals, linearInterests, linearPayments;
    public String annuityTotal, annuityInterestTotal, annuityMonthlyPayment, linearTotal, linearInterestTotal, linearFirstPayment, linearMonthlyDecrease;
    /**
     * Reset in onCreate to a zero translation, which leaves it an identity transform.
     */
    public final Matrix translateMatrix = new Matrix();
    public ViewPager viewPager;
    public ArrayList pages;
    public View capitalInterestPage;
    public View capitalPage;
    public RecyclerView capitalInterestList;
    public RecyclerView capitalList;
    /**
     * Built with the number 3 and this activity when the instance is constructed, so it already
     * exists when onCreate starts the worker thread.
     */
    public final DispatchHandler resultHandler = new DispatchHandler(3, this);
    /**
     * Null until onCreate shows the dialog; nothing in this class dismisses it.
     */
    public ProgressDialog progressDialog = null;
    public String calcTitle;
    public String resultLabel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mort_gage_calculator_result);
        // Shown before any parsing or layout work, with an empty title, non-indeterminate style
        // and cancelable set to true.
        this.progressDialog = ProgressDialog.show(this, "", "正在计算...", false, true);
        WoodUtils.setSystemBarsLight(this.getWindow(), true);
        // The activity must be launched with extras, because getExtras is used without a null
        // check; the string values below are parsed without checks, so a missing or non-numeric
        // value throws.
        Bundle extras = this.getIntent().getExtras();
        String mortgage = extras.getString("mortgage");
        String rate = extras.getString("rate");
        String time = extras.getString("time");
        String aheadTime = extras.getString("aheadTime");
        this.firstYear = extras.getInt("firstYear");
        this.firstMonth = extras.getInt("firstMonth");
        // Bundle.getInt returns 0 for a missing key, so an absent payback or calculation method
        // reads as 0.
        this.paybackMethod = extras.getInt("paybackMethod");
        int calculationMethod = extras.getInt("calculationMethod");

        // The loan type decides the title; other values leave it unset
        switch (calculationMethod) {
            case 0:
                this.calcTitle = "商业贷款";
                break;
            case 1:
                this.calcTitle = "公积金贷款";
                break;
            case 2:
                this.calcTitle = "组合贷款";
        }

        // calcTitle stays null when calculationMethod is not 0, 1 or 2, and the title is then set
        // from that null value.
        this.setTitle(this.calcTitle);
        this.loanAmount = Double.valueOf(mortgage) * 10000.0D;
        // Annual percentage rate to monthly fraction
        this.monthlyRate = Double.valueOf(rate) / 100.0D / 12.0D;
        // Integer.valueOf accepts whole years only, so a term such as "20.5" throws instead of
        // rounding.
        this.loanMonths = Integer.valueOf(time) * 12;
        this.aheadMonths = Integer.valueOf(aheadTime) * 12;
        this.viewPager = this.findViewById(R.id.viewpager);
        this.pages = new ArrayList<View>();
        this.getLayoutInflater();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Both pages are inflated with a null root, so nothing is attached here; the adapter
        // receives them through the pages list.
        this.capitalInterestPage = inflater.inflate(R.layout.mort_gage_viewpager_capital_interest, null);
        this.capitalPage = inflater.inflate(R.layout.mort_gage__viewpager_capital, null);
        // The order of these adds fixes the page order: index 0 pairs with the first tab title
        // below and index 1 with the second.
        this.pages.add(this.capitalInterestPage);
        this.pages.add(this.capitalPage);
        this.capitalInterestLoanSumText = this.capitalInterestPage.findViewById(R.id.ViewPager_CapitalInterest_LoanSum_Number_TextView);
        this.capitalInterestMonthText = this.capitalInterestPage.findViewById(R.id.ViewPager_CapitalInterest_Month_Number_TextView);
        this.capitalInterestPaySumText = this.capitalInterestPage.findViewById(R.id.ViewPager_CapitalInterest_PaySum_Number_TextView);
        this.capitalInterestInterestText = this.capitalInterestPage.findViewById(R.id.ViewPager_CapitalInterest_Interest_Number_TextView);
        this.capitalInterestMonthPayText = this.capitalInterestPage.findViewById(R.id.ViewPager_CapitalInterest_MonthPay_Number_TextView);
        this.capitalInterestList = this.capitalInterestPage.findViewById(R.id.listOne);
        this.capitalLoanSumText = this.capitalPage.findViewById(R.id.ViewPager_Capital_LoanSum_Number_TextView);
        this.capitalMonthText = this.capitalPage.findViewById(R.id.ViewPager_Capital_Month_Number_TextView);
        this.capitalPaySumText = this.capitalPage.findViewById(R.id.ViewPager_Capital_PaySum_Number_TextView);
        this.capitalInterestText = this.capitalPage.findViewById(R.id.ViewPager_Capital_Interest_Number_TextView);
        this.capitalFirstMonthPayText = this.capitalPage.findViewById(R.id.ViewPager_Capital_FirstMonthPay_Number_TextView);
        this.capitalDeltaMonthPayText = this.capitalPage.findViewById(R.id.ViewPager_Capital_DeltaMonthPay_Number_TextView);
        this.capitalList = this.capitalPage.findViewById(R.id.listTwo);
        // Orientation 1 is vertical and false keeps normal order, so each repayment list scrolls
        // from top to bottom.
        this.capitalInterestList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.capitalList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this.pages);
        this.viewPager.setAdapter(pagerAdapter);
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        this.translateMatrix.setTranslate(0.0F, 0.0F);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("等额本息");
        titles.add("等额本金");
        MagicIndicator indicator = this.findViewById(R.id.indicator);
        TabNavigator navigator = new TabNavigator(this);
        int themeColor = WoodUtils.getThemeColor(this);
        // The last argument is 0 here and 1 on the combination result screen.
        navigator.setAdapter(new TabTitleAdapter(this, titles, themeColor, 0));
        indicator.setNavigator(navigator);
        // Runs after the pager has its adapter and the indicator has its navigator, so both sides
        // exist when they are linked.
        SheetUtils.bindIndicator(indicator, this.viewPager);
        (new Thread(new TaskRunnable(26, this))).start();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key finish() is called and the event still goes to super, so the
        // default back handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }

        // Keys other than back go straight to super unchanged.
        return super.onKeyDown(keyCode, event);
    }

}
