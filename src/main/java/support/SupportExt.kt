package support

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

/** A handler that posts to [looper]. */
fun createHandler(looper: Looper): Handler = Handler(looper)

/** The activity this fragment is attached to (all of the app's activities are component activities). */
fun Fragment.requireComponentActivity(): ComponentActivity = requireActivity()
