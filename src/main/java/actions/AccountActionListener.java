/*
 * Interface of five click callbacks, each receiving the View that was clicked.
 */
package actions;

import android.view.View;

public interface AccountActionListener {
  void onBack(View view);

  void onMore(View view);

  void onGoAccountManage(View view);

  void onPay(View view);

  void onLifetimeMemberPay(View view);
}
