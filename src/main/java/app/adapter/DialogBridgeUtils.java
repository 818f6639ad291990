package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity;

/** Opens the tool pages that the fragment host shows. */
public final class DialogBridgeUtils {
    private DialogBridgeUtils() {
    }

    /**
     * Starts MaterialContainerActivity on page {@code program} with the extras of {@code args}
     * (may be null). The callback the callers pass along is not needed for that.
     */
    public static void callGeneralDialog(Object callback, Context context, int program, Bundle args) {
        Intent intent = new Intent(context, MaterialContainerActivity.class).putExtra("program", program);
        if (args != null) intent.putExtras(args);
        context.startActivity(intent);
    }
}
