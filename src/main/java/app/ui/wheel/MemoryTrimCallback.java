/*
 * Reacts to system memory pressure by telling the wheel controller to lower its detail and rebuild
 * its drawing. A low-memory call and most trim levels set the reduce-detail flag, reset and
 * refresh the raster. The UI-hidden level only resets, and the lowest levels do nothing.
 */
package app.ui.wheel;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryTrimCallback implements ComponentCallbacks2 {
    public final SpinWheelView controller;

    public MemoryTrimCallback(SpinWheelView controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public final void onLowMemory() {
        this.controller.reduceDetail = true;
        this.controller.reset();
        this.controller.refreshRaster();
    }

    @Override
    public final void onTrimMemory(int level) {
        // Level 20 is the UI-hidden level and gets only a reset; 10 and every higher level except
        // 20 also reduce detail, while levels below 10 are ignored.
        if (level == 20) {
            this.controller.reset();
        } else if (level >= 10) {
            this.controller.reduceDetail = true;
            this.controller.reset();
            this.controller.refreshRaster();
        }

    }
}
