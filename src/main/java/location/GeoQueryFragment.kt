/*
 * Looks up coordinates for an address. The address and city fields go to the query button's
 * listener, and showResult turns the parsed GeoResultModel into four labeled rows inside a result
 * card. The card starts hidden in onViewCreated and appears on the first usable result. A result
 * with no location, or missing either coordinate, produces a toast instead and leaves the card and
 * its rows unchanged.
 */
package location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.ClickDispatcher
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.program.query.location.model.GeoResultModel
import com.Belnofen.WoodenLetter.program.query.whatanime.InfoItem
import common.showToastResource
import views.isVisible
import views.setVisible

class GeoQueryFragment : LocationQueryFragment<GeoResultModel>() {
    lateinit var mRecyclerView: RecyclerView
    lateinit var mResultCard: View
    
    override fun showResult(model: GeoResultModel) {
        val location = model.location
        // Checked before building rows, so a missing coordinate never reaches the list.
        if (location == null || location.lng == null || location.lat == null) {
            requireContext().showToastResource(com.Belnofen.WoodenLetter.R.string.prompt_no_result)
            return
        }
        if (mResultCard.isVisible.not()) {
            mResultCard.setVisible(true)
        }
        
        // Row order is fixed: longitude, latitude, address level, confidence. A null level is
        // shown as an empty string.
        val infoList = listOf(
            InfoItem(R.string.title_longitude, location.lng.toString()),
            InfoItem(R.string.title_latitude, location.lat.toString()),
            InfoItem(R.string.title_address_level, model.level.orEmpty()),
            InfoItem(R.string.title_confidence, model.confidence.toString())
        )
        
        // Replacing the adapter discards the previous result's rows.
        mRecyclerView.adapter = ResultItemAdapter(7).also {
            it.setList(infoList)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_geo_query, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mResultCard = requireView().findViewById(R.id.result_card)
        mResultCard.setVisible(false)

        mRecyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(activity)
        }
        val address = requireView().findViewById<EditText>(R.id.address)
        val city = requireView().findViewById<EditText>(R.id.city)

        // Assigned to the base class field so setLoading can disable and re-enable it.
        queryButton = requireView().findViewById<Button>(R.id.query).apply {
            setOnClickListener(ClickDispatcher(19, address, city, this@GeoQueryFragment))
        }
    }
}
