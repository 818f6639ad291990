/*
 * Runs the image-stitching screen: a three-column grid of picked image paths, three mode cards
 * shown while the grid is empty, and a floating button that starts the stitch. The same path list
 * is the view model's state and the adapter's data. Code that changes it (the picker result here,
 * or the clear action in ImageSpliceMenuListener) re-posts the state, and the observer then
 * redraws the grid and calls refreshEmptyState. Tapping a card stores its index in stitchMode and
 * opens the picker, and startSplice later reads that mode.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch

import android.content.Intent
import android.os.Bundle
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import holder.TypedHolder
import app.adapter.ImageGridAdapter
import app.ui.DragSwipeCallback
import android.transition.AutoTransition
import app.camera.task.AttributeReader

class ImageSpliceActivity : BaseActivity() {
    private lateinit var recyclerView: RecyclerView
    var coordinatorLayout: CoordinatorLayout? = null
    private lateinit var cardLayout: View
    private lateinit var horizontalView: View
    private lateinit var verticalStitchView: View
    private lateinit var subtitlesStitchView: View
    var adapter: ImageGridAdapter? = null
    private var fab: ExtendedFloatingActionButton? = null
    var viewModel: StitchViewModel? = null
    /**
     * Index of the tapped card: 0 for the horizontal card, 1 for the vertical card and 2 for the
     * subtitles card. Only startSplice reads it.
     */
    var stitchMode = DEFAULT_MODE
    private var addMenuItem: MenuItem? = null
    private var clearMenuItem: MenuItem? = null

    /**
     * Shows or hides the fab, the add and clear menu items, and the grid or the cards, depending
     * on whether the adapter holds zero items. A null adapter or null items makes the size
     * comparison false, so that case counts as non-empty. The menu items stay null until
     * onCreateOptionsMenu runs, which is why they use safe calls.
     */
    fun refreshEmptyState() {
        if (adapter?.items?.size == 0) fab?.hide() else fab?.show()
        if (adapter?.items?.size == 0) {
            addMenuItem?.setVisible(false)
            clearMenuItem?.setVisible(false)
        } else {
            addMenuItem?.setVisible(true)
            clearMenuItem?.setVisible(true)
        }
        // A delayed transition on the grid's parent, begun before the visibility changes below,
        // makes the swap between grid and cards animate instead of jumping.
        val sceneRoot = recyclerView.parent as ViewGroup
        TransitionManager.beginDelayedTransition(
            sceneRoot,
            AutoTransition(),
        )
        if (adapter?.items?.size == 0) {
            recyclerView.visibility = View.GONE
            cardLayout.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            cardLayout.visibility = View.GONE
        }
    }

    /**
     * Mode 2 opens MaterialContainerActivity and passes the path list under image_list. Every
     * other mode opens SpliceSettingsDialogFragment. For example, after a tap on the vertical card
     * stitchMode is 1, so the dialog opens with aspectRatioCorrection false.
     */
    @Suppress("UNCHECKED_CAST")
    fun startSplice() {
        when (stitchMode) {
            2 -> {
                val bundle = Bundle().apply {
                    // A null adapter makes this cast throw, so the adapter must hold an ArrayList
                    // here.
                    putStringArrayList("image_list", adapter?.items as ArrayList<String?>)
                }
                val intent = Intent().apply {
                    setClass(this@ImageSpliceActivity, MaterialContainerActivity::class.java)
                    putExtra("program", 24)
                    putExtras(bundle)
                }
                startActivity(intent)
            }
            else -> {
                val aspectRatioCorrection = stitchMode == 0
                SpliceSettingsDialogFragment(aspectRatioCorrection).show(
                    supportFragmentManager,
                    null,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_splice_image)
        coordinatorLayout = findViewById(R.id.coordinator)
        WoodUtils.setSystemBarsLight(window, true)
        recyclerView = findViewById(R.id.recycler_view)
        cardLayout = findViewById(R.id.card_layout)
        viewModel = AttributeReader(this).get(StitchViewModel::class.java)
        // Each re-post of the state runs this observer, which redraws every row and reapplies the
        // empty-state layout.
        viewModel?.state?.observe(this) {
            adapter?.notifyDataSetChanged()
            refreshEmptyState()
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        adapter = ImageGridAdapter(this)
        // One uriList object goes to both the state and the adapter. The picker result and the
        // clear action add to or empty the state's list in place and then re-post it.
        val uriList = ArrayList<String>()
        viewModel?.state?.value = uriList
        adapter?.setData(uriList)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = adapter
        fab = findViewById(R.id.fab)
        fab?.setOnClickListener { startSplice() }
        adapter?.changeListener = ActivityAction(this, 0)
        val animator = DefaultItemAnimator()
        animator.addDuration = 360
        animator.removeDuration = 360
        recyclerView.itemAnimator = animator
        adapter?.setSelectionEnabled(false)
        // adapter was assigned a few lines above, so this non-null assertion holds.
        val swipe = DragSwipeCallback(0, TypedHolder(adapter!!))
        val touchHelper = ItemTouchHelper(swipe)
        touchHelper.attachToRecyclerView(recyclerView)
        horizontalView = findViewById(R.id.horizontal)
        verticalStitchView = findViewById(R.id.vertical)
        subtitlesStitchView = findViewById(R.id.subtitles_card)
        // The list starts empty, so the grid begins hidden until refreshEmptyState shows it.
        recyclerView.visibility = View.GONE
        // Each card selects the stitch mode given by its position
        arrayOf(horizontalView, verticalStitchView, subtitlesStitchView).forEachIndexed { index, view ->
            view.setOnClickListener {
                stitchMode = index
                refreshEmptyState()
                // The cards stand only on the empty list, where 添加 is hidden, so a card picks the pictures.
                ImageSpliceMenuListener(this, ImageSpliceMenuListener.MENU_ACTION_ADD_IMAGE).onMenuItemClick(null)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.image_splice, menu)
        addMenuItem = menu.findItem(R.id.action_add)
        addMenuItem?.setOnMenuItemClickListener(
            ImageSpliceMenuListener(this, ImageSpliceMenuListener.MENU_ACTION_ADD_IMAGE),
        )
        clearMenuItem = menu.findItem(R.id.action_clear)
        clearMenuItem?.setOnMenuItemClickListener(
            ImageSpliceMenuListener(this, ImageSpliceMenuListener.MENU_ACTION_CLEAR_LIST),
        )
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While the adapter reports selected positions, Back ends choice mode and is consumed
        // instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && adapter?.selectedPositions != null) {
            adapter?.closeChoice()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results that carry data are handled. Request code 18 matches the picker
        // that ImageSpliceMenuListener launches.
        if (resultCode == RESULT_OK && data != null) when (requestCode) {
            18 -> {
                val selected = data.getStringArrayListExtra("extra_result_selection_path")
                (viewModel?.state?.value as ArrayList<String>?)?.addAll(selected!!)
                // The list was changed in place, so posting the same object again is what triggers
                // the observer.
                viewModel?.state?.let { it.postValue(it.value) }
            }
            203 -> {
                WoodUtils.getImageSize(WoodUtils.getFileFromIntent(activity, data).absolutePath)
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
