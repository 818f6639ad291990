package callback;

import android.text.TextUtils;

import com.Belnofen.WoodenLetter.program.calculator.incometax.IncomeTaxActivity;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Saves the child record being edited (record_* fields) as line index of section ("child" or
 * "infant"); an index past the end appends. The section's deduction is recomputed so that an
 * invalid record fails the save.
 */
public final class RecordSaveRunnable implements Runnable {
    public final IncomeTaxActivity activity;
    public final String section;
    public final int index;
    public final int action;

    public RecordSaveRunnable(IncomeTaxActivity activity, String section, int index, int action) {
        this.activity = activity;
        this.section = section;
        this.index = index;
        this.action = action;
    }

    @Override
    public void run() {
        JSONObject form = (JSONObject) activity.formData.payload;
        String name = form.optString("record_name", "").trim();
        // A record is one comma-separated line, so a name may hold neither comma nor newline.
        if (name.isEmpty() || name.contains(",") || name.contains("，") || name.contains("\n")) {
            throw new IllegalArgumentException("请填写子女称呼，不使用逗号或换行");
        }
        String record = TextUtils.join(",", new String[]{name, form.optString("record_birth", "").trim(),
                form.optString("record_from", "").trim(), form.optString("record_to", "").trim(),
                form.optString("record_share", "100").trim()});
        ArrayList<String> records = activity.getRecordList(section);
        if (index < records.size()) {
            records.set(index, record);
        } else {
            records.add(record);
        }
        activity.formData.putValue(section, TextUtils.join("\n", records));
        activity.formData.calcDeduction(section, true);
    }
}
