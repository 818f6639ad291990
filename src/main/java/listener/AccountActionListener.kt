/*
 * Declares seven click callbacks, each receiving the tapped view, so one object can handle all of
 * them.
 */
package listener

import android.view.View

/** Clicks on the account management screen. */
interface AccountActionListener {
    fun onClick(view: View)

    fun showAccountDialog(view: View)

    fun loadAccountOptions(view: View)

    fun onUserInfoClick(viewGroup: View)

    fun onAccountDialogClick(viewGroup: View)

    fun onUnbindClick(view: View)

    fun onLogoutClick(view: View)
}
