/*
 * Runs a relationship lookup on typed input and shows the result, offering either a four-column
 * keypad grid or a text input layout depending on a stored query mode. Each change to inputText
 * goes to onTextChanged, which cancels and reposts queryTask on handler so a query runs only after
 * typing pauses. Script loading is shared state in RelationshipScript. Its initialized and
 * initializing flags are claimed under a lock so only one IO coroutine starts loading. onDestroy
 * cancels the pending query, then resets those flags and closes the script context and runtime
 * unless loading is still under way.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.relative

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.ApiCallbackHandler
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.QueryCheckedChangeListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RelationshipActivity : BaseActivity(), TextWatcher {

    lateinit var recyclerView: RecyclerView
    /**
     * Posts and cancels queryTask; removeCallbacks only finds posts made through this same
     * instance.
     */
    val handler = Handler()
    lateinit var inputText: TextView
    lateinit var resultText: TextView
    lateinit var appellationInput: EditText
    
    lateinit var inputLayout: View
    var mode: Int? = 1
    lateinit var titleView: TextView
    lateinit var keyboardCard: View
    
    val items = ArrayList<Any>()
    /**
     * The single Runnable that onTextChanged reposts and onDestroy cancels, so every
     * removeCallbacks targets the earlier post.
     */
    val queryTask: RelationshipTask = RelationshipTask(this, 1)
    /**
     * Latest input captured just before a query is scheduled; null until the first non-empty edit.
     */
    var query: String? = null
    var pending: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_relationship)

        window.statusBarColor = Color.WHITE
        WoodUtils.setSystemBarsLight(window, true)

        inputText = findViewById(R.id.input_tvw)
        // Registering the activity as watcher sends every change of inputText to onTextChanged
        // below.
        inputText.addTextChangedListener(this)
        
        inputLayout = findViewById(R.id.text_input_ly)
        appellationInput = findViewById(R.id.appellation_edttxt)
        val clickListener = RelationshipClickListener(this, 0)
        findViewById<View>(R.id.calculate_vw).setOnClickListener(clickListener)
        
        resultText = findViewById(R.id.result_tvw)

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        
        val array = activity.resources.getStringArray(R.array.relationships).toMutableList() as ArrayList<Any>
        // Inserting at 2 and then at 3 puts DEL and CLR in the third and fourth grid cells and
        // shifts the later resource entries; index 2 requires at least two entries.
        array.add(2, "DEL")
        array.add(3, "CLR")
        
        val adapter = ActivityListAdapter(this, activity, array)
        adapter.listener = ApiCallbackHandler(28, this)
        recyclerView.adapter = adapter

        findViewById<View>(R.id.settings_ivw).setOnClickListener(
            RelationshipClickListener(this, 1)
        )

        // Must run after recyclerView and inputLayout are assigned above, because it toggles their
        // visibility.
        refreshQueryMode()

        val group = findViewById<RadioGroup>(R.id.radio_group)
        val checker = QueryCheckedChangeListener(1, this)
        group.setOnCheckedChangeListener(checker)

        titleView = findViewById(R.id.title)
        titleView.text = getStringArray(R.array.relationships_query_mode)[0]
        
        val exitListener = RelationshipClickListener(this, 2)
        findViewById<View>(R.id.back).setOnClickListener(exitListener)

        keyboardCard = findViewById(R.id.keyboard_card)
        keyboardCard.alpha = 0.5f
        keyboardCard.setOnTouchListener(TouchDispatcher(0, this))

        val task = RelationshipTask(this, 0)
        // A loaded script lets the task run at once on the main thread; otherwise the task is
        // handed to relationshipInitCoroutine along with this activity.
        if (RelationshipScript.initialized) {
            task.run()
        } else {
            // 脚本只初始化一次，已在初始化时不重复启动
            synchronized(RelationshipScript) {
                // Checking both flags inside the lock lets only one caller claim loading; a later
                // instance arriving while it loads returns from onCreate here, with its views
                // already set up.
                if (RelationshipScript.initialized || RelationshipScript.initializing) {
                    return
                }
                RelationshipScript.initializing = true
            }
            // A fresh scope on the IO dispatcher keeps script loading off the main thread; the
            // scope is not bound to this activity's lifecycle.
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch { relationshipInitCoroutine(this@RelationshipActivity, task) }
        }
    }

    /**
     * Reads query_mode with default 0: values below 2 show the keypad and hide the text input, 2
     * does the reverse, and higher values leave both unchanged.
     */
    fun refreshQueryMode() {
        val mode = getShareData("query_mode", 0)
        if (mode < 2) {
            recyclerView.visibility = View.VISIBLE
            inputLayout.visibility = View.GONE
        } else if (mode == 2) {
            recyclerView.visibility = View.GONE
            inputLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Both flags are cleared so that the next instance initializes again instead of using the
     * state closed below. A script still loading is left to its initialization, which would fail
     * on a closed context; the next instance uses it.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(queryTask)
        if (RelationshipScript.initializing) return
        RelationshipScript.initialized = false
        RelationshipScript.initializing = false

        var ctx = RelationshipScript.context()
        // The released checks keep an already released context or runtime from being closed again.
        if (ctx != null && !ctx.isReleased()) {
            ctx.close()
        }

        val rt = RelationshipScript.runtime
        if (rt != null && !rt.released) {
            rt.close()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * With edits at 0 ms and 500 ms, the first post is cancelled and the query runs once at 1300
     * ms with the text captured at 500 ms; empty text clears the result and schedules nothing.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty()) {
            resultText.text = ""
            handler.removeCallbacks(queryTask)
        } else {
            handler.removeCallbacks(queryTask)
            this.query = inputText.text.toString()
            // 输入停顿 800ms 后再查询
            handler.postDelayed(queryTask, 800)
        }
    }
    override fun afterTextChanged(s: Editable?) {}

    companion object {
        const val INITIAL_MODE: Int = 0
    }
}
