package cameramanager

/** A camera could not be accessed; the cause is the framework's CameraAccessException. */
class CameraAccessFailure(cause: Exception) : Exception(cause)
