package request

/** Why a sign-in or account request failed: an error code, a message and details. */
class RequestError(
    @JvmField val code: Int,
    @JvmField val message: String?,
    @JvmField val detail: String?,
)
