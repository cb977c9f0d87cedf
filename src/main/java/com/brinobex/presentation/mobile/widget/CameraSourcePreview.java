/*
 * Starting needs two conditions that can arrive in either order: start sets startRequested, and
 * the surface callback sets surfaceAvailable. startIfReady is tried from start, surfaceCreated and
 * onLayout, and the first call that finds both conditions true starts the camera on the surface
 * once and clears the request. onLayout sizes the surface child so the preview covers the whole
 * view and is centred. stop only stops the source, while release also frees it and drops the
 * reference, so start must be given a source again afterwards.
 */
package com.brinobex.presentation.mobile.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.brinobex.presentation.mobile.camera.CameraSource;

import java.io.IOException;

/**
 * Shows the preview of a camera source in a surface, scaled to fill this view, and tells the
 * overlay above it the preview size and facing so that its graphics line up.
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView surfaceView;
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;

    public CameraSourcePreview(Context context) {
        this(context, null);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /** Starts the source once the surface exists; a null source stops the preview. */
    public void start(CameraSource cameraSource) throws IOException {
        // A null source first stops the current one while it is still referenced; then the
        // reference is cleared and nothing is requested.
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (this.cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    /**
     * The overlay is stored before starting so that startIfReady can pass it the preview size.
     */
    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        this.overlay = overlay;
        start(cameraSource);
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                Size size = cameraSource.getPreviewSize();
                // Example: a 1280x720 preview gives min 720 and max 1280, so the overlay is told
                // 720x1280 in portrait and 1280x720 in landscape.
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                // In portrait the preview's long side runs along the view's height.
                if (isPortraitMode()) {
                    overlay.setCameraInfo(min, max, cameraSource.getCameraFacing());
                } else {
                    overlay.setCameraInfo(max, min, cameraSource.getCameraFacing());
                }
                // Graphics placed for an earlier preview size are removed.
                overlay.clear();
            }
            // The request is cleared only after a successful start. When cameraSource.start throws
            // during start(), the exception reaches the caller with the request still set, so a
            // later surfaceCreated or onLayout retries. Those two callbacks clear the request
            // themselves on failure.
            startRequested = false;
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException | RuntimeException e) {
                // The camera could not be opened; the preview stays empty.
                startRequested = false;
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A 320x240 shape sets the aspect ratio until a source reports a preview size; the code
        // allows getPreviewSize to give null.
        int previewWidth = 320;
        int previewHeight = 240;
        if (cameraSource != null) {
            Size size = cameraSource.getPreviewSize();
            if (size != null) {
                previewWidth = size.getWidth();
                previewHeight = size.getHeight();
            }
        }
        // The camera's sizes are given in landscape; swap them in portrait.
        if (isPortraitMode()) {
            int tmp = previewWidth;
            previewWidth = previewHeight;
            previewHeight = tmp;
        }

        final int viewWidth = right - left;
        final int viewHeight = bottom - top;

        // Scale to fill the view, keeping the preview's aspect ratio; the overflow is cut off.
        float widthRatio = (float) viewWidth / (float) previewWidth;
        float heightRatio = (float) viewHeight / (float) previewHeight;
        int childWidth;
        int childHeight;
        // Example: a 1080x2160 portrait view with a 1280x720 preview (swapped to 720x1280) gives
        // widthRatio 1.5 and heightRatio 1.6875. The height ratio wins, so the child is (int)(720
        // * 1.6875) = 1215 wide and 2160 high.
        if (widthRatio > heightRatio) {
            childWidth = viewWidth;
            childHeight = (int) ((float) previewHeight * widthRatio);
        } else {
            childWidth = (int) ((float) previewWidth * heightRatio);
            childHeight = viewHeight;
        }
        // Half the overflow is pushed off each side to centre the child. With the example above,
        // xOffset is (1215 - 1080) / 2 = 67 and the child spans -67 to 1148.
        int xOffset = (childWidth - viewWidth) / 2;
        int yOffset = (childHeight - viewHeight) / 2;
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(-xOffset, -yOffset, childWidth - xOffset, childHeight - yOffset);
        }

        // A layout pass may be the moment both conditions first hold; a failure here drops the
        // request, as in surfaceCreated.
        try {
            startIfReady();
        } catch (IOException | RuntimeException e) {
            startRequested = false;
        }
    }

    private boolean isPortraitMode() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
