package app.tasks

import android.hardware.camera2.CameraCharacteristics

/** The fixed properties of one camera, read by key. */
class CameraInfo(@JvmField val characteristics: CameraCharacteristics) {

    operator fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)

    fun <T> getCharacteristic(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
