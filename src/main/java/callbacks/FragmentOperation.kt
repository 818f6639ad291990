package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.activitys.user.RegisterActivity
import com.Belnofen.WoodenLetter.activitys.user.registerSendSms
import kotlinx.coroutines.launch

/**
 * Result of a screen started for a result; kind 23: the register screen's captcha, whose passed
 * result sends the verification code to the account entered.
 */
class FragmentOperation(@JvmField val kind: Int, @JvmField val target: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (kind == 23 && result.resultCode == Activity.RESULT_OK && data != null) {
            val activity = target as RegisterActivity
            activity.lifecycleScope.launch { activity.registerSendSms(data) }
        }
    }
}
