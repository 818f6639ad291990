/*
 * Routes clicks from the perler-bead editor's buttons by an integer `kind` fixed at construction,
 * so each button gets its own instance of this one class. Most branches read shared state from
 * `PerlerBeadActivity`: the grid size, the flat list of palette indices per cell, the palette and
 * the canvas view. A branch then either edits the canvas, opens a sheet, dialog or menu, or
 * renders and exports the pattern. The material sheet built for kind 4 hooks its own buttons back
 * into this class with kinds 13, 14, 15 and 17. Kinds 18–21 switch the canvas edit tool and then
 * ask the activity to refresh its tool buttons.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetEditDialog
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiLongClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.CallbackDispatcher
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import android.app.AlertDialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.FileOutputStream

/**
 * 按 kind 分发拼豆编辑页各按钮的点击事件
 */
class MoveResult(private val activity: PerlerBeadActivity, private val kind: Int) : View.OnClickListener {
    /**
     * Only kind 5 uses `view`, as the popup anchor; every other branch ignores it.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // 水平镜像翻转图纸：逐行交换左右对称的格子
                val canvas = activity.canvasView
                // With no canvas nothing is swapped or snapshotted, but the toast below still
                // shows.
                if (canvas != null) {
                    // The undo snapshot must be pushed before any swap, so that undo brings back
                    // the unflipped grid.
                    canvas.pushUndoState()
                    val rows = canvas.gridHeight
                    for (row in 0 until rows) {
                        // Integer division leaves the middle column of an odd width in place. For
                        // example, width 5 gives half 2, so columns 0↔4 and 1↔3 swap and column 2
                        // stays.
                        val half = canvas.gridWidth / 2
                        for (col in 0 until half) {
                            val columns = canvas.gridWidth
                            val rowStart = row * columns
                            val left = rowStart + col
                            // This mirrors within the same row. For example, row 1 with width 5
                            // gives rowStart 5, and col 0 swaps index 5 with index 9.
                            val right = columns - 1 - col + rowStart
                            // The swaps write into whatever `patternIndices` returns, read afresh
                            // on each pass.
                            val cells = canvas.patternIndices
                            val temp = cells[left]
                            cells[left] = cells[right]
                            cells[right] = temp
                        }
                    }
                    // The redraw and the change listener run once, after the whole grid is swapped
                    // rather than per cell.
                    canvas.invalidate()
                    canvas.onPatternChangedListener?.invoke()
                }
                android.widget.Toast.makeText(activity, "图纸已完成水平镜像翻转", android.widget.Toast.LENGTH_SHORT).show()
            }

            1 -> {
                // 撤销
                val success = activity.canvasView?.undo() ?: false
                if (!success) {
                    android.widget.Toast.makeText(activity, "没有可撤销的操作", android.widget.Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {
                activity.requestAlbumAccess()
            }

            3 -> {
                // 选择画笔颜色的底部弹窗
                val dialog = BottomSheetEditDialog(activity)
                dialog.setContentView(R.layout.bottom_sheet_perler_bead_material)
                dialog.setFullHeight()
                dialog.behavior.state = 3
                dialog.behavior.skipCollapsed = true
                dialog.findViewById<TextView>(R.id.tv_material_sheet_title)?.text =
                    "选择画笔颜色 (共 ${activity.currentPalette.size} 种可用色号)"
                // 选色时隐藏材料表相关的按钮
                dialog.findViewById<View>(R.id.btn_copy_material_list)?.visibility = View.GONE
                dialog.findViewById<View>(R.id.btn_export_pattern_image)?.visibility = View.GONE
                dialog.findViewById<View>(R.id.btn_print_a4)?.visibility = View.GONE
                dialog.findViewById<View>(R.id.btn_share_pattern)?.visibility = View.GONE

                // Only cells whose index falls inside the palette are counted; negative or
                // too-large indices are skipped. The result is floored at 1, so an empty pattern
                // still passes 1 to the adapter.
                val validCount = activity.currentPatternIndices.count { it >= 0 && it < activity.currentPalette.size }
                val selectableCount = if (validCount < 1) 1 else validCount
                val recyclerView = dialog.findViewById<RecyclerView>(R.id.rv_material_list)
                // The adapter gets a new list built from the palette rather than the activity's
                // own palette object.
                val paletteList = ArrayList(activity.currentPalette)
                val adapter = PerlerBeadColorAdapter(selectableCount, activity, paletteList)
                adapter.setOnItemClickListener(CallbackDispatcher(activity, 7, dialog))
                recyclerView?.layoutManager = LinearLayoutManager(activity)
                recyclerView?.adapter = adapter
                dialog.show()
            }

            4 -> {
                // 拼豆材料用量统计表
                val dialog = BottomSheetEditDialog(activity)
                dialog.setContentView(R.layout.bottom_sheet_perler_bead_material)
                dialog.setFullHeight()
                dialog.behavior.state = 3
                dialog.behavior.skipCollapsed = true

                // `usedCount` is the bead total and `colorCount` is the number of distinct
                // colours. For example, indices [0,2,2,-1,5] with 3 palette entries give 3 beads
                // and 2 colours; -1 and 5 are ignored.
                val usedCount = activity.currentPatternIndices.count { it >= 0 && it < activity.currentPalette.size }
                dialog.findViewById<TextView>(R.id.tv_material_sheet_title)?.let { titleView ->
                    val colorCount = activity.currentPatternIndices
                        .filter { it >= 0 && it < activity.currentPalette.size }.distinct().size
                    titleView.text = "拼豆材料用量统计表 (共 $colorCount 种颜色 / $usedCount 颗拼豆)"
                }

                // Holds one counter per palette position, using the same range check as the counts
                // above, so the totals agree.
                val usageCounts = IntArray(activity.currentPalette.size)
                for (index in activity.currentPatternIndices) {
                    if (index >= 0 && index < usageCounts.size) {
                        usageCounts[index]++
                    }
                }

                // 只列出用到的颜色，按用量降序
                val usedBeads = activity.currentPalette.indices
                    .filter { usageCounts[it] > 0 }
                    .sortedByDescending { usageCounts[it] }
                    .map { activity.currentPalette[it] }

                val recyclerView = dialog.findViewById<RecyclerView>(R.id.rv_material_list)
                // `usageCounts` stays indexed by palette position, while the bead list passed with
                // it is the sorted subset of used colours.
                val adapter = PerlerBeadAdapter(activity, usageCounts, usedCount, ArrayList(usedBeads))
                recyclerView?.layoutManager = LinearLayoutManager(activity)
                recyclerView?.adapter = adapter

                // These buttons were hidden in the colour picker (kind 3); here they feed back
                // into this class as kinds 13, 14, 15 and 17.
                dialog.findViewById<View>(R.id.btn_copy_material_list)?.setOnClickListener(MoveResult(activity, 13))
                dialog.findViewById<View>(R.id.btn_copy_material_list)?.setOnLongClickListener(BmiLongClickListener(3, activity))
                dialog.findViewById<View>(R.id.btn_export_pattern_image)?.setOnClickListener(MoveResult(activity, 14))
                dialog.findViewById<View>(R.id.btn_print_a4)?.setOnClickListener(MoveResult(activity, 15))
                dialog.findViewById<View>(R.id.btn_share_pattern)?.setOnClickListener(MoveResult(activity, 17))
                dialog.show()
            }

            5 -> {
                // 编辑器弹出菜单，先关掉上一个
                activity.editorPopupMenu?.dismiss()
                val popupMenu = PopupMenu(activity, view, Gravity.END)
                activity.editorPopupMenu = popupMenu
                popupMenu.menuInflater.inflate(R.menu.perler_editor, popupMenu.menu)
                // The checkbox is set from the activity flag each time the menu is built, so it
                // mirrors the current setting.
                popupMenu.menu.findItem(R.id.action_perler_board_boundaries).isChecked = activity.showBoardBoundaries
                popupMenu.setOnMenuItemClickListener(PerlerBeadEventHandler(activity, 6))
                popupMenu.setOnDismissListener(CallbackDispatcher(activity, 6, popupMenu))
                popupMenu.show()
            }

            6 -> {
                activity.generatePattern()
            }

            7 -> {
                activity.requestAlbumAccess()
            }

            8 -> {
                try {
                    // 创建一个临时目录文件
                    val photoDir = java.io.File(activity.cacheDir, "camera_photos")
                    if (!photoDir.exists()) photoDir.mkdirs()
                    val photoFile = java.io.File(photoDir, "photo_${System.currentTimeMillis()}.jpg")

                    // 目标 URI：大图保存目标地址
                    val targetUri = androidx.core.content.FileProvider.getUriForFile(
                        activity,
                        "${activity.packageName}.fileprovider",
                        photoFile
                    )
                    // The URI is stored on the activity before the camera launch is requested.
                    activity.cameraUri = targetUri

                    // 调起相机拍照
                    activity.cameraLauncher.launch(targetUri)
                } catch (e: Exception) {
                    e.printStackTrace()
                    android.widget.Toast.makeText(activity, "调起相机失败：${e.message}", android.widget.Toast.LENGTH_SHORT).show()
                }
            }

            9 -> {
                // 以 1:1 比例重新裁剪原图
                val currentUri = activity.cropSourceUri
                if (currentUri != null) {
                    activity.startCrop(currentUri, 1, 1)
                } else {
                    android.widget.Toast.makeText(activity, "未找到图片原路径，无法调起裁剪", android.widget.Toast.LENGTH_SHORT).show()
                }
            }

            10 -> {
                activity.generatePattern()
            }

            11 -> {
                activity.showPaletteCatalogDialog()
            }

            12 -> {
                // 全屏呈现：新开一个沉浸式全屏底座 Dialog
                val dialog = android.app.Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                dialog.setContentView(R.layout.dialog_fullscreen_perler_canvas)
                dialog.window?.setLayout(
                    android.view.WindowManager.LayoutParams.MATCH_PARENT,
                    android.view.WindowManager.LayoutParams.MATCH_PARENT
                )

                // 1. 把当前的画布状态（色彩字典、底板开关、图纸索引）直接灌入新画板
                dialog.findViewById<PerlerBeadCanvasView>(R.id.fullscreen_canvas_view)?.apply {
                    // The boundary flag is set before `applyPattern`, the same order the state is
                    // loaded in.
                    showPegboardBoundaries = activity.showBoardBoundaries
                    applyPattern(
                        activity.gridWidth,
                        activity.gridHeight,
                        activity.currentPatternIndices,
                        activity.currentPalette
                    )
                }

                // 2. 挂上退出按钮
                dialog.findViewById<View>(R.id.btn_close_fullscreen)?.setOnClickListener(ExpressClickListener(10, dialog))

                dialog.show()
            }

            13 -> {
                // 生成材料清单文本并复制到剪贴板
                val title = "拼豆图纸 ${activity.gridWidth}×${activity.gridHeight}"

                // The activity values are read once into locals, so the whole text is built from
                // one consistent snapshot.
                val totalWidth = activity.gridWidth
                val totalHeight = activity.gridHeight
                val currentPatternIndices = activity.currentPatternIndices
                val currentPalette = activity.currentPalette
                val patternCatalogName = activity.patternCatalogName()

                // 1. 统计总用豆量
                val usedCount = currentPatternIndices.count { it >= 0 && it < currentPalette.size }
                // The floor at 1 is used only as the divisor for percentages; the header still
                // prints the real `usedCount`. With 0 beads no rows are listed, so no division
                // happens.
                val totalBeadCount = if (usedCount < 1) 1 else usedCount
                val usageCounts = IntArray(currentPalette.size)
                // 统计每种颜色的格子数
                for (index in currentPatternIndices) {
                    if (index >= 0 && index < usageCounts.size) {
                        usageCounts[index]++
                    }
                }

                // 2. 获取所有存在的字典索引（使用数量 > 0 值）
                var sortedIndices = currentPalette.indices.filter { usageCounts[it] > 0 }

                // 3. 按数量降序排序
                sortedIndices = sortedIndices.sortedByDescending { usageCounts[it] }

                // 4. 拼接标准格式化头部
                val sb = StringBuilder()
                sb.append("【拼豆材料清单 - 一个木函】\n")
                // The catalogue line is left out when the name is empty or whitespace only.
                if (!patternCatalogName.isBlank()) {
                    sb.append("色卡: $patternCatalogName\n")
                }
                sb.append("图纸尺寸: ${totalWidth}×${totalHeight} (共 $usedCount 颗拼豆, 用色 ")
                // 用到的颜色种数
                val colorCount = currentPatternIndices.filter { it >= 0 && it < currentPalette.size }.distinct().size
                sb.append("$colorCount 种)\n")
                sb.append("-----------------------------\n")

                // 5. 按序罗列色卡、编号、数量及所占百分比
                sortedIndices.forEachIndexed { listIndex, colorIndex ->
                    val bead = currentPalette[colorIndex]
                    val count = usageCounts[colorIndex]
                    // For example, 30 of 120 beads gives 25.0.
                    val percentage = (count.toFloat() / totalBeadCount) * 100
                    // A fixed locale keeps the decimal formatting the same on every device; "%%"
                    // prints a literal percent sign after one decimal place.
                    val formattedPercentage = String.format(java.util.Locale.CHINA, "%.1f%%", percentage)
                    // Rows are numbered from 1, e.g. "1. <code> <name>: 30颗 (25.0%)".
                    sb.append("${listIndex + 1}. ${bead.code} ${bead.name}: ${count}颗 ($formattedPercentage)\n")
                }

                val listText = sb.toString()

                ClipboardUtil.copyText(listText)

                android.widget.Toast.makeText(activity, "材料清单已成功复制到剪贴板！", android.widget.Toast.LENGTH_SHORT).show()
            }

            14 -> {
                // 导出图纸图片
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.savePatternImage()
                }
            }

            15 -> {
                // 打印图纸
                val title = "拼豆图纸 ${activity.gridWidth}×${activity.gridHeight}"
                val gridWidth = activity.gridWidth
                val gridHeight = activity.gridHeight
                val currentPatternIndices = activity.currentPatternIndices
                val currentPalette = activity.currentPalette
                val patternCatalogName = activity.patternCatalogName()
                // With no canvas, the rendered image falls back to `LabelMode.COLOR`.
                val viewMode = activity.canvasView?.viewMode ?: LabelMode.COLOR

                // Rendering runs synchronously on the click thread and sits outside the try, so
                // only failures in the print call reach the catch below.
                val bitmap = PerlerBeadExporter.renderBitmap(
                    activity, title, gridWidth, gridHeight, currentPatternIndices, currentPalette,
                    viewMode, true, true, activity.showBoardBoundaries, patternCatalogName
                )

                // 调用系统打印，缩放模式为 1
                try {
                    // `printBitmap` hands the bitmap to the system print flow; any exception here
                    // ends in a toast instead of a crash.
                    val printManager = androidx.print.PrintHelper(activity)
                    printManager.scaleMode = 1
                    printManager.printBitmap(title, bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                    android.widget.Toast.makeText(activity, "打印服务调起失败: ${e.message}", android.widget.Toast.LENGTH_SHORT).show()
                }
            }

            16 -> {
                // 调整板子格数
                if (activity.checkOriginalReselect()) {
                    // 弹框选择规格
                    val options = arrayOf("29 × 29 (标准单板)", "48 × 48 (经典推荐)", "58 × 58 (双板拼接)", "72 × 72", "96 × 96", "116 × 116", "自定义格数...")

                    val builder = AlertDialog.Builder(activity)
                        .setTitle("调整板子格数")
                        .setItems(options, PerlerBeadClickListener(activity, 0))
                    builder.show()
                }
            }

            17 -> {
                // 分享图纸图片
                val title = "拼豆图纸 ${activity.gridWidth}×${activity.gridHeight}"
                val gridWidth = activity.gridWidth
                val gridHeight = activity.gridHeight
                val currentPatternIndices = activity.currentPatternIndices
                val currentPalette = activity.currentPalette
                val patternCatalogName = activity.patternCatalogName()
                val viewMode = activity.canvasView?.viewMode ?: LabelMode.COLOR

                val bitmap = PerlerBeadExporter.renderBitmap(
                    activity, title, gridWidth, gridHeight, currentPatternIndices, currentPalette,
                    viewMode, true, true, activity.showBoardBoundaries, patternCatalogName
                )

                try {
                    // 先把图片存到应用缓存目录中
                    val cacheDir = activity.cacheDir
                    // A timestamped PNG in the cache root; `use` closes the stream even when
                    // `compress` throws.
                    val shareFile = java.io.File(cacheDir, "share_pattern_${System.currentTimeMillis()}.png")
                    FileOutputStream(shareFile).use { output ->
                        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, output)
                    }

                    // 使用 FileProvider 生成可分享的 Uri
                    val uri = androidx.core.content.FileProvider.getUriForFile(
                        activity,
                        "${activity.packageName}.fileprovider",
                        shareFile
                    )

                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/png"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // The read-grant flag lets the app that receives the share open the
                        // content URI.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    // 弹出系统分享面板
                    activity.startActivity(Intent.createChooser(shareIntent, "分享拼豆图纸"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    android.widget.Toast.makeText(activity, "分享图纸失败: ${e.message}", android.widget.Toast.LENGTH_SHORT).show()
                }
            }

            18 -> {
                // 涂色模式：点击涂格子
                val isEnabling = activity.canvasView?.currentEditTool != EditTool.PENCIL
                if (isEnabling) {
                    activity.canvasView?.currentEditTool = EditTool.PENCIL
                    android.widget.Toast.makeText(activity, "涂色模式：点击或拖拽格子进行填充", android.widget.Toast.LENGTH_SHORT).show()
                } else {
                    activity.canvasView?.currentEditTool = EditTool.NONE
                    android.widget.Toast.makeText(activity, "已退出涂色模式（切换为查看/单选模式）", android.widget.Toast.LENGTH_SHORT).show()
                }
                // Runs after either branch so the button states follow the tool that is now set.
                activity.updateToolButtons()
            }

            19 -> {
                // 油漆桶：点击连通区域填色
                val isEnabling = activity.canvasView?.currentEditTool != EditTool.FLOOD_FILL
                if (isEnabling) {
                    activity.canvasView?.currentEditTool = EditTool.FLOOD_FILL
                    android.widget.Toast.makeText(activity, "油漆桶填充：点击连通区域一键填色", android.widget.Toast.LENGTH_SHORT).show()
                } else {
                    activity.canvasView?.currentEditTool = EditTool.NONE
                    android.widget.Toast.makeText(activity, "已退出填充模式", android.widget.Toast.LENGTH_SHORT).show()
                }
                activity.updateToolButtons()
            }

            20 -> {
                // 取色笔：吸取格点颜色做画笔
                val isEnabling = activity.canvasView?.currentEditTool != EditTool.EYEDROPPER
                if (isEnabling) {
                    activity.canvasView?.currentEditTool = EditTool.EYEDROPPER
                    android.widget.Toast.makeText(activity, "吸管取色：点击画布提取格点颜色为画笔", android.widget.Toast.LENGTH_SHORT).show()
                } else {
                    activity.canvasView?.currentEditTool = EditTool.NONE
                    android.widget.Toast.makeText(activity, "已退出取色模式", android.widget.Toast.LENGTH_SHORT).show()
                }
                activity.updateToolButtons()
            }

            21 -> {
                // 橡皮擦：点击擦除格子
                val isEnabling = activity.canvasView?.currentEditTool != EditTool.ERASER
                if (isEnabling) {
                    activity.canvasView?.currentEditTool = EditTool.ERASER
                    android.widget.Toast.makeText(activity, "橡皮擦：点击擦除格子", android.widget.Toast.LENGTH_SHORT).show()
                } else {
                    activity.canvasView?.currentEditTool = EditTool.NONE
                    android.widget.Toast.makeText(activity, "已退出橡皮擦模式", android.widget.Toast.LENGTH_SHORT).show()
                }
                activity.updateToolButtons()
            }

            else -> {
                // 去除背景底色
                val success = activity.canvasView?.clearDominantBorderColor() ?: false
                if (!success) {
                    android.widget.Toast.makeText(activity, R.string.perler_no_background, android.widget.Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
