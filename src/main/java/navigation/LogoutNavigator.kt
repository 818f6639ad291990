package navigation

import android.app.Activity

/** Leaves a signed-in screen once its user has signed out. */
object LogoutNavigator {
    @JvmStatic
    fun navigate(activity: Activity) {
        activity.finish()
    }
}
