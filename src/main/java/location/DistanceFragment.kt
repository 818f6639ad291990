/*
 * Asks for the distance between two points. The four coordinate fields are handed to the query
 * button's click listener together with this fragment. The result arrives in showResult as a
 * DistanceModel, and its distance is written into one text view through a formatted string
 * resource.
 */
package location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.ActionClickListener
import com.Belnofen.WoodenLetter.program.query.location.model.DistanceModel

class DistanceFragment : LocationQueryFragment<DistanceModel>() {
  lateinit var mMessageTextView: TextView

  override fun showResult(model: DistanceModel) {
    // Overwrites the previous message, so only the latest distance is shown.
    mMessageTextView.text =
      this.requireActivity().getString(R.string.message_result_distance, model.distance.toString())
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_distance, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val startLng = requireView().findViewById<EditText>(R.id.start_lng)
    val startLat = requireView().findViewById<EditText>(R.id.start_lat)
    val endLng = requireView().findViewById<EditText>(R.id.end_lng)
    val endLat = requireView().findViewById<EditText>(R.id.end_lat)
    mMessageTextView = requireView().findViewById(R.id.result_tvw)

    // Kept in the base class so setLoading can toggle it during a query.
    queryButton = requireView().findViewById<Button>(R.id.query).apply {
      setOnClickListener(ActionClickListener(startLng, startLat, endLng, endLat, this@DistanceFragment))
    }
  }
}
