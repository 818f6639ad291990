/*
 * Shows a two-row list of favorites actions and runs whichever row is tapped. The rows hold string
 * resource ids, and onItemClick matches on those same ids. Upload goes through a confirmation
 * dialog whose OK button is a DialogClickListener with id 0, while sync-to-local starts a
 * FavoritesSync query directly with this activity as the query target. Both paths send a user
 * without account status to MemberSubActivity instead. Nothing runs while offline.
 */
package com.Belnofen.WoodenLetter.activitys

import app.adapter.OnItemClickCallback
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.favorites.FavoritesCallback
import com.Belnofen.WoodenLetter.app.favorites.FavoritesListener
import com.Belnofen.WoodenLetter.app.favorites.FavoritesSync
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.litesuits.common.assist.Network
import app.ui.DividerItemDecoration

class FavoritesSyncActivity : BaseActivity(), OnItemClickCallback, FavoritesCallback, FavoritesListener {

    private lateinit var recyclerView: RecyclerView

    /**
     * Checked before a sync query; while it is true, choosing sync again only shows the
     * already_synced toast instead of querying again.
     */
    var synced = false

    override fun onItemClick(position: Int, items: List<*>) {
        // Connectivity is checked first, so neither action prompts or starts without a network.
        if (!Network.isConnected(this)) {
            this.toast(R.string.not_network)
            return
        }

        // The cast assumes the list holds Int resource ids, as built in onCreate; an id that
        // matches neither branch is ignored.
        when (items[position] as Int) {
            R.string.upload_favorites_to_cloud -> {
                val dialog = BottomActionDialog(this.activity)
                dialog.titleView.setText(R.string.title_prompt)
                dialog.setMessage(dialog.context.getString(R.string.upload_favorites_confim_msg))
                dialog.setPositiveButton(R.string.ok, DialogClickListener(0, this))
                dialog.show()
            }

            R.string.sync_favorites_to_local -> {
                if (!AccountCache.hasAccountStatus()) {
                    // SINGLE_TOP with REORDER_TO_FRONT brings an existing MemberSubActivity
                    // instance forward rather than stacking another copy.
                    if (activity !is MemberSubActivity) {
                        if (!activity.isFinishing && !activity.isDestroyed)
                            activity.startActivity(
                                MemberSubActivity.getIntent(activity)
                                    .addFlags(
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                                                or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                    )
                            )
                    }
                } else {
                    if (synced) {
                        Toast.makeText(
                            this.activity,
                            R.string.already_synced,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    FavoritesSync().withQueryTarget(this).queryFavorites()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorites_sync)
        setSupportActionBar(findViewById(R.id.toolbar))

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Insertion order sets the row order, with sync first and upload second; the same values
        // are the ids that onItemClick switches on.
        val list: MutableList<Int> = ArrayList()
        list.add(R.string.sync_favorites_to_local)
        list.add(R.string.upload_favorites_to_cloud)

        val adapter = MixedItemAdapter(activity, list, R.layout.list_item_simple_text, 0)
        adapter.listener = this
        // The last argument is 24dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                R.drawable.list_divider,
                with(WoodUtils) { activity.dpToPx(24f) }
            )
        )
        // The listener is set before the adapter is attached, so taps reach onItemClick from the
        // first layout.
        recyclerView.adapter = adapter
    }
}
