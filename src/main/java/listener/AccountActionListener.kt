package listener

import android.view.View

/** Clicks on the account management screen. */
interface AccountActionListener {
    fun onClick(view: View)

    fun showAccountDialog(view: View)

    fun loadAccountOptions(view: View)
}
