package gifmaker

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonBackgroundTask
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifActivity
import com.Belnofen.WoodenLetter.util.WoodUtils
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

/**
 * The GIF maker's generate dialog (dialog_gif_generate): output width and height (the first
 * image's size to start with) and the frame delay in ms (2000 to start with). Generate closes it
 * and runs ArgonBackgroundTask's GIF mode over the activity's images, with [progressDialog]
 * counting the frames written.
 */
class ArgonPresenter(val activity: GifActivity) {
    private val view = LayoutInflater.from(activity).inflate(R.layout.dialog_gif_generate, null)
    val widthInput: EditText = view.findViewById(R.id.widthEdtTxt)
    val heightInput: EditText = view.findViewById(R.id.heightEdtTxt)
    val seekBar: DiscreteSeekBar = view.findViewById(R.id.seek_bar)
    val progressDialog = ProgressDialogHolder(activity)

    /** What CallbackTask sets the frame count on: the progress dialog's maximum. */
    val items: ArgonPresenter
        get() = this

    fun setCount(count: Int) = progressDialog.setMax(count)

    fun show() {
        @Suppress("UNCHECKED_CAST")
        val paths = ArrayList(activity.adapter.items as List<String>)
        val size = WoodUtils.getImageSize(paths[0])
        widthInput.setText(size[0].toString())
        heightInput.setText(size[1].toString())
        val delayText = view.findViewById<TextView>(R.id.delayTvw)
        seekBar.max = 5000
        seekBar.progress = 2000
        delayText.text = "2000 " + activity.getString(R.string.ms)
        seekBar.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                delayText.text = "$value " + activity.getString(R.string.ms)
            }
        })
        val dialog = AlertDialog.Builder(activity).setView(view).show()
        view.findViewById<android.view.View>(R.id.cancelBtn).setOnClickListener { dialog.dismiss() }
        view.findViewById<android.view.View>(R.id.generateMyBtn).setOnClickListener {
            dialog.dismiss()
            progressDialog.setTitle(R.string.generateing)
            progressDialog.setMax(paths.size)
            progressDialog.show()
            ArgonBackgroundTask(2, this).execute(paths)
        }
    }
}
