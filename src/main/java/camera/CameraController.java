/*
 * Opens the device camera, picks a preview size and zoom from its parameter strings, and starts or
 * stops the preview. On the first open, startPreview reads the screen size and the camera's listed
 * sizes into the shared CameraConfig; each open then applies the stored size plus flash and zoom
 * settings. The camera and the previewing flag persist between calls, so stopPreview only stops
 * the preview and a later startPreview restarts it without reopening.
 */
package camera;

import android.app.Application;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;

public final class CameraController {

    /**
     * An unparsable SDK string leaves 10000 here, so such a build never matches the SDK 3 check
     * below.
     */
    public static final int sdkInt;
    public final AutoFocusHandler autoFocusCallback;
    public final CameraConfig config;
    /**
     * True on SDK 4 and later; when false, the preview callback is cleared by hand before stopping
     * and on each frame.
     */
    public final boolean sdkAboveThree;
    public final PreviewCallbackHandler previewCallback;
    /**
     * Set before the size detection and never reset, so screen and preview sizes are measured only
     * once per controller even when the camera is reopened.
     */
    public boolean configured;
    public Camera camera;
    /**
     * True between a started and a stopped preview; it keeps both calls from repeating their
     * camera calls.
     */
    public boolean previewing;
    public static CameraController instance = null;

    static {
        int sdkVersion = 10000;
        try {
            sdkVersion = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException nfe) {
            // not a number: keep the default
        }
        sdkInt = sdkVersion;
    }

    public CameraController(Application application) {
        config = new CameraConfig(application);
        sdkAboveThree = (Integer.parseInt(Build.VERSION.SDK) > 3);
        previewCallback = new PreviewCallbackHandler(config, sdkAboveThree);
        autoFocusCallback = new AutoFocusHandler();
    }

    /**
     * Skips opening and setup if a camera is already open, and only restarts a stopped preview.
     * Parameters are read again from each newly opened
     * camera, so size, flash and zoom are set on every open.
     */
    public final void startPreview(SurfaceHolder holder) throws IOException {
        // Open and configure only when no camera is held; Camera.open returns null when the device
        // has no back-facing camera, which becomes an IOException.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException();
            }
            // Stays false until setParameters succeeds; on any exception the finally block
            // releases and drops the camera, so the next call opens it afresh instead of reusing a
            // half-set one.
            boolean ready = false;
            try {
            camera.setPreviewDisplay(holder);

            if (!configured) {
                configured = true;
                Camera.Parameters parameters = camera.getParameters();
                config.previewFormat = parameters.getPreviewFormat();
                config.previewFormatName = parameters.get("preview-format");
                Log.d("OooO0O0", "Default preview format: " + config.previewFormat + "/" + config.previewFormatName);
                Display display = ((WindowManager) config.context.getSystemService("window")).getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                config.screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
                // use the longer screen side as width
                Point landscapeResolution = new Point();
                landscapeResolution.x = config.screenResolution.x;
                landscapeResolution.y = config.screenResolution.y;
                // Example: a portrait 1080x2340 screen gives 2340x1080.
                if (config.screenResolution.x < config.screenResolution.y) {
                    landscapeResolution.x = config.screenResolution.y;
                    landscapeResolution.y = config.screenResolution.x;
                }
                Log.d("OooO0O0", "Screen resolution: " + config.screenResolution);
                String previewSizeValues = parameters.get("preview-size-values");
                if (previewSizeValues == null) {
                    previewSizeValues = parameters.get("preview-size-value");
                }
                Point bestPreviewSize = null;
                if (previewSizeValues != null) {
                    Log.d("OooO0O0", "preview-size-values parameter: ".concat(previewSizeValues));
                    // Picks the listed size with the smallest summed width and height distance
                    // from the landscape screen, stopping at an exact match; entries without 'x'
                    // or with non-numbers are skipped, and ties keep the earlier entry. Example,
                    // screen 1280x720 and "800x480,1920x1080": distances 720 and 1000, so 800x480
                    // wins.
                    int smallestDiff = Integer.MAX_VALUE;
                    int bestX = 0;
                    int bestY = 0;
                    for (String sizeValue : CameraConfig.commaPattern.split(previewSizeValues)) {
                        String size = sizeValue.trim();
                        int separator = size.indexOf('x');
                        if (separator < 0) {
                            Log.w("OooO0O0", "Bad preview-size: ".concat(size));
                            continue;
                        }
                        int width;
                        int height;
                        try {
                            width = Integer.parseInt(size.substring(0, separator));
                            height = Integer.parseInt(size.substring(separator + 1));
                        } catch (NumberFormatException e) {
                            Log.w("OooO0O0", "Bad preview-size: ".concat(size));
                            continue;
                        }
                        int diff = Math.abs(width - landscapeResolution.x) + Math.abs(height - landscapeResolution.y);
                        if (diff == 0) {
                            bestX = width;
                            bestY = height;
                            break;
                        }
                        if (diff < smallestDiff) {
                            bestX = width;
                            bestY = height;
                            smallestDiff = diff;
                        }
                    }
                    // Zero means no entry parsed, so the screen fallback applies: 2340x1080
                    // becomes 2336x1080, since shifting right then left by 3 clears the low three
                    // bits.
                    if (bestX > 0 && bestY > 0) {
                        bestPreviewSize = new Point(bestX, bestY);
                    }
                }
                // fall back to the screen size rounded down to a multiple of 8
                config.previewSize = bestPreviewSize == null
                        ? new Point(landscapeResolution.x >> 3 << 3, landscapeResolution.y >> 3 << 3)
                        : bestPreviewSize;
                Log.d("OooO0O0", "Camera resolution: " + config.screenResolution);
            }

            Camera.Parameters parameters = camera.getParameters();
            Log.d("OooO0O0", "Setting preview size: " + config.previewSize);
            parameters.setPreviewSize(config.previewSize.x, config.previewSize.y);
            // the Behold II on SDK 3 takes a different flash value
            if (Build.MODEL.contains("Behold II") && sdkInt == 3) {
                parameters.set("flash-value", 1);
            } else {
                parameters.set("flash-value", 2);
            }
            parameters.set("flash-mode", "off");

            String zoomSupported = parameters.get("zoom-supported");
            // Zoom is set when the zoom-supported key is absent or reads true; any other value
            // skips the whole zoom block.
            if (zoomSupported == null || Boolean.parseBoolean(zoomSupported)) {
                // zoom values are kept in tenths
                String maxZoom = parameters.get("max-zoom");
                // 27 tenths means 2.7; max-zoom is a decimal, so "2.0" caps it at 20, while
                // taking-picture-zoom-max is read as an integer already in tenths.
                int tenDesiredZoom = 27;
                if (maxZoom != null) {
                    try {
                        int tenMaxZoom = (int) (Double.parseDouble(maxZoom) * 10.0);
                        if (tenDesiredZoom > tenMaxZoom) {
                            tenDesiredZoom = tenMaxZoom;
                        }
                    } catch (NumberFormatException e) {
                        Log.w("OooO0O0", "Bad max-zoom: ".concat(maxZoom));
                    }
                }
                String takingPictureZoomMax = parameters.get("taking-picture-zoom-max");
                if (takingPictureZoomMax != null) {
                    try {
                        int tenMaxZoom = Integer.parseInt(takingPictureZoomMax);
                        if (tenDesiredZoom > tenMaxZoom) {
                            tenDesiredZoom = tenMaxZoom;
                        }
                    } catch (NumberFormatException e) {
                        Log.w("OooO0O0", "Bad taking-picture-zoom-max: ".concat(takingPictureZoomMax));
                    }
                }
                String motZoomValues = parameters.get("mot-zoom-values");
                // Replaces the desired zoom with the nearest listed value; the best starts at 0,
                // so a value must beat that distance. Example: desired 27 and "1.0,2.0,3.0" give
                // 10, 20, then 30 at distance 3, so 30 is used.
                motZoom:
                {
                    if (motZoomValues != null) {
                        int tenBestValue = 0;
                        for (String zoomValue : CameraConfig.commaPattern.split(motZoomValues)) {
                            String trimmedValue = zoomValue.trim();
                            double value;
                            try {
                                value = Double.parseDouble(trimmedValue);
                            } catch (NumberFormatException e) {
                                // keep the desired zoom when a value is unreadable
                                break motZoom;
                            }
                            int tenValue = (int) (value * 10.0);
                            if (Math.abs(tenDesiredZoom - tenValue) < Math.abs(tenDesiredZoom - tenBestValue)) {
                                tenBestValue = tenValue;
                            }
                        }
                        tenDesiredZoom = tenBestValue;
                    }
                }
                String motZoomStep = parameters.get("mot-zoom-step");
                if (motZoomStep != null) {
                    try {
                        int tenZoomStep = (int) (Double.parseDouble(motZoomStep.trim()) * 10.0);
                        // Rounds down to a multiple of the step, e.g. "0.5" is 5 tenths and 27
                        // becomes 25; steps of 1 tenth or less, including 0, are ignored, which
                        // also keeps the modulo off zero.
                        if (tenZoomStep > 1) {
                            tenDesiredZoom -= tenDesiredZoom % tenZoomStep;
                        }
                    } catch (NumberFormatException e) {
                        // unreadable step: keep the zoom as it is
                    }
                }
                // Written as a decimal, 25 becoming "2.5", and only when the camera listed
                // max-zoom or mot-zoom-values.
                if (maxZoom != null || motZoomValues != null) {
                    parameters.set("zoom", String.valueOf(tenDesiredZoom / 10.0));
                }
                if (takingPictureZoomMax != null) {
                    parameters.set("taking-picture-zoom", tenDesiredZoom);
                }
            }
            camera.setParameters(parameters);
            ready = true;
            } finally {
                if (!ready) {
                    camera.release();
                    camera = null;
                }
            }

            // Runs only after a new camera was opened and set up; when FlashlightManager holds a
            // hardware service its stored method is invoked with true, and any failure is printed
            // and ignored so the preview still starts.
            Object hardwareService = FlashlightManager.hardwareService;
            if (hardwareService != null) {
                try {
                    FlashlightManager.invoke(hardwareService, FlashlightManager.setFlashEnabledMethod, Boolean.TRUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached on every call; an already running preview is not started again.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    /**
     * Stops only a running preview and keeps the camera open, so the next startPreview skips
     * opening and setup and just restarts the preview.
     */
    public final void stopPreview() {
        if (camera != null && previewing) {
            if (!sdkAboveThree) {
                camera.setPreviewCallback(null);
            }
            camera.stopPreview();
            previewing = false;
        }
    }

}
