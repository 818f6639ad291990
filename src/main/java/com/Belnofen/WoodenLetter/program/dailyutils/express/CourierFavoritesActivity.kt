/*
 * Shows the saved favourite couriers in a vertical RecyclerView and lets the user delete one.
 * initData loads the list from CourierDataStore in a coroutine, and initUI inflates the layout and
 * toolbar. onCreate then wires up the adapter, the animator and the click handler. A tap opens a
 * confirmation dialog, and its OK button goes to ExpressDialogClickListener, which removes the
 * item and writes the list back to the store.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.launch
import java.util.Vector

class CourierFavoritesActivity : BaseActivity() {
    lateinit var favCourierList: Vector<ExpressOrderInfo>
    lateinit var mRecyclerView: RecyclerView
    override fun initData() {
        lifecycleScope.launch {
            favCourierList = CourierDataStore.loadCouriers()
        }
    }

    override fun initUI() {
        setContentView(R.layout.activity_logistics)
        mRecyclerView = findViewById(R.id.recycler_view)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    /**
     * 创建Activity时调用。
     * 在这个方法中，我们主要做以下几件事：
     * 1. 调用super.onCreate(savedInstanceState)进行初始化。
     * 2. 创建一个ExpressAdapter对象，传入当前Activity和收藏的快递公司列表。
     * 3. 创建一个RecyclerView.ItemAnimator对象，用于控制RecyclerView的动画效果。
     * 4. 设置RecyclerView的布局管理器为LinearLayoutManager，并指定滚动方向为垂直滚动。
     * 5. 设置RecyclerView的适配器为ExpressAdapter对象。
     * 6. 设置RecyclerView的ItemAnimator为DefaultItemAnimator对象。
     * 7. 设置ExpressAdapter的点击监听器，传入CourierFavoritesActivity和ExpressOrderInfo对象。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mRecyclerView is lateinit and is assigned only in initUI, so initUI must have run before
        // this point, or the access throws UninitializedPropertyAccessException.
        val adapter = ExpressAdapter(activity, favCourierList)
        val itemAnimator = DefaultItemAnimator()
        // 300 ms add and remove animations make visible the row removal that notifyItemRemoved
        // triggers in the dialog listener.
        itemAnimator.addDuration = 300L
        itemAnimator.removeDuration = 300L
        mRecyclerView.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        mRecyclerView.adapter = adapter
        mRecyclerView.itemAnimator = itemAnimator
        // The callback gets the adapter, the row position and the item. All three go to the dialog
        // listener's kind-0 constructor, while Cancel passes null and only closes the dialog.
        adapter.onItemClickListener = { itemAdapter, position, expressInfo ->
            AlertDialog.Builder(this)
                .setTitle(android.R.string.dialog_alert_title)
                .setPositiveButton(
                    android.R.string.ok,
                    ExpressDialogClickListener(position, this, itemAdapter, expressInfo)
                )
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    companion object {
        /** Opens the favorites screen; it shows the list saved in CourierDataStore, which [favorites] mirrors. */
        @JvmStatic
        fun createIntent(context: android.content.Context, favorites: Vector<ExpressOrderInfo>): android.content.Intent =
            android.content.Intent(context, CourierFavoritesActivity::class.java)
    }
}
