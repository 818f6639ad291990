/*
 * Shows a reverse-lookup result. Longitude and latitude fields and a coordinate-system chip feed a
 * query started by the query button. The parsed AddressResultModel comes back through showResult,
 * which fills a titled card with labeled rows. onCreate creates the stored preference that holds
 * the coordinate-system index, and onViewCreated reads it afterwards. onViewCreated also binds the
 * views that showResult uses, so showResult must not run before the view exists.
 */
package location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.ClickDispatcher
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.program.query.location.model.AddressResultModel
import com.Belnofen.WoodenLetter.program.query.whatanime.InfoItem
import com.afollestad.rxkprefs.StoredPref
import app.calculator.ChipClickListener
import prefs.MoveResult
import views.isVisible
import views.setVisible

class AddressQueryFragment : LocationQueryFragment<AddressResultModel>() {
  lateinit var recyclerView: RecyclerView
  lateinit var mResultCard: View
  lateinit var mTitle: TextView
  lateinit var coordinatePref: StoredPref<Int>

  /**
   * Display names indexed by the stored preference value, so that value must lie in 0..5.
   */
  val coordinateSystems =
    arrayOf(
      "WGS84",
      "GPS MC",
      "GCJ-02",
      "GCJ-02 MC",
      "BD-09",
      "BD-09 MC"
    )

  /**
   * Rows are added in a fixed order: the first POI's address and name, then town code, country,
   * town, province, adcode and street number. Null or empty fields are skipped, except town code,
   * which is added whenever it is non-null.
   */
  override fun showResult(model: AddressResultModel) {
    if (mResultCard.isVisible.not()) {
      mResultCard.setVisible(true)
    }
    val items = arrayListOf<InfoItem>()
    model.pois?.let { poisBeans ->
      if (poisBeans.isNotEmpty()) {
        // Only the first POI is shown; an empty or null list adds no rows.
        val poisBean = poisBeans.get(0)
        if (!poisBean.addr.isNullOrEmpty()) items.add(InfoItem(R.string.title_addr, poisBean.addr!!))
        if (!poisBean.name.isNullOrEmpty()) items.add(InfoItem(R.string.title_name, poisBean.name!!))
      }
    }
    model.addressComponent?.let {
      it.town_code?.let { items.add(InfoItem(R.string.title_town_code, it)) }
      if (!it.country.isNullOrEmpty()) items.add(InfoItem(R.string.title_country, it.country!!))
      if (!it.town.isNullOrEmpty()) items.add(InfoItem(R.string.title_town, it.town!!))
      if (!it.province.isNullOrEmpty()) items.add(InfoItem(R.string.title_province, it.province!!))
      if (!it.adcode.isNullOrEmpty()) items.add(InfoItem(R.string.title_adcode, it.adcode!!))
      if (!it.street_number.isNullOrEmpty()) items.add(InfoItem(R.string.title_street_number, it.street_number!!))
    }
    // Falls back to the default title when the description is null or empty, so a previous
    // result's title does not linger.
    if (!model.sematic_description.isNullOrEmpty()) {
      mTitle.text = model.sematic_description
    } else {
      mTitle.setText(R.string.title_result)
    }
    // A new adapter replaces the old one on each result, so rows never pile up across queries.
    recyclerView.adapter = ResultItemAdapter(7).also {
      it.setList(items.toList())
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    coordinatePref = MoveResult.instance().preference(
      4,
      "COORDINATE_SYSTEM_INDEX_KEY"
    )
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_address_query, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    mTitle = requireView().findViewById(R.id.title)
    mResultCard = requireView().findViewById(R.id.result_card)
    // Stays hidden until showResult reveals it on the first result.
    mResultCard.setVisible(false)
    recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
      layoutManager = LinearLayoutManager(activity)
    }
    val coordinateSystemText = requireView().findViewById<TextView>(R.id.coordinate_system_text)
    coordinateSystemText.text = coordinateSystems[coordinatePref.get()]
    val lng = requireView().findViewById<EditText>(R.id.lng)
    val lat = requireView().findViewById<EditText>(R.id.lat)

    requireView().findViewById<View>(R.id.coordinate_system).setOnClickListener(
      ChipClickListener(
        this,
        11,
        coordinateSystemText
      )
    )

    // Stored in the base class so setLoading can disable it while a query runs.
    queryButton = requireView().findViewById<Button>(R.id.query).apply {
      setOnClickListener(ClickDispatcher(18, lng, lat, this@AddressQueryFragment))
    }
  }
}
