package relationship

import android.content.Context
import com.Belnofen.WoodenLetter.program.dailyutils.relative.RelationshipScript
import com.quaneren.JSArray

/**
 * The kinship calculator: runs queryRelationship of the bundled script in RelationshipScript's
 * QuickJS context.
 */
object RelationshipEngine {
    fun init(context: Context) = RelationshipScript.initRuntime(context)

    /** "" until init has run. */
    fun query(text: String, sex: Int, type: String, reverse: Boolean): String = synchronized(RelationshipScript) {
        if (!RelationshipScript.initialized) return ""
        val args = JSArray(RelationshipScript.jsContext)
        // queryRelationship's parameter order: text, sex, type, reverse.
        args.push(text)
        args.push(sex)
        args.push(type)
        args.push(reverse)
        return RelationshipScript.jsContext.executeStringFunction("queryRelationship", args)
    }

    /** Closes the script context; the next init builds a new one. */
    fun release() {
        synchronized(RelationshipScript) {
            if (RelationshipScript.initialized) {
                RelationshipScript.initialized = false
                RelationshipScript.jsContext.close()
            }
        }
    }
}
