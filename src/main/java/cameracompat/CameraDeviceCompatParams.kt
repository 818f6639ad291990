package cameracompat

import android.os.Handler

/** What a camera device's compat layer opens its capture sessions with: the [handler] of their callbacks. */
class CameraDeviceCompatParams(val handler: Handler?)
