/*
 * Interface of two click callbacks, each given the clicked View, for choosing a color or an image.
 */
package actions;

import android.view.View;

public interface ThemeSelectListener {
  void onColorSelectClick(View view);

  void onSelectImageClick(View view);
}
