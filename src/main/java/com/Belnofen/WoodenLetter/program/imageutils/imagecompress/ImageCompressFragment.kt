/*
 * Lists images picked for compression, lets the user add or clear them, and compresses one item at
 * a time off the main thread. The view model owns the item list. onCreateView stores a fresh
 * ObservableArrayList in it, and the layout binding, the adapter and the change callback all reach
 * that same list through the items getter. Menu and click listeners are small objects that call
 * back into this fragment. Picked paths return through onActivityResult and are added to the view
 * model's items.
 */
package com.Belnofen.WoodenLetter.program.imageutils.imagecompress

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.CompressListChangedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListScrollListener
import app.host.BaseFragment
import cn.lanrofen.databinding.model.CompressItem
import com.Belnofen.WoodenLetter.R
import app.ui.binding.FabListBinding
import extensions.requireBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageCompressFragment : BaseFragment() {

    lateinit var binding: FabListBinding
    lateinit var adapter: CompressListAdapter

    /**
     * ViewModelProvider scoped to this fragment returns the same CompressViewModel on each read,
     * so this getter does not create a new one per access.
     */
    val viewModel: CompressViewModel
        get() = ViewModelProvider(this).get(CompressViewModel::class.java)

    /**
     * The cast throws if this is read before onCreateView has stored the list.
     */
    val items: ObservableArrayList<CompressItem>
        get() = viewModel.items.value as ObservableArrayList<CompressItem>

    // Compresses one item off the main thread and hands back the outcome as a Result
    suspend fun compressItem(item: CompressItem) = withContext(Dispatchers.Default) {
        // getOrThrow turns a failed job result into an exception, which runCatching wraps again,
        // so callers get a Result instead of a throw.
        runCatching { compressItemJob(item, this@ImageCompressFragment).getOrThrow() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results tagged 21 are handled, which is the request code ImageCompressMenuListener
        // passes; paths!! throws if the path extra is missing.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            val paths = data.getStringArrayListExtra("extra_result_selection_path")
            viewModel.items.addFiles(paths!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(R.string.add).apply {
            icon = requireBaseActivity()
                .getDrawable(R.drawable.ic_add_photo_alternate_24)?.apply {
                    setTint(Color.WHITE)
                }
            setOnMenuItemClickListener(ImageCompressMenuListener(this@ImageCompressFragment, 0))
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        menu.add(R.string.clear_list).apply {
            setOnMenuItemClickListener(ImageCompressMenuListener(this@ImageCompressFragment, 1))
            setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_image_compress, container, false)

        // Each new view gets an empty list, so items added under an earlier view are dropped when
        // the view is recreated.
        viewModel.items.value = ObservableArrayList<CompressItem>()

        val items = items

        binding.apply {
            setItems(items)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        enableToolbar()
        setTitle(R.string.tool_image_compress)

        binding.actionView.setOnClickListener(CompressClickListener(this, 0))

        val baseActivity = requireBaseActivity()
        adapter = CompressListAdapter(baseActivity, items)

        items.addOnListChangedCallback(CompressListChangedCallback<androidx.databinding.ObservableList<CompressItem>>(this))

        binding.fabList.apply {
            layoutManager = LinearLayoutManager(activity)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // fragment's adapter is named explicitly.
            adapter = this@ImageCompressFragment.adapter
        }

        binding.extendedFabAdd.setOnClickListener(CompressClickListener(this, 1))

        binding.fabList.addOnScrollListener(ListScrollListener(2, this))
    }
}
