package lists;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import java.util.List;
import org.json.JSONObject;
import progress.ProgressHelper;

/**
 * List, dialog and toast helpers of the legacy account screens.
 */
public final class ListHelper {
    private ListHelper() {
    }

    /** Shows (true) or hides the progress of the helper; null does nothing. */
    public static void toggle(ProgressHelper helper, boolean visible) {
        if (helper != null) helper.setVisible(visible);
    }

    /** The title resource of a list item given as {"title": resId}; 0 when there is none. */
    public static int getTitle(Object item) {
        return item instanceof JSONObject ? ((JSONObject) item).optInt("title") : 0;
    }

    public static Object getItem(List<?> list, int position) {
        return list.get(position);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast makeToast(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static AlertDialog.Builder setNegativeButton(AlertDialog.Builder builder, int textId,
            DialogInterface.OnClickListener listener) {
        return builder.setNegativeButton(textId, listener);
    }
}
