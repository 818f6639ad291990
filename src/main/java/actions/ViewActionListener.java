/*
 * Interface of nine click callbacks, each receiving the clicked View; it has no default methods,
 * so an implementer must supply all nine.
 */
package actions;

import android.view.View;

public interface ViewActionListener {
  void onStartClick(View view);

  void onStopClick(View view);

  void onResetClick(View view);

  void onShareClick(View view);

  void onHistoryClick(View view);

  void onHelpClick(View view);

  void onAboutClick(View view);

  void onSaveClick(View view);

  void onDeleteClick(View view);
}
