/*
 * Callback interface that receives one float angle on each change notification.
 */
package app.ui.wheel;

public interface AngleListener {
    void onAngleChanged(float angle);
}
