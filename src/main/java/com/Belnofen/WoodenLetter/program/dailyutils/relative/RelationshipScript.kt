/*
 * Keeps one QuickJS runtime and context for the relationship calculator, shared process-wide.
 * initRuntime builds them under a lock, loads the bundled script and defines the wrapper function.
 * Only after all of that does it set initialized, which callers check before touching jsContext.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.relative

import android.content.Context
import com.quaneren.BaseJSContext
import com.quaneren.QuickJS

/**
 * QuickJS runtime for the relationship calculator: evaluates the bundled
 * `relationship.min.js` and defines the `queryRelationship` function on top of it.
 */
object RelationshipScript {

    /**
     * Replaced by each initRuntime call that gets past the initialized check.
     */
    var runtime: QuickJS? = null
    lateinit var jsContext: BaseJSContext

    /** The script's context once loaded, else null. */
    fun context(): BaseJSContext? = if (::jsContext.isInitialized) jsContext else null

    /**
     * Volatile so a reader on another thread sees the value written inside the synchronized block.
     */
    @Volatile
    var initialized = false

    /**
     * Only cleared in the shown code, by relationshipInitCoroutine after loading ends.
     */
    @Volatile
    var initializing = false

    fun initRuntime(context: Context) {
        synchronized(this) {
            // The check sits inside the lock, so two racing callers cannot both build a runtime.
            // Later calls return at once.
            if (initialized) return
            val rt = QuickJS.createRuntimeWithEventQueue()
            runtime = rt
            jsContext = rt.OooO0o0()
            val text = String(
                context.applicationContext.assets.open("relationship.min.js").use { it.readBytes() }
            )
            jsContext.executeVoidScript(text)
            // The wrapper's parameter order is text, sex, type, reverse, and callers must push
            // arguments in that order. It joins a non-empty result array with newlines; an empty
            // array yields the fixed message instead.
            jsContext.executeVoidScript(
                "function queryRelationship(text, sex, type, reverse) {\n" +
                        "    var result = relationship({text:text,sex:sex,reverse:reverse,type:type, target: '', mode: 'default', optimal: false });\n" +
                        "    if(result.length) {\n" +
                        "        return result.join(\"\\n\");\n" +
                        "    } else {\n" +
                        "        return '貌似他/她跟你不是很熟哦!';\n" +
                        "    }\n" +
                        "}"
            )
            // Set last, so an exception while reading or running the script leaves this false and
            // a later call retries.
            initialized = true
        }
    }
}
