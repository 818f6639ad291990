/*
 * Action 0 saves a patient's name and copay as a single "name,amount" line in the newline-joined
 * medical list of the form data, then recomputes the medical deduction. Any other action scrolls
 * the tax view to the y offset held in maxAutocomplete.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import android.text.TextUtils;

import compat.StringHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public final class PatientEntryRunnable implements Runnable {
   public final int action;
   public final IncomeTaxActivity activity;
   public final int maxAutocomplete;

   public PatientEntryRunnable(IncomeTaxActivity activity, int maxAutocomplete, int action) {
      this.action = action;
      this.activity = activity;
      this.maxAutocomplete = maxAutocomplete;
   }

   @Override
   public final void run() {
      switch (this.action) {
         case 0: {
            IncomeTaxActivity mContext = this.activity;
            String name = ((JSONObject) mContext.formData.payload).optString("patient_name", "").trim();
            // Commas, in ASCII or full-width form, and newlines are the field and record
            // separators, so a name containing them is refused. A blank name also throws.
            if (name.isEmpty() || name.contains(",") || name.contains("，") || name.contains("\n")) {
               throw new IllegalArgumentException("请填写患者称呼，不使用逗号或换行");
            }
            String record = StringHelper.newBuilder(name, ",").append(mContext.formData.getAmount("patient_copay").toPlainString())
                    .toString();
            ArrayList records = mContext.getRecordList("medical");
            int size = records.size();
            // maxAutocomplete serves as the record index here. For example, with 3 records,
            // position 1 replaces the second record, while 3 or more appends a new one.
            int position = this.maxAutocomplete;
            // Replace an existing record or append a new one.
            if (position < size) {
               records.set(position, record);
            } else {
               records.add(record);
            }
            mContext.formData.putValue("medical", TextUtils.join("\n", records));
            // The deduction is recomputed only after the joined list is written back, so it
            // includes the new record.
            mContext.formData.calcMedicalDeduction();
            return;
         }
         default:
            this.activity.binding.taxScroll.scrollTo(0, this.maxAutocomplete);
            return;
      }
   }
}
