/*
 * Plain holder for one detection choice: an icon and a title stored as int values, plus an enabled
 * flag.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect;

public class DetectItem {
  /**
   * Resource ids, as DetectItemFactory fills them from R.drawable and R.string.
   */
  private int icon;
  private int title;
  private boolean enabled;

  public int getIcon() {
    return icon;
  }

  public int getTitle() {
    return title;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setIcon(int icon) {
    this.icon = icon;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setTitle(int title) {
    this.title = title;
  }
}
