package callbacks

import com.Belnofen.WoodenLetter.program.dailyutils.selfielight.SelfieLightActivity

/**
 * Result of the selfie light's camera permission request (kind 29, target the activity): granted
 * starts the camera, refused leaves the hint in the preview.
 */
class PermissionCallback(val kind: Int, val target: Any) : permission.PermissionCallback {
    override fun onPermissionGranted(permissions: ArrayList<*>, allGranted: Boolean) {
        if (kind == 29 && allGranted) (target as SelfieLightActivity).startCamera()
    }

    override fun onPermissionDenied(permissions: ArrayList<*>, doNotAskAgain: Boolean) {
        if (kind == 29) (target as SelfieLightActivity).showPermissionHint()
    }
}
