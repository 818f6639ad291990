package theme;

import android.content.Context;
import android.util.TypedValue;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.helper.ThemeManager;

/** Theme colours. */
public interface ThemeColors {
    /** The accent colour of the context's theme in night mode, its primary colour otherwise. */
    static int getThemeColor(Context context) {
        TypedValue value = new TypedValue();
        int attr = ThemeManager.isNightModeEnabled() ? R.attr.colorAccent : R.attr.colorPrimary;
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
