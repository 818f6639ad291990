package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** The contract of a launcher by kind; kind 4 (the sticker image picker) starts an intent for its result. */
class ResultContracts(val kind: Int) : ActivityResultContract<Intent, ActivityResult>() {
    private val start = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent): Intent = start.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = start.parseResult(resultCode, intent)
}
