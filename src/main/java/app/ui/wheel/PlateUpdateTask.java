/*
 * Applies one of two plate updates, chosen by mode. Mode 0 clears the selection and hides the
 * highlight. Any other mode syncs the plate with the wheel's content readiness.
 */
package app.ui.wheel;

import android.view.View;
import cn.lanrofen.view.turntableview.LuckyPlateView;

public final class PlateUpdateTask implements Runnable {
  public final int mode;
  public final LuckyPlateView plateView;

  public PlateUpdateTask(LuckyPlateView plateView, int mode) {
	this.mode = mode;
	this.plateView = plateView;
  }

  @Override
  public final void run() {
	switch (mode) {
	  case 0:
		LuckyPlateView plateView = this.plateView;
		plateView.selectedIndex = -1;
		PointerView2 h = plateView.highlightView;
		// When nothing is highlighted, the highlight is left untouched and not repainted.
		if (h.activeIndex != -1) {
		  h.activeIndex = -1;
		  h.wheel = null;
		  h.path.rewind();
		  h.setVisibility(View.INVISIBLE);
		  h.invalidate();
		}
		break;
	  default:
		plateView = this.plateView;
		// Content that is not ready resets the plate. The start button is clickable only when the
		// plate is not rotating and content is ready. The callback runs in both cases.
		if (!plateView.turntableView.contentReady) {
		  plateView.resetState();
		}
		plateView.startButton.setClickable(!plateView.rotating && plateView.turntableView.contentReady);
		if (plateView.turntableView.contentReady) {
		  plateView.updateHighlight();
		}
		if (plateView.contentReadyCallback != null) plateView.contentReadyCallback.run();
	}
  }
}
