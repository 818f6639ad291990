package app.colorpicker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.task.AttributeReader
import app.payment.AlipayCashier
import app.swipe.ItemSwipeConfig
import app.ui.DragSwipeCallback
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.program.imageutils.protractor.DispatchFunction
import com.Belnofen.WoodenLetter.program.query.postalcodequery.CallbackHandler

// Shows the favorite-color list; items can be swiped away.
class ColorListFragment : Fragment(R.layout.recycler_view) {
    lateinit var adapter: ResultItemAdapter
    var items: ArrayList<String>? = null

    // The view model is scoped to the hosting activity.
    fun colorViewModel(): ColorFavoritesViewModel = AttributeReader(requireActivity()).get(ColorFavoritesViewModel::class.java)

    /**
     * Runs each time the view is created, so a recreated view gets a new adapter and swipe helper.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(AlipayCashier.requireAppCompatActivity(this))
        // Must be assigned before the swipe builder reads it, because reading an uninitialized
        // lateinit property throws.
        adapter = ResultItemAdapter(11)
        // Using viewLifecycleOwner drops this observer when the view is destroyed, so a recreated
        // view gets no duplicate callbacks.
        val onFavorites = DispatchFunction(18, this)
        colorViewModel().favorites.observe(viewLifecycleOwner, Observer { onFavorites(it) })
        val swipeDecoration = DragSwipeCallback(2, ItemSwipeConfig.Builder(adapter).apply {
            callback = AttributeReader(this@ColorListFragment, view)
            enabled = true
        })
        ItemTouchHelper(swipeDecoration).attachToRecyclerView(recyclerView)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(CallbackHandler(13, this))
    }
}
