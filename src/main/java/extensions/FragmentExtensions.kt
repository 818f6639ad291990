@file:JvmName("FragmentExtensions")

package extensions

import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.BaseActivity

/** The fragment's activity as the app's BaseActivity; throws when it is not attached. */
fun Fragment.requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity

/** The fragment's activity as an AppCompatActivity; throws when it is not attached. */
fun requireAppCompatActivity(fragment: Fragment): androidx.appcompat.app.AppCompatActivity =
    fragment.requireActivity() as androidx.appcompat.app.AppCompatActivity

/** Runs [block] at once on the main thread, or posts it there from any other thread. */
fun runOnMainThread(block: () -> Unit) {
    val looper = android.os.Looper.getMainLooper()
    if (looper.isCurrentThread) block() else android.os.Handler(looper).post(block)
}
