/*
 * Loads a bundled script asset into a QuickJS runtime and context, then handles encode and decode
 * by calling the script's JavaScript functions by name and returning their string results. init
 * must run before encode, decode or release, because both lateinit fields are assigned only there.
 */
package morse

import android.content.Context
import com.quaneren.JSArray
import com.quaneren.JSContext
import com.quaneren.QuickJS

/**
 * 摩斯电码翻译器
 */
object MorseTranslator {

    private lateinit var runtime: QuickJS
    private lateinit var context: JSContext

    /**
     * 将明文字符串编码为摩斯电码。
     */
    @JvmStatic
    fun encode(string: String): String {
        val args = JSArray(context)
        args.Z(string)
        // The function name must match a global function defined in the loaded script, otherwise
        // the call cannot find it.
        return context.executeStringFunction("encode", args)
    }

    /**
     * 将摩斯电码解码为明文字符串。
     */
    @JvmStatic
    fun decode(cipherStr: String): String {
        val args = JSArray(context)
        args.Z(cipherStr)
        return context.executeStringFunction("decode", args)
    }

    @JvmStatic
    fun release() {
        if (!context.b0()) context.close()
        if (!runtime.v()) runtime.close()
    }

    @JvmStatic
    fun init(with: Context) {
        runtime = QuickJS.createRuntimeWithEventQueue()
        context = runtime.createContext()
        val stream = with.resources.assets.open("morse.min.js")
        // Reads the whole asset into memory as UTF-8 text before handing it to the context.
        context.a0(String(stream.readBytes(), Charsets.UTF_8), null)
    }
}
