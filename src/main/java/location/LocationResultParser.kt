/*
 * Turns a raw JSON response into the model for one query kind, chosen once at construction. Kind 0
 * gives an address result, 1 gives a distance result, and any other value gives a geocoding
 * result.
 */
package location

import com.Belnofen.WoodenLetter.model.BaseShowApiModel
import com.Belnofen.WoodenLetter.program.query.location.AddressResultTypeToken
import com.Belnofen.WoodenLetter.program.query.location.DistanceResultTypeToken
import com.Belnofen.WoodenLetter.program.query.location.GeoResultTypeToken
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequestBase
import com.google.gson.Gson

class LocationResultParser(val kind: Int) : ShowApiRequestBase() {

    override fun parseModel(s: String): BaseShowApiModel<*> {
        // Each call builds a fresh Gson instance and uses the type from the matching type token.
        return when (kind) {
            0 -> {
                //逆向地址解析
                Gson().fromJson(s, AddressResultTypeToken().type)
            }
            1 -> {
                //两点距离解析
                Gson().fromJson(s, DistanceResultTypeToken().type)
            }
            else -> {
                //地理编码解析
                Gson().fromJson(s, GeoResultTypeToken().type)
            }
        }
    }
}
