package listeners

import android.view.View

/** The main and the secondary action of the account management screen. */
interface AccountActionListener {
    fun onAction(view: View)

    fun onSecondary(view: View)
}
