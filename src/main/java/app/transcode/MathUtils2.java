package app.transcode;

import android.view.View;

import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertActivity;

/**
 * The number-script tool: mode 0 writes the input's digits as subscripts (1 becomes ₁), any other
 * mode as superscripts (1 becomes ¹). Other characters are copied as they are.
 */
public final class MathUtils2 implements View.OnClickListener {
    static final String SUBSCRIPT = "₀₁₂₃₄₅₆₇₈₉";
    static final String SUPERSCRIPT = "⁰¹²³⁴⁵⁶⁷⁸⁹";

    public final int mode;
    public final ConvertToolPage tool;

    public MathUtils2(ConvertToolPage tool, int mode) {
        this.mode = mode;
        this.tool = tool;
    }

    @Override
    public final void onClick(View view) {
        ConvertActivity activity = (ConvertActivity) this.tool.context;
        activity.outputEdit.setText(toScript(activity.inputEdit.getText().toString(), mode == 0));
    }

    public static String toScript(String text, boolean subscript) {
        String digits = subscript ? SUBSCRIPT : SUPERSCRIPT;
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(c >= '0' && c <= '9' ? digits.charAt(c - '0') : c);
        }
        return out.toString();
    }
}
