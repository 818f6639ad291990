package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.result.contract.ActivityResultContract
import com.Belnofen.WoodenLetter.program.imageutils.colorpicker.ColorPickerActivity

/**
 * Opens the colour picker in pick mode and returns the picked colour, or null when nothing was
 * picked. kind tells the callers apart; the picker starts on its own colour, not on the input.
 */
class GetColor(val kind: Int) : ActivityResultContract<Int, Int?>() {
    override fun createIntent(context: Context, input: Int): Intent =
        Intent(context, ColorPickerActivity::class.java).putExtra("pick_color_enable", true)

    override fun parseResult(resultCode: Int, intent: Intent?): Int? {
        val hex = intent?.getStringExtra("pick_color_result")
        return if (resultCode == Activity.RESULT_OK && hex != null) Color.parseColor(hex) else null
    }
}
