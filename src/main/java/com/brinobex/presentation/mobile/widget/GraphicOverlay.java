/*
 * One lock guards the graphic set and the preview size and facing. add, remove, clear and
 * setCameraInfo change them under the lock and then call postInvalidate, so they can be called
 * from a detector thread. onDraw takes the same lock, recomputes the scale factors from the view
 * and preview sizes, and draws every graphic while still holding it. The translate methods a
 * graphic calls from draw therefore see the factors of that very frame; outside draw, they see the
 * factors of the last frame drawn.
 */
package com.brinobex.presentation.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A view drawn over the camera preview that renders a set of graphics, one per detected item.
 * The graphics give their positions in the coordinates of the camera preview; the overlay scales
 * them to its own size (and mirrors them for the front camera) from the preview size and facing
 * set by {@link #setCameraInfo(int, int, int)}.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {

    private final Object lock = new Object();
    private int previewWidth;
    /**
     * Stays 1 until a frame is drawn after setCameraInfo has given a non-zero preview size.
     */
    private float widthScaleFactor = 1.0f;
    private int previewHeight;
    private float heightScaleFactor = 1.0f;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Draw order follows hash order, and adding a graphic that is already present changes nothing.
     */
    private final Set<T> graphics = new HashSet<>();

    /**
     * One item drawn on the overlay. {@link #draw(Canvas)} draws it; the translate methods map
     * preview coordinates to view coordinates.
     */
    public abstract static class Graphic {
        /**
         * The graphic reads the overlay's private fields directly, as a nested class may.
         */
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /** A horizontal length in preview coordinates, in view pixels. */
        public float scaleX(float horizontal) {
            return horizontal * overlay.widthScaleFactor;
        }

        /** A vertical length in preview coordinates, in view pixels. */
        public float scaleY(float vertical) {
            return vertical * overlay.heightScaleFactor;
        }

        /** An x of the preview in view coordinates, mirrored for the front camera. */
        public float translateX(float x) {
            // Example: a 1080-pixel-wide view with a preview width of 720 gives a factor of 1.5. x
            // 100 then maps to 150 for the back camera and to 1080 - 150 = 930 for the front one.
            if (overlay.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return overlay.getWidth() - scaleX(x);
            } else {
                return scaleX(x);
            }
        }

        /** A y of the preview in view coordinates. */
        public float translateY(float y) {
            return scaleY(y);
        }

        /** A rectangle of the preview in view coordinates. */
        public RectF translateRect(RectF inputRect) {
            RectF returnRect = new RectF();
            returnRect.left = translateX(inputRect.left);
            returnRect.top = translateY(inputRect.top);
            returnRect.right = translateX(inputRect.right);
            returnRect.bottom = translateY(inputRect.bottom);
            // Mirroring flips left and right: a box from 100 to 200 becomes 930 to 780, and the
            // swap restores left < right as 780 to 930.
            if (returnRect.left > returnRect.right) {
                float left = returnRect.left;
                returnRect.left = returnRect.right;
                returnRect.right = left;
            }
            return returnRect;
        }

        /**
         * Lets a graphic request a redraw from any thread after it changes its own data.
         */
        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context) {
        super(context);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Removes every graphic. */
    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    /** The preview size and camera facing that the graphics' coordinates refer to. */
    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // Before setCameraInfo, or with a zero size, the old factors are kept rather than
            // dividing by zero.
            if (previewWidth != 0 && previewHeight != 0) {
                widthScaleFactor = (float) getWidth() / (float) previewWidth;
                heightScaleFactor = (float) getHeight() / (float) previewHeight;
            }
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
