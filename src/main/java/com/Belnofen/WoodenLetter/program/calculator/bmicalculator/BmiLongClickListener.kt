/*
 * Handles long presses for several unrelated screens, choosing the behavior by kind and casting
 * target to whatever type that branch expects, so pairing a kind with the wrong target throws
 * ClassCastException. The branches clear an entry or keypad amount, open a delete/modify menu for
 * a favorite express order, export a bead pattern's color counts as CSV, run a callback, preview a
 * pressed web image, toggle list selection, or pass an item's title to its listener. The Boolean
 * tells Android whether the press was consumed.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import app.adapter.IconTextAdapter
import app.adapter.IconTextViewHolder
import app.adapter.SelectableAdapter
import app.adapter.SelectableViewHolder
import android.app.Activity
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.tagged.TypedHolder

import cn.lanrofen.view.webview.WoodWebView

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ContentDialog
import com.Belnofen.WoodenLetter.app.dialog.ImagePreviewDialog
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingKeypadView
import com.Belnofen.WoodenLetter.program.dailyutils.express.CourierFavoritesActivity
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressOrderInfo
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressOrderViewHolder
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.IndexValueComparator
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadColor
import com.Belnofen.WoodenLetter.util.WoodUtils

import app.ui.dialog.StateHolder as FavoriteMenuListener
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadPalette

import decoration.ListDividerDecoration

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Vector

class BmiLongClickListener(val kind:Int,val target:Any):View.OnLongClickListener{
    override fun onLongClick(view:View):Boolean{
        return when(kind){
            // Committing an empty string clears the value and consumes the press.
            0->{(target as WeightEntryView).commitValue("");true}
            1->{
                val keypad=target as BookkeepingKeypadView
                // Clearing raw alone would leave the displayed amount stale, so listeners are
                // notified right after.
                keypad.calculator.raw=""
                keypad.notifyAmountChanged()
                true
            }
            2->{
                val holder=target as ExpressOrderViewHolder
                val listener=holder.listener
                // Without a picker activity the menu cannot be built, and returning false leaves
                // the press unconsumed.
                val typedHolder=listener.pickerActivity as TypedHolder?
                if(typedHolder!=null){
                    val position=holder.adapterPosition
                    // The position indexes into the listener's Vector, so it has to match the
                    // adapter's current ordering.
                    val item=(listener.items as Vector<*>)[position] as ExpressOrderInfo
                    val favoritesActivity=typedHolder.payload as CourierFavoritesActivity
                    val dialog=ContentDialog(favoritesActivity.activity)
                    val recyclerView=RecyclerView(favoritesActivity.activity,null)
                    recyclerView.layoutManager=LinearLayoutManager(favoritesActivity.activity)
                    recyclerView.addItemDecoration(ListDividerDecoration(favoritesActivity.activity,R.drawable.list_divider_pd_16,0))
                    val padding=WoodUtils.dpToPx(favoritesActivity.activity,16f)
                    // Horizontal padding is half the vertical. For example, if 16dp converts to
                    // 48px, the sides get 24px and the top and bottom get 48px.
                    val halfPadding=padding/2
                    recyclerView.setPadding(halfPadding,padding,halfPadding,padding)
                    // Menu entries: delete and modify note
                    val menuItems=ArrayList<HashMap<String,Any>>()
                    val deleteItem=HashMap<String,Any>()
                    deleteItem["icon"]=R.drawable.ic_delete_black_24dp
                    deleteItem["text"]=R.string.delete
                    menuItems.add(deleteItem)
                    val modifyItem=HashMap<String,Any>()
                    modifyItem["icon"]=R.drawable.ic_edit_black_24dp
                    modifyItem["text"]=R.string.modify_note
                    menuItems.add(modifyItem)
                    val menuAdapter=IconTextAdapter(favoritesActivity.activity,menuItems)
                    menuAdapter.iconTint=favoritesActivity.activity.getColor(R.color.dk_gray)
                    menuAdapter.textColor=menuAdapter.activity.resources.getColor(R.color.light_black)
                    recyclerView.adapter=menuAdapter
                    dialog.setContentView(recyclerView)
                    dialog.applyStyle()
                    dialog.show()
                    // The listener receives the dialog, the item and its position so the menu
                    // choice can act on the pressed order and close the dialog.
                    menuAdapter.listener=FavoriteMenuListener(dialog,favoritesActivity,item,listener,position)
                    true
                }
                else{false}
            }
            3->{
                val activity=target as PerlerBeadActivity
                val moldText="\u62fc\u8c46\u56fe\u7eb8 ${activity.targetGridWidth}\u00D7${activity.targetGridHeight}"
                val patternIndices=activity.currentPatternIndices
                val palette=activity.currentPalette
                val brandName=PerlerBeadPalette.getColorOrDefault(activity.catalogId).name
                var exportedFile=null as File?
                try{
                    // Only indices inside the palette count toward the total that the percentages
                    // divide by.
                    val validTotal=patternIndices.count{index->index in palette.indices}
                    // countIndex holds one counter per palette color. Out-of-range pattern indices
                    // are skipped, not counted.
                    val countIndex=IntArray(palette.size)
                    for(index in patternIndices){
                        if(index in countIndex.indices){countIndex[index]++}
                    }
                    // Colors with a zero count are left out, and the rows follow
                    // IndexValueComparator applied to the counts.
                    val usedIndices=palette.indices.filter{index->countIndex[index]>0}
                        .sortedWith(IndexValueComparator(countIndex,2))
                    val csvString=buildString{
                        // A leading byte-order mark helps spreadsheet programs detect the UTF-8
                        // encoding.
                        append('\uFEFF')
                        append("\u5e8f\u53f7,\u62fc\u8c46\u8272\u53f7,\u989c\u8272\u540d\u79f0,HEX\u8272\u503c,\u6240\u9700\u6570\u91cf(\u9897),\u5360\u6bd4")
                        // The extra column appears only when the brand name is not blank, and each
                        // row adds the matching cell.
                        if(brandName.isNotBlank()){append(",\u54c1\u724c\u8272\u5361")}
                        append('\n')
                        usedIndices.forEachIndexed{orderIndex,colorIndex->
                            val beadColor=palette[colorIndex] as PerlerBeadColor
                            val count=countIndex[colorIndex]
                            // For example, a count of 30 out of 120 gives "25.0%".
                            // coerceAtLeast(1) prevents division by zero, and Locale.CHINA keeps
                            // '.' as the decimal separator.
                            val percent=String.format(Locale.CHINA,"%.1f%%",count.toFloat()/validTotal.coerceAtLeast(1)*100)
                            append("${orderIndex+1},${beadColor.code},${beadColor.name},${beadColor.hex},$count,$percent")
                            if(brandName.isNotBlank()){
                                // Quotes are doubled and the cell is wrapped in quotes, so a"b
                                // becomes "a""b" and commas inside the name stay in one cell.
                                val escapedBrand=brandName.replace("\"","\"\"")
                                append(",\"$escapedBrand\"")
                            }
                            append('\n')
                        }
                    }
                    // A millisecond timestamp in the name keeps repeated exports in the cache
                    // directory from overwriting each other.
                    exportedFile=File(activity.cacheDir,"Perler_BOM_${System.currentTimeMillis()}.csv").also{
                        it.writeText(csvString,Charsets.UTF_8)
                    }
                }catch(exception:Exception){
                    exception.printStackTrace()
                    Toast.makeText(activity,exception.toString(),Toast.LENGTH_SHORT).show()
                }
                if(exportedFile!=null){
                    Toast.makeText(activity,"\u5df2\u5bfc\u51fa BOM CSV \u6587\u4ef6: ${exportedFile.name}",Toast.LENGTH_SHORT).show()
                }
                true
            }
            4->{
                (target as Function0<*>).invoke()
                true
            }
            5->{
                val webView=target as WoodWebView
                val hitTestResult=webView.getHitTestResult()
                // Only hit types 5, 6 and 8 open the preview, which uses the result's extra as its
                // single image.
                if(hitTestResult.type==5||hitTestResult.type==6||hitTestResult.type==8){
                    val baseContext=webView.hostContext
                    if(baseContext is Activity){
                        ImagePreviewDialog(baseContext).apply{
                            setSingleImage(hitTestResult.extra)
                            downloadButton.visibility=View.VISIBLE
                        }.show()
                    }
                }
                // This branch always returns false, even after showing the preview, so the web
                // view's own long-press handling still runs.
                false
            }
            6->{
                val holder=target as SelectableViewHolder
                val adapter=holder.adapter
                // A press while selection is disabled returns false and changes nothing.
                if(adapter.selectionEnabled){
                    SelectableAdapter.toggleSelection(adapter,holder)
                    true
                }
                else{false}
            }
            else->{
                val holder=target as IconTextViewHolder
                val listener=holder.adapter.listener
                // With no listener the press does nothing, and it always returns false.
                if(listener!=null){
                    val adapterPosition=holder.adapterPosition
                    listener.onTextClick(view,holder.title.text.toString())
                }
                false
            }
        }
    }
}
