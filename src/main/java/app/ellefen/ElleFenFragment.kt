/*
 * Hosts a JavaScript editor page in a web view, a QuickJS runtime held in a ScriptViewModel, and a
 * console list. onViewCreated builds the runtime and context first, then the web view, the console
 * list and the observer of viewModel.messages. Menu items carry ActionHandler kinds 0, 1 and 2
 * (refresh, copy and run), which reach the page through webView and the runtime through viewModel.
 * onDestroy tears these down again.
 */
package app.ellefen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.host.BaseFragment
import app.listener.ClickHandler
import app.payment.AlipayCashier
import decoration.ListDividerDecoration
import app.camera.task.AttributeReader
import cn.lanrofen.view.webview.WoodWebView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.decision.MenuActionHandler
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.ui.web.WebChromeHandler
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.quaneren.QuickJS

class ElleFenFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated, and onDestroy reads it, so a destroy before any view was created
     * would throw for an uninitialized lateinit.
     */
    lateinit var viewModel: ScriptViewModel
    /**
     * Null before the view exists and after onDestroy; ActionHandler calls it with ?. so its
     * actions then do nothing.
     */
    var webView: WoodWebView? = null
    lateinit var consoleViewAdapter: ResultItemAdapter
    lateinit var consoleView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked and no menu items appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Each map describes one menu item, and the items are added in list order. Values are
        // typed Any, so label and icon are cast back to Int below.
        listOf(
            mapOf(
                "label" to R.string.refresh,
                "icon" to R.drawable.ic_baseline_refresh_24,
                "action" to ActionHandler(this, 0)
            ),
            mapOf(
                "label" to R.string.copy,
                "icon" to R.drawable.ic_content_copy_gray_24dp,
                "action" to ActionHandler(this, 1)
            ),
            mapOf(
                "label" to R.string.label_run,
                "icon" to R.drawable.ic_play_arrow_24,
                "action" to ActionHandler(this, 2)
            )
        ).forEach {
            menu.add(it["label"] as Int).apply {
                val context = AlipayCashier.requireBaseActivity(this@ElleFenFragment)
                // A tint of -1 is the ARGB int 0xFFFFFFFF, opaque white. A missing drawable leaves
                // the icon null.
                setIcon(context.getDrawable(it["icon"] as Int)?.apply { setTint(-1) })
                // The listener gets the whole map, including its ActionHandler.
                setOnMenuItemClickListener(MenuActionHandler(11, it))
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_javascript_interpreter,
        container,
        false
    )

    override fun onDestroy() {
        // The web view goes first and is nulled, then the context is closed before the engine, the
        // reverse of the order they are made in onViewCreated.
        webView?.destroy()
        webView = null
        viewModel.context?.close()
        viewModel.engine?.close()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        enableToolbar()
        setTitle(R.string.tool_js_interpreter)
        viewModel = AttributeReader(this)[ScriptViewModel::class.java]
        // A new runtime is made for each view creation and closed again in onDestroy.
        viewModel.engine = QuickJS.createRuntime()
        viewModel.createContext()
        webView = requireView().findViewById<WoodWebView?>(R.id.web_view)?.apply {
            webChromeClient = WebChromeHandler(
                view = this,
                owner = this@ElleFenFragment,
                activity = AlipayCashier.requireBaseActivity(this@ElleFenFragment),
                kind = 2
            )
        }
        // ActionHandler's scripts need the global codeEditor object, so they only work once this
        // page has loaded.
        webView?.loadUrl("file:///android_asset/js-editor.html")
        requireView().findViewById<AppCompatImageView>(R.id.iv_clear_console)
            .setOnClickListener(ClickHandler(10, this))
        consoleViewAdapter = ResultItemAdapter(
            R.layout.list_item_console_message,
            12,
            null
        ).apply {
            // Seeds the list with the messages already held before the observer is attached.
            setList(viewModel.messages.value as Collection<Any>?)
        }
        consoleView = requireView().findViewById<RecyclerView>(R.id.rv_console).apply {
            adapter = consoleViewAdapter
            addItemDecoration(
                ListDividerDecoration(
                    context = AlipayCashier.requireBaseActivity(this@ElleFenFragment),
                    dividerRes = R.drawable.list_divider,
                    inset = WoodUtils.dpToPx(
                        AlipayCashier.requireBaseActivity(this@ElleFenFragment),
                        1f
                    )
                )
            )
            layoutManager = LinearLayoutManager(
                AlipayCashier.requireBaseActivity(this@ElleFenFragment)
            )
            setPadding(0, 0, 0, 0)
        }
        // Tied to viewLifecycleOwner so updates stop when the view goes away; each new list
        // reaches ConsoleMessageHandler kind 0.
        viewModel.messages.observe(
            viewLifecycleOwner,
            androidx.navigation.fragment.FunctionObserver(25, ConsoleMessageHandler(this, 0))
        )
        // Each view starts with an empty message list.
        viewModel.messages.clear()
    }
}
