/*
 * Once registered on a NavController, this listener is told of each destination change and writes
 * straight to the toolbar.
 */
package app.report

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.holder.TaggedHolder

/** Shows each navigation destination's label as the toolbar's title. */
class AnnualReportSnapshot(
    private val toolbar: Toolbar,
    private val configuration: TaggedHolder,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // A destination with no label leaves the previous title showing.
        destination.label?.let { toolbar.title = it }
    }
}
