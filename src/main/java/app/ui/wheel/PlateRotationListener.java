/*
 * Forwards each wheel angle update to the plate view's progress method. RotationEndListener casts
 * a wheel's marker to this type to reach its plate.
 */
package app.ui.wheel;

import cn.lanrofen.view.turntableview.LuckyPlateView;

public final class PlateRotationListener implements WheelMarker, AngleListener {
  public final LuckyPlateView plateView;

  public PlateRotationListener(LuckyPlateView plateView) {
    this.plateView = plateView;
  }

  @Override
  public void onAngleChanged(float visualAngle) {
    plateView.tellProgressValue(visualAngle);
  }
}
