// Stand-in for the code-scanner library's CodeScanner (com.budiyev.android.codescanner, not served
// here): runs the camera preview in a CodeScannerView and decodes its frames with zxing, handing
// each barcode found to the decode callback and camera failures to the error callback.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class CodeScanner {
    public static final int CAMERA_BACK = -1;
    public static final int CAMERA_FRONT = -2;
    public static final List<BarcodeFormat> ALL_FORMATS = Arrays.asList(BarcodeFormat.values());

    private final CodeScannerView view;
    private final MultiFormatReader reader = new MultiFormatReader();
    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private Camera device;
    private HandlerThread decodeThread;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        this.view = view;
        setFormats(ALL_FORMATS);
    }

    public int getCamera() {
        return camera;
    }

    /** CAMERA_BACK, CAMERA_FRONT or a camera id; a running preview restarts on the new camera. */
    public void setCamera(int camera) {
        if (this.camera != camera) {
            this.camera = camera;
            if (device != null) {
                boolean wasActive = previewActive;
                releaseResources();
                if (wasActive) {
                    startPreview();
                }
            }
        }
    }

    public List<BarcodeFormat> getFormats() {
        return formats;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    public void setAutoFocusEnabled(boolean enabled) {
        autoFocusEnabled = enabled;
        applyParameters();
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    public void setFlashEnabled(boolean enabled) {
        flashEnabled = enabled;
        applyParameters();
    }

    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    /** Opens the camera and starts decoding its preview frames. */
    public void startPreview() {
        if (previewActive) {
            return;
        }
        try {
            if (device == null) {
                device = Camera.open(cameraId());
                decodeThread = new HandlerThread("CodeScanner");
                decodeThread.start();
            }
            applyParameters();
            SurfaceHolder holder = view.getPreviewView().getHolder();
            device.setPreviewDisplay(holder);
            // This stub always uses 90 degrees. The library works out the display orientation from
            // the screen rotation and the camera's info.
            device.setDisplayOrientation(90);
            device.startPreview();
            previewActive = true;
            requestFrame();
        } catch (Exception | Error e) {
            releaseResources();
            if (errorCallback != null) {
                errorCallback.onError(e);
            }
        }
    }

    public void stopPreview() {
        if (device != null && previewActive) {
            device.setOneShotPreviewCallback(null);
            device.stopPreview();
        }
        previewActive = false;
    }

    /** Stops the preview and frees the camera. */
    public void releaseResources() {
        stopPreview();
        if (device != null) {
            device.release();
            device = null;
        }
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
        }
    }

    private int cameraId() {
        if (camera >= 0) {
            return camera;
        }
        int facing = camera == CAMERA_FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    private void applyParameters() {
        if (device == null) {
            return;
        }
        Camera.Parameters parameters = device.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        String focus = autoFocusEnabled ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_FIXED;
        if (focusModes != null && focusModes.contains(focus)) {
            parameters.setFocusMode(focus);
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        String flash = flashEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (flashModes != null && flashModes.contains(flash)) {
            parameters.setFlashMode(flash);
        }
        device.setParameters(parameters);
    }

    private void requestFrame() {
        if (device != null && previewActive) {
            device.setOneShotPreviewCallback((data, cam) -> {
                if (decodeThread != null) {
                    Camera.Size size = cam.getParameters().getPreviewSize();
                    new Handler(decodeThread.getLooper()).post(() -> decode(data, size.width, size.height));
                }
            });
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // This stub decodes the whole frame without rotating it. The library decodes only the
            // area under the viewfinder frame.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
        } catch (ReaderException | RuntimeException ignored) {
            // no barcode in this frame
        } finally {
            reader.reset();
        }
        if (result != null && decodeCallback != null) {
            decodeCallback.onDecoded(result);
        }
        // After each result this asks for another frame, like the library's continuous scan mode.
        // The library's default single mode stops the preview after the first successful decode.
        view.post(this::requestFrame);
    }
}
