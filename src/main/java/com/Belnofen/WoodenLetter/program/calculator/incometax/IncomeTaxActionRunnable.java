/*
 * Runs one of twenty-one activity actions, selected by an integer code fixed at construction. The
 * actions open dialogs, switch screens, validate form fields, or estimate the monthly personal
 * social contribution. The navigation cases set activity.screen before calling renderPage. The
 * validation cases report bad input by throwing IllegalArgumentException with a user-facing
 * message. Only case 5 catches that exception itself, turning it into activity.error; the other
 * cases let it propagate to whoever runs this Runnable.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import compat.AlertParams;
import compat.StringHelper;

import dialog.AlertDialogBuilder;

import app.tagged.TypedHolder;

import camerasupport.IntEnums;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONObject;

public final class IncomeTaxActionRunnable implements Runnable {
   public final int action;
   public final IncomeTaxActivity activity;

   public IncomeTaxActionRunnable(IncomeTaxActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      String socialKey = "social_m";
      int index = 0;
      IncomeTaxActivity activity = this.activity;
      switch (this.action) {
         case 0:
            activity.showBonusDialog();
            return;
         case 1:
            activity.showMedicalList();
            return;
         case 2:
            activity.screen = 0;
            activity.renderPage();
            return;
         case 3:
            activity.screen = 0;
            activity.renderPage();
            return;
         case 4: {
            TypedHolder form = activity.formData;
            // Mode 0 reads the monthly key social_m, and any other mode reads the yearly key
            // social_y.
            form.getAmount(form.getMode() != 0 ? "social_y" : socialKey);
            return;
         }
         case 5:
            try {
               // If recalculate throws, the screen stays unchanged and only the error message is
               // shown.
               activity.recalculate();
               activity.screen = 2;
               activity.renderPage();
            } catch (IllegalArgumentException e) {
               activity.error(e.getMessage());
            }
            return;
         case 6:
            activity.formData.sumAllDeductions(true);
            activity.formData.sumAllDeductions(false);
            return;
         case 7:
            // The month is checked before any deduction work, so for example 0 or 13 throws at
            // once.
            if (activity.formData.getMonth() < 1 || activity.formData.getMonth() > 12) {
               throw new IllegalArgumentException("计算月份须为1至12");
            }
            if (activity.formData.getMode() == 0) {
               // Only mode 0 runs the cumulative deduction. The allowance index defaults to 0 and
               // picks one of IntEnums.values(3), and the months count defaults to 1.
               IncomeTaxCalculator.cumulativeDeduction(IntEnums.values(3)[activity.formData.getIntOrDefault(0, "allowance")],
                       activity.formData.getIntOrDefault(1, "months"), activity.formData.getMonth(),
                       activity.formData.getBoolean("allowance_eligible"));
            }
            return;
         case 8:
            activity.showExtraIncomeDialog(false);
            return;
         case 9: {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            AlertParams params = builder.params;
            params.title = "重置所有输入？";
            params.message = "清除三个模式的金额、累计数据和专项扣除记录。";
            builder.setNegativeButton("取消", null);
            // Confirming runs DialogClickListener action 0, which replaces the form data with an
            // empty object and returns to screen 0.
            builder.setPositiveButton("重置", new DialogClickListener(activity, 0));
            builder.show();
            return;
         }
         case 10: {
            // Estimates the monthly personal contribution from the four bases and their rates.
            if (activity.formData.getMode() != 0) {
               throw new IllegalArgumentException("基数估算为月缴费，请在月薪模式使用；年度请填写实际全年扣款");
            }
            if (!activity.formData.getBoolean("contribution_eligible")) {
               throw new IllegalArgumentException("请核实合规个人缴费标准");
            }
            // social_fixed is the starting total, and the loop adds one term for each of the four
            // base/rate pairs, indices 0 to 3.
            BigDecimal total = activity.formData.getAmount("social_fixed");
            for (; index < 4; index++) {
               TypedHolder form = activity.formData;
               String rateKey = StringHelper.indexedKey(index, "rate");
               String rateText = ((JSONObject) form.payload).optString(rateKey, "0");
               // The pattern allows up to three integer digits and up to four decimals. For
               // example, 7.5 passes, while 7.55555 or -1 fails here; a value such as 150 passes
               // the pattern but fails the range check below.
               if (!rateText.matches("[0-9]{1,3}(\\.[0-9]{1,4})?")) {
                  throw new IllegalArgumentException("个人费率为0至100%，最多4位小数");
               }
               BigDecimal base = activity.formData.getAmount("base" + index);
               BigDecimal rate = new BigDecimal(rateText);
               BigDecimal checkedBase = IncomeTaxCalculator.requireMoney(base, "缴费基数");
               if (rate.signum() < 0 || rate.compareTo(new BigDecimal("100")) > 0
                       || rate.scale() > 4) {
                  throw new IllegalArgumentException("个人比例须为0至100%，最多4位小数");
               }
               // Each term is rounded to cents before it is added. For example, base 8333 at rate
               // 10.5 gives 87496.5, which moves to 874.965 and rounds HALF_UP to 874.97.
               total = total.add(checkedBase.multiply(rate).movePointLeft(2)
                       .setScale(2, RoundingMode.HALF_UP));
            }
            IncomeTaxCalculator.requireMoney(total, "个人缴费合计");
            // The result is stored as a plain string under social_m, the key that case 4 reads in
            // mode 0.
            activity.formData.putValue("social_m", total.toPlainString());
            return;
         }
         case 11:
            // Separate bonus taxation requires the eligibility flag, while choosing to combine the
            // bonus with salary needs no check.
            if (!activity.formData.getBoolean("bonus_combined") && !activity.formData.getBoolean("bonus_eligible")) {
               throw new IllegalArgumentException("单独计税须先确认适用资格；不符合时请选择并入工资");
            }
            return;
         case 12:
            activity.screen = 0;
            activity.renderPage();
            return;
         case 13:
            activity.screen = 0;
            activity.renderPage();
            return;
         case 14:
            // The batch flag is cleared before the single extra-income dialog opens, whereas case
            // 15 opens the batch form.
            activity.formData.putValue("labor_batch_active", Boolean.FALSE);
            activity.showExtraIncomeDialog(false);
            return;
         case 15:
            activity.showExtraIncomeDialog(true);
            return;
         case 16:
            activity.showPeriodDialog();
            return;
         case 17:
            activity.showRulesDialog();
            return;
         case 18:
            activity.showSocialDialog();
            return;
         case 19:
            activity.screen = 1;
            activity.renderPage();
            return;
         default:
            // The default branch serves every code from 20 upward.
            activity.showCumulativeDialog();
            return;
      }
   }
}
