@file:JvmName("FragmentExtensions")

package extensions

import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.BaseActivity

/** The fragment's activity as the app's BaseActivity; throws when it is not attached. */
fun Fragment.requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity
