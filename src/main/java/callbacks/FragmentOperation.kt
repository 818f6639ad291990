package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.payment.AppUtils
import com.Belnofen.WoodenLetter.activitys.user.RegisterActivity
import com.Belnofen.WoodenLetter.activitys.user.ScopeWhileAttachedAction
import kotlinx.coroutines.Dispatchers

/**
 * Result of a screen started for a result; kind 23: the register screen's captcha, whose passed
 * result sends the verification code to the account entered.
 */
class FragmentOperation(@JvmField val kind: Int, @JvmField val target: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (kind == 23 && result.resultCode == Activity.RESULT_OK && data != null) {
            val activity = target as RegisterActivity
            activity.setSendingState(false)
            AppUtils.launchWhenAttached(activity, Dispatchers.Main) { ScopeWhileAttachedAction(activity, data, 1).invoke(this) }
        }
    }
}
