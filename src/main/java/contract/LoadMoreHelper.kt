package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts the given pick intent (images, files) and returns the ActivityResult. With a
 * maxImageCount above 1 the picker may return several items (EXTRA_ALLOW_MULTIPLE).
 */
class LoadMoreHelper(val maxImageCount: Int) : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent =
        if (maxImageCount > 1) Intent(input).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) else input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
