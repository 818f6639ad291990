package app.library

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.model.UNIBaseModel
import com.Belnofen.WoodenLetter.services.ApiClient
import com.Belnofen.WoodenLetter.services.ResponseUtils
import com.Belnofen.WoodenLetter.services.UserRepositories

/**
 * Helpers of the account screens.
 */
object AccountManageHelper {
    /** Shows the activity's progress dialog with the given message while a request runs. */
    @JvmStatic
    fun showProgress(activity: BaseActivity, messageRes: Int) {
        activity.showProgressBar(messageRes)
    }

    /**
     * Unbinds the account's contact of [type] ("phone" or "email") on the account server; runs on
     * the caller's thread. Fails with the server's message unless the reply's code is 200.
     */
    @JvmStatic
    fun unbindContact(service: Any?, type: String?): Result<Unit> = runCatching {
        val call = ApiClient.buildCall { it.url(UserRepositories.buildEndpoint(type.orEmpty())).delete() }
        val model: UNIBaseModel = ResponseUtils.executeAsModel(call)
        if (!UserRepositories.isSuccess(model)) throw Exception(model.message)
    }
}
