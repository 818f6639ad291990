/*
 * Handles button clicks for three unrelated dialogs, chosen by kind: deleting a favourite courier,
 * asking for camera permission, or writing an EXIF value. The three Any fields carry that case's
 * objects and are cast back in onClick. So the order in which a caller fills them must match kind.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifActivity
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifAttr
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifAttrOptions
import java.io.File
import java.io.IOException
import java.util.Vector
import kotlinx.coroutines.launch
import agent.PermissionRequest

class ExpressDialogClickListener : DialogInterface.OnClickListener {
    /**
     * Order per kind: 0 takes adapter, order info, activity; 1 takes activity, photo launcher,
     * camera file; any other kind takes option list, ExifActivity, attribute. A mismatch throws
     * ClassCastException in onClick.
     */
    @JvmField val first: Any
    @JvmField val second: Any
    @JvmField val third: Any
    @JvmField val index: Int
    @JvmField val kind: Int

    constructor(
        position: Int, courierFavoritesActivity: CourierFavoritesActivity,
        adapter: ExpressAdapter, expressInfo: ExpressOrderInfo
    ) {
        first = adapter
        second = expressInfo
        third = courierFavoritesActivity
        kind = 0
        index = position
    }
    constructor(first: Any, second: Any, third: Any, index: Int, kind: Int) {
        this.first = first
        this.second = second
        this.third = third
        this.kind = kind
        this.index = index
    }
    // 当对话框中的按钮被点击时调用
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // 获取适配器和物流信息
                val adapter = first as ExpressAdapter
                val expressInfo = second as ExpressOrderInfo
                val courierFavoritesActivity = third as CourierFavoritesActivity
                // 从适配器中删除该项
                (adapter.items as Vector<ExpressOrderInfo>).remove(expressInfo)
                adapter.notifyItemRemoved(index)

                // 保存更改到数据存储中
                courierFavoritesActivity.lifecycleScope.launch {
                    CourierDataStore.saveCouriers(courierFavoritesActivity.favCourierList)
                }
            }

            1 -> {
                val activity = first as Activity
                val pickPhoto = second as ActivityResultLauncher<Intent>
                val cameraFile = third as File

                // 请求相机权限
                PermissionRequest(activity, 11).apply {
                    addPermission(Manifest.permission.CAMERA)
                    request(
                        ExpressCallback(index, activity, pickPhoto, cameraFile)
                    )
                }
            }

            else -> {
                val values = first as ExifAttrOptions
                val activity = second as ExifActivity
                val entry = third as ExifAttr

                // which is the chosen list position here, so values must be non-null and have an
                // entry at that position.
                val value = values.values!![which].toString()
                val num = ExifActivity.DEFAULT_ORIENTATION
                try {
                    activity.exifReader!!.setAttribute(entry.tag, value)
                    activity.exifReader!!.saveAttributes()
                    // Reading the tag back after saving shows the value actually stored; only that
                    // one row is then rebound.
                    entry.value = activity.exifReader!!.getAttribute(entry.tag)
                    activity.recyclerView!!.adapter!!
                        .notifyItemRangeChanged(index, 1)
                    activity.toast(R.string.prompt_change_success)
                } catch (e: IOException) {
                    activity.toast(e)
                    e.printStackTrace()
                }
                dialog.dismiss()
            }
        }
    }
}
