package app.compat;

import android.view.Window;

/**
 * <p> 刘海屏顶部状态栏逻辑策略接口 </p>
 *
 */
public interface NotchAdapter
{
    /**
     * Called with a non-null window, after the action bar has been hidden and the system UI flags
     * set.
     */
    void adjustWindow(Window window);
}
