package app.camera.task

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OnItemMoveListener
import app.ui.runnable.ViewActionRunnable
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateActionTask
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.Belnofen.WoodenLetter.util.StringMap
import messagebar.MessageBar
import java.io.File

/**
 * Holder whose use is chosen by its constructor:
 * - with a ViewModelStoreOwner it hands out that owner's view models ([get]);
 * - with a kind (22) it builds a list of attribute maps: fill [attributes], then [add];
 * - with an owner and a view it is a resend button ([setSending], whose countdown [reset]
 *   starts) or a callback that carries its owner;
 * - with an expand value, kind 24 (drawables) or 25 (texts) and a collapse value it is the
 *   indicator of an expandable text ([setExpanded]);
 * - with kind 19, an adapter, its list and a container it carries a swipe-to-delete setup;
 * - with a file it names the file that its user reads and writes.
 */
class AttributeReader(@JvmField val kind: Int) : OnItemMoveListener {
    @JvmField
    var owner: Any? = null
    @JvmField
    var view: View? = null
    @JvmField
    var countdown: CountDownTimer? = null
    @JvmField
    var target: Any? = null
    @JvmField
    var expandValue: Any? = null
    @JvmField
    var collapseValue: Any? = null
    @JvmField
    var adapter: Any? = null
    @JvmField
    var list: Any? = null
    @JvmField
    var container: Any? = null
    @JvmField
    var file: File? = null
    /** The split's progress holder; [holder] names the same value. */
    @JvmField
    var callback: Any? = null
    val holder: Any? get() = callback
    @JvmField
    var value: Any? = null
    @JvmField
    var resolver: Any? = null
    @JvmField
    var values: Any? = null

    /** The attribute map being filled; [add] appends it to [entries] and starts a new one. */
    @JvmField
    var attributes = StringMap()

    /** Appended attribute maps, in order; [results] and [rows] are the same list. */
    @JvmField
    val entries = ArrayList<Any?>()
    @JvmField
    val results = entries
    @JvmField
    val rows = entries

    /** Keys of the values given to [addRow]; [fields], the same for [addItem]. */
    @JvmField
    var headers: Array<Any?>? = null
    @JvmField
    var fields: Array<Any?>? = null

    val current: Any? get() = attributes
    val activity: Any? get() = owner
    val textView: View? get() = view
    val resendButton: View? get() = view
    val sourceFile: File? get() = file

    constructor(owner: ViewModelStoreOwner) : this(0) {
        this.owner = owner
    }

    constructor(owner: Any, view: View?) : this(0) {
        this.owner = owner
        this.view = view
    }

    constructor(expandValue: Any?, kind: Int, collapseValue: Any?) : this(kind) {
        this.expandValue = expandValue
        this.collapseValue = collapseValue
    }

    constructor(kind: Int, adapter: Any?, list: Any?, container: Any?) : this(kind) {
        this.adapter = adapter
        this.list = list
        this.container = container
    }

    constructor(file: File) : this(0) {
        this.file = file
    }

    /** The owner's view model of this class, created on first use. */
    operator fun <T : ViewModel> get(modelClass: Class<T>): T =
        ViewModelProvider(owner as ViewModelStoreOwner)[modelClass]

    fun add() {
        entries.add(attributes)
        attributes = StringMap()
    }

    fun addEntry() = add()

    /** Appends a map of [headers] to [values], key by key. */
    fun addRow(vararg values: Any?) = addMap(headers!!, values)

    /** Appends a map of [fields] to [values], key by key. */
    fun addItem(vararg values: Any?) = addMap(fields!!, values)

    @Suppress("UNCHECKED_CAST")
    private fun addMap(keys: Array<Any?>, values: Array<out Any?>) {
        val map = StringMap()
        for (i in keys.indices) (map as HashMap<Any?, Any?>)[keys[i]] = values.getOrNull(i)
        entries.add(map)
    }

    /** Shows the collapse value on [target] while expanded and the expand value otherwise. */
    fun setExpanded(expanded: Boolean) {
        val shown = if (expanded) collapseValue else expandValue
        if (kind == 24) (target as ImageView).setImageDrawable(shown as Drawable?)
        else (target as TextView).text = shown as CharSequence?
    }

    fun setResendEnabled(enabled: Boolean) {
        view?.isEnabled = enabled
    }

    /** Lets the user ask for a code ([enabled]) or not, as while a request runs. */
    fun setSending(enabled: Boolean) = setResendEnabled(enabled)

    /**
     * After a code was sent: the button is disabled and counts down 60 seconds as "resend(n)";
     * when the time is up it reads "resend" and is enabled again.
     */
    fun reset() {
        countdown?.cancel()
        setResendEnabled(false)
        countdown = object : CountDownTimer(RESEND_MILLIS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = ((millisUntilFinished + 999) / 1000).toInt()
                ViewActionRunnable(seconds, 7, this@AttributeReader).run()
            }

            override fun onFinish() = ImageTaskRunnable(21, this@AttributeReader).run()
        }.start()
    }

    fun startCountdown() = reset()

    /** Kind 19: a swiped favourite leaves the list; the bar's dismissal writes the list to the store. */
    override fun onItemSelected(position: Int) {
        if (kind != 19) return
        (list as MutableList<*>).removeAt(position)
        (adapter as RecyclerView.Adapter<*>).notifyItemRemoved(position)
        MessageBar.make(container as View, R.string.prompt_favorite_cancelled, 0).addCallback(TranslateActionTask(0, this)).show()
    }

    /** Kind 19: a dragged favourite moves in the list and in the store, written as a dismissed bar writes it. */
    @Suppress("UNCHECKED_CAST")
    override fun onMove(fromPosition: Int, toPosition: Int) {
        if (kind != 19) return
        val items = list as MutableList<Any?>
        items.add(toPosition, items.removeAt(fromPosition))
        (adapter as RecyclerView.Adapter<*>).notifyItemMoved(fromPosition, toPosition)
        TranslateActionTask(0, this).onDismissed(null, 0)
    }

    companion object {
        const val RESEND_MILLIS = 60_000L
    }
}
