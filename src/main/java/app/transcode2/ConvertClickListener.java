package app.transcode2;

import android.view.View;
import android.widget.Toast;

import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertActivity;

import org.json.JSONObject;
import org.slf4j.helpers.OooOOO0_2;

import app.transcode.ConvertToolPage;

/**
 * The Morse tool: mode 1 encodes the input with the script's encode, any other mode decodes it
 * back to text. The script runs in the context that ConvertActivity loaded morse.min.js into.
 */
public final class ConvertClickListener implements View.OnClickListener {
    public final int mode;
    public final ConvertToolPage tool;

    public ConvertClickListener(ConvertToolPage tool, int mode) {
        this.mode = mode;
        this.tool = tool;
    }

    @Override
    public final void onClick(View view) {
        ConvertActivity activity = (ConvertActivity) this.tool.context;
        String input = activity.inputEdit.getText().toString();
        String call = (mode == 1 ? "encode(" : "decode(") + JSONObject.quote(input) + ")";
        try {
            activity.outputEdit.setText(OooOOO0_2.converterContext.executeStringScript(call));
        } catch (RuntimeException e) {
            // Text that is not Morse code cannot be decoded.
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
