/*
 * Drives a camera through the android.hardware.Camera API for one preview surface. start opens the
 * camera that matches cameraFacing, configures it in createCamera and begins the preview, feeding
 * frames to a DetectorProcessor when one is set. stop tears the camera down, and release also
 * frees the detector. The public request fields are read only when the camera opens, so changes
 * take effect on the next start; only setFlashMode changes a running camera. cameraLock guards the
 * camera field across start, stop and setFlashMode. previewSize is written under that lock and
 * read without it by the frame callback.
 */
package com.brinobex.presentation.mobile.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Size;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Runs the device camera for a preview surface: opens the camera of the requested facing, picks
 * the supported preview size and frame rate nearest to the requested ones, applies the focus and
 * flash modes, and starts and stops the preview.
 */
public class CameraSource {

    /**
     * Values for cameraFacing; cameraIdFor compares them with CameraInfo.facing.
     */
    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * Serialises start, stop and setFlashMode. Two starts cannot both open the camera, and
     * setFlashMode cannot reach a camera that stop is releasing.
     */
    private final Object cameraLock = new Object();

    public Context context;
    public int cameraFacing = CAMERA_FACING_BACK;
    /**
     * Target frame rate; nearestFpsRange multiplies it by 1000, so 30.0f becomes 30000.
     */
    public float requestedFps = 30.0f;
    /**
     * Target preview size, also kept as previewSize when the camera reports no supported sizes.
     */
    public int requestedPreviewWidth = 1024;
    public int requestedPreviewHeight = 768;
    /**
     * Applied in createCamera only when the camera lists the mode as supported; otherwise the
     * camera keeps its default.
     */
    public String focusMode;
    public String flashMode;
    /** Receives the preview frames while the camera runs; null shows the preview only. */
    public DetectorProcessor detectorProcessor;

    /** True between a successful start and the next stop. */
    public boolean started;

    /**
     * Non-null while the camera is open; start checks it to ignore a second call.
     */
    private Camera camera;
    private Size previewSize;

    public CameraSource(Context context) {
        this.context = context;
    }

    public boolean isRunning() {
        return started;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    /** The preview size in use, null before the camera is started. */
    public Size getPreviewSize() {
        return previewSize;
    }

    /** Opens the camera and starts its preview on the holder's surface. */
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (cameraLock) {
            // Already open: a repeated start returns without touching the surface, so a different
            // holder passed here is not used.
            if (camera != null) {
                return this;
            }
            // camera is assigned only once createCamera returns, so a failure there leaves started
            // false.
            camera = createCamera();
            camera.setPreviewDisplay(surfaceHolder);
            if (detectorProcessor != null) {
                // Set before startPreview so the first frames already reach the detector.
                camera.setPreviewCallback(detectorProcessor);
            }
            camera.startPreview();
            started = true;
        }
        return this;
    }

    /** Stops the preview and frees the camera; it may be started again. */
    public void stop() {
        synchronized (cameraLock) {
            // Cleared first, so isRunning reports false even when no camera was open.
            started = false;
            if (camera != null) {
                // The callback is removed before stopping, so no further frame is handed to the
                // detector.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                try {
                    camera.setPreviewDisplay(null);
                } catch (IOException ignored) {
                    // The surface is let go with the camera below.
                }
                // A released Camera cannot be used again; nulling the field lets a later start
                // open a new one.
                camera.release();
                camera = null;
            }
        }
    }

    /**
     * Stops the camera, then frees the detector behind detectorProcessor if one is set.
     */
    public void release() {
        stop();
        if (detectorProcessor != null) {
            detectorProcessor.release();
        }
    }

    /**
     * Hands each preview frame (NV21, the camera's default preview format) to the detector, on the
     * thread that started the camera.
     */
    public class DetectorProcessor implements Camera.PreviewCallback {
        private final g.i.a.b.t.e.b detector;

        public DetectorProcessor(g.i.a.b.t.e.b detector) {
            this.detector = detector;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Copied to a local once, so the null check and the width and height all read the same
            // size.
            Size size = previewSize;
            // Frames without data, or frames that arrive before a preview size is known, are
            // dropped.
            if (data == null || size == null) {
                return;
            }
            // The dimensions come from the preview size createCamera chose, which is the size the
            // camera captures frames at.
            detector.receiveFrame(data, size.getWidth(), size.getHeight());
        }

        public void release() {
            detector.release();
        }
    }

    /** Sets the flash mode; applied now when the camera runs and the mode is supported. */
    public boolean setFlashMode(String mode) {
        synchronized (cameraLock) {
            // Stored even when the camera is closed or the mode is unsupported, so createCamera
            // applies it on the next start if that camera supports it.
            flashMode = mode;
            if (camera != null && mode != null) {
                Camera.Parameters parameters = camera.getParameters();
                List<String> supported = parameters.getSupportedFlashModes();
                if (supported != null && supported.contains(mode)) {
                    parameters.setFlashMode(mode);
                    camera.setParameters(parameters);
                    return true;
                }
            }
            // False means the mode was not applied now: the camera is closed, the mode is null, or
            // the camera does not list it.
            return false;
        }
    }

    private Camera createCamera() throws IOException {
        // The first camera whose facing matches is used; -1 means the device has none.
        int cameraId = cameraIdFor(cameraFacing);
        if (cameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        Camera camera = Camera.open(cameraId);
        if (camera == null) {
            throw new IOException("Could not open requested camera.");
        }
        Camera.Parameters parameters = camera.getParameters();

        Camera.Size size = nearestPreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            // The camera and previewSize get the same size, and DetectorProcessor reports that
            // size with each frame.
            parameters.setPreviewSize(size.width, size.height);
            previewSize = new Size(size.width, size.height);
        } else {
            // With no list of supported sizes, the requested size is recorded but not set on the
            // camera, which keeps its own default.
            previewSize = new Size(requestedPreviewWidth, requestedPreviewHeight);
        }

        int[] fpsRange = nearestFpsRange(parameters.getSupportedPreviewFpsRange());
        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        }

        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusMode != null && focusModes != null && focusModes.contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashMode != null && flashModes != null && flashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
        }
        // All settings reach the camera in one setParameters call before it is returned.
        camera.setParameters(parameters);
        return camera;
    }

    private static int cameraIdFor(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // For example, with a back camera at index 0 and a front camera at index 1, asking for the
        // front facing returns 1.
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private Camera.Size nearestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        int minDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // The distance is the sum of the width and height differences. With 1024x768
            // requested, 1280x720 scores 256+48=304 and 960x720 scores 64+48=112, so 960x720 wins.
            int diff = Math.abs(size.width - requestedPreviewWidth) + Math.abs(size.height - requestedPreviewHeight);
            // Strict less-than keeps the earliest of equally near sizes.
            if (diff < minDiff) {
                best = size;
                minDiff = diff;
            }
        }
        return best;
    }

    /** Ranges are in frames per second times 1000. */
    private int[] nearestFpsRange(List<int[]> ranges) {
        if (ranges == null) {
            return null;
        }
        // The 30.0f default gives 30000, the same unit the ranges use.
        int desired = (int) (requestedFps * 1000.0f);
        int[] best = null;
        int minDiff = Integer.MAX_VALUE;
        for (int[] range : ranges) {
            // Both ends are compared with the target. For 30000, the range 15000-30000 scores
            // 15000 and 30000-30000 scores 0, so the fixed 30 fps range wins.
            int diff = Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            if (diff < minDiff) {
                best = range;
                minDiff = diff;
            }
        }
        return best;
    }
}
