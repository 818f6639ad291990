/*
 * Acts as both the grid's click listener and the picker's result callback, each role in its own
 * instance, sharing only the activity's selectedIndex, modelMap and launcher. A member's click
 * starts the picker and records the position; a successful pick maps that position back to a model
 * and opens the result screen.
 */
package com.Belnofen.WoodenLetter.program.imageutils.objectcount

import com.chad.library.adapter.base.BaseQuickAdapter
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.chad.library.adapter.base.listener.OnItemClickListener

class ModelSelectionHandler(private val activity: ObjectCountDetectionActivity) :
    OnItemClickListener, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val path = result.data!!.getStringArrayListExtra("extra_result_selection_path")!!
            val modelMap = activity.modelMap

            // 将键转换为列表并获取指定索引的键

            // 将值转换为列表并获取指定索引的值

            val modelToUse = modelMap.keys.toList()[activity.selectedIndex]
            val name = modelMap.values.toList()[activity.selectedIndex].name
           val unit = modelMap.values.toList()[activity.selectedIndex].label
            val intent = Intent()
            intent.setClass(
                activity,
                ObjectCountDetectionResultActivity::class.java
            )
            intent.putExtra("", modelToUse)
            intent.putExtra("unit", unit)
            intent.putExtra("name", name)
            // Only the first picked path is passed on.
            intent.putExtra("path", path.first())
            activity.startActivity(intent)
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int
    ) {

        if (MembershipGuard.checkMembership(activity.activity)) {
            WoodUtils.startMatisseWithCallback(activity, activity.launcher)
            activity.selectedIndex = position

        }
    }
}
