package listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.Belnofen.WoodenLetter.program.imageutils.gif.GifActivity;

/**
 * Window-insets listener of the GIF screen: keeps the fab's laid-out right and bottom margins
 * clear of the system bars. The insets are returned unchanged for the child views.
 */
public final class SeekBarListener implements OnApplyWindowInsetsListener {
    private final int rightMargin;
    private final int bottomMargin;
    private final GifActivity activity;

    public SeekBarListener(int rightMargin, int bottomMargin, GifActivity activity) {
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.fab.getLayoutParams();
        params.rightMargin = rightMargin + bars.right;
        params.bottomMargin = bottomMargin + bars.bottom;
        activity.fab.setLayoutParams(params);
        return insets;
    }
}
