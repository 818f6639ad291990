/*
 * Shows the saved courier favorites in a list, returns the tapped entry's order to the caller as
 * an activity result, and opens a bottom sheet of delete and rename actions on long press.
 * initViews inflates the layout and finds the list view, initData loads the favorites through
 * CourierStorage inside lifecycleScope, and onCreate builds an adapter over that list. Both
 * lateinit fields must already be assigned when onCreate reads them, or Kotlin throws on access.
 * Long-press actions go to CourierMenuListener, which edits the list and writes it back to
 * storage.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier

import adapters.DigitSource
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetDialogView
import app.binding2.ItemDecoration
import kotlinx.coroutines.launch
import app.util4.WindowUtils
import java.util.Vector

class CourierFavoritesActivity : BaseActivity() {
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Internal so CourierMenuListener can read it when saving after a delete or rename; initData
     * replaces it with the Vector that was loaded.
     */
    internal lateinit var favCourierList: Vector<CourierItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = CourierAdapter(this, favCourierList)
        // Add and remove animations take 300 ms, so a row deleted through notifyItemRemoved is
        // animated out rather than vanishing at once.
        val itemAnimator = DefaultItemAnimator().apply {
            addDuration = 300
            removeDuration = 300
        }
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        mRecyclerView.itemAnimator = itemAnimator

        adapter.setListener(object : CourierAdapter.ItemListener {
            override fun onItemClick(
                adapter: CourierAdapter?,
                item: CourierItem?,
                position: Int
            ) {
                // The caller gets the item's order under the "checked_ticket" extra with
                // RESULT_OK; a null item puts a null extra.
                val i = Intent()
                i.putExtra("checked_ticket", item?.getOrder())
                setResult(Activity.RESULT_OK, i)
                finish()
            }

            override fun onItemLongClick(
                adapter: CourierAdapter?,
                item: CourierItem?,
                position: Int
            ): Boolean {
                val dialog = BottomSheetDialogView(this@CourierFavoritesActivity)
                val dialogHostBinding = RecyclerView(this@CourierFavoritesActivity)
                dialogHostBinding.layoutManager = LinearLayoutManager(this@CourierFavoritesActivity)
                dialogHostBinding.addItemDecoration(
                    ItemDecoration(
                        this@CourierFavoritesActivity,
                        1,
                        R.drawable.ic_recycle_view_divider,
                        0
                    )
                )
                // Horizontal padding is half the vertical: at a density of 2, 16 dp gives p = 32
                // px, so the list gets 16 px left and right and 32 px top and bottom.
                val p = WindowUtils.dpToPx(this@CourierFavoritesActivity, 16f)
                val p2 = p / 2
                dialogHostBinding.setPadding(p2, p, p2, p)
                // Each action row is a map of drawable and string resource ids under "icon" and
                // "text"; the menu listener later tells the rows apart by the resolved text.
                val list1: MutableList<Map<String?, Int?>?> = ArrayList()
                val actionDelete: MutableMap<String?, Int?> = HashMap()
                actionDelete["icon"] = R.drawable.ic_delete
                actionDelete["text"] = R.string.text_delete
                list1.add(actionDelete)
                val actionRename: MutableMap<String?, Int?> = HashMap()
                actionRename["icon"] = R.drawable.ic_edit
                actionRename["text"] = R.string.text_rename
                list1.add(actionRename)
                val adapter1 = DigitSource(this@CourierFavoritesActivity, list1)
                adapter1.setIconColor(ContextCompat.getColor(this@CourierFavoritesActivity, R.color.iconColor))
                adapter1.setTextColor(R.color.textColorPrimary)
                dialogHostBinding.adapter = adapter1
                dialog.setContentView(dialogHostBinding)
                dialog.setRoundedBackground()
                dialog.show()
                // The listener is given the favorite's adapter position, not a menu row's, so
                // delete and rename act on the long-pressed item.
                adapter1.setListener(
                    CourierMenuListener(
                        dialog, this@CourierFavoritesActivity, item, adapter,
                        position
                    )
                )
                return true
            }
        })
    }

    override fun initData() {
        lifecycleScope.launch {
            // The coroutine is tied to the activity's lifecycle, so it is cancelled if the
            // activity is destroyed before it runs.
            favCourierList = CourierStorage.loadCouriers()
        }
    }

    override fun initViews() {
        setContentView(R.layout.activity_courier_favor)
        mRecyclerView = findViewById(androidx.preference.ktx.R.id.recycler_view)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }
}
