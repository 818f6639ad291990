package navigation

import android.os.Bundle
import androidx.core.os.bundleOf

/** The arguments that a tool page is opened with. */
object ProgramArgs {
    /**
     * The postal code result page: a code search (type 15) or a region search (type 16), whose
     * code is -1, the result page's mark for a query by region.
     */
    @JvmStatic
    fun postalCodeResult(code: Int, type: Int, province: String?, city: String?, area: String?, street: String?): Bundle =
        bundleOf("code" to if (type == 16) -1 else code, "type" to type, "province" to province, "city" to city, "area" to area, "street" to street)
}
