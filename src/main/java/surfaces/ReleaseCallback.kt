package surfaces

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer

/** Frees a provided surface and its texture once the camera is done with the surface. */
class ReleaseCallback(val surface: Surface, val kind: Int, val texture: SurfaceTexture) : Consumer<SurfaceRequest.Result> {
    override fun accept(value: SurfaceRequest.Result) {
        surface.release()
        texture.release()
    }
}
