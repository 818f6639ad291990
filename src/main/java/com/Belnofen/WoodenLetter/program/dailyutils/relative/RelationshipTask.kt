/*
 * A Runnable with two roles chosen by kind. KIND_ON_PRE_EXECUTE marks the activity pending and
 * readies the keyboard card. Any other kind reads the current query and picks type and reverse
 * from the stored query mode. It also resolves sex, evaluates queryRelationship through
 * RelationshipScript and posts a RelationshipBody to the UI thread via UiActionRunnable with code
 * 16.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.relative

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.UiActionRunnable
import com.quaneren.JSArray
import app.net.codec.DataHolder
import java.util.HashMap

class RelationshipTask(
    val activity: RelationshipActivity,
    val kind: Int
) : Runnable {

    override fun run() {
        if (kind == KIND_ON_PRE_EXECUTE) {
            activity.pending = true
            activity.keyboardCard.alpha = 1f
            // Removing the listener also drops the TouchDispatcher kind 0 check on this card.
            activity.keyboardCard.setOnTouchListener(null)
        } else if (activity.query?.isNotEmpty() == true) {
            val msg = activity.query!!
            val dh = DataHolder(0)
            val map = HashMap<String, Any>()
            dh.addParam("value", msg)
            map["text"] = msg
            // Mode 0 is forward default, 1 is reverse default and 2 is chain without reverse. The
            // casts below need one of these three branches to have filled map.
            when (BaseActivity.getShareData("query_mode", 0)) {
                0 -> {
                    dh.addParam("type", "default")
                    dh.addParam("reverse", false.toString())
                    map["type"] = "default"
                    map["reverse"] = false
                }
                1 -> {
                    dh.addParam("type", "default")
                    dh.addParam("reverse", true.toString())
                    map["type"] = "default"
                    map["reverse"] = true
                }
                2 -> {
                    dh.addParam("reverse", false.toString())
                    dh.addParam("type", "chain")
                    map["reverse"] = false
                    map["type"] = "chain"
                }
            }
            var sex = activity.mode
            // A mode of -1 means infer sex from the text. For example, "老公的妈妈" starts with "老公",
            // so it gives 0, and anything else gives 1.
            sex = if (sex == -1) {
                if (msg.startsWith("老公")) 0 else 1
            } else sex
            dh.addParam("sex", sex.toString())
            map["sex"] = sex!!
            // These two exact queries skip the script and get a fixed reply. In that branch msg is
            // left unset.
            if (msg != "老婆的老婆" && msg != "老公的老公") {
                val result = relationshipInternal(
                    map["text"] as String,
                    map["sex"] as Int,
                    map["type"] as String,
                    map["reverse"] as Boolean
                )
                val body = RelationshipBody()
                body.code = 0
                body.msg = "success"
                body.result = result
                activity.activity.runOnUiThread(
                    UiActionRunnable(activity, 16, body)
                )
            } else {
                val body = RelationshipBody()
                body.code = 0
                body.result = "是男是女不重要，是你就好"
                activity.activity.runOnUiThread(
                    UiActionRunnable(activity, 16, body)
                )
            }
        }
    }

    private fun relationshipInternal(text: String, sex: Int, type: String, reverse: Boolean): String {
        // If the script is not loaded yet, the result is an empty string rather than an error, and
        // it is still posted as success.
        if (!RelationshipScript.initialized) return ""
        // Argument order must match queryRelationship(text, sex, type, reverse) as defined in
        // RelationshipScript.
        val sJSArray = JSArray(RelationshipScript.jsContext)
        sJSArray.push(text)
        sJSArray.push(sex)
        sJSArray.push(type)
        sJSArray.push(reverse)
        return RelationshipScript.jsContext.executeStringFunction("queryRelationship", sJSArray)
    }

    companion object {
        const val KIND_ON_PRE_EXECUTE = 0
    }
}
