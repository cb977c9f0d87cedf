/*
 * Draws an outline around one detected item on a GraphicOverlay. A tracker stores the latest
 * detection in the volatile barcode field and asks for a redraw. draw then reads that field once,
 * takes the smallest and largest coordinates of its corner points, passes each edge through the
 * overlay's translate methods and strokes the resulting rectangle. Until barcode is set, draw
 * paints nothing.
 */
package app.ui.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.core.content.ContextCompat;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.GraphicOverlay;

/**
 * Graphic instance for outlining a detected barcode within an associated graphic overlay view.
 */
public class BarcodeGraphic extends GraphicOverlay.Graphic {

    /**
     * Written from the tracker's update callback and read in draw. It is volatile so the drawing
     * thread sees the latest assignment.
     */
    public volatile g.i.a.b.t.e.a barcode;
    public final Paint paint;

    public BarcodeGraphic(GraphicOverlay overlay) {
        super(overlay);

        Context context = overlay.getContext();
        int color = ContextCompat.getColor(context, R.color.newmotion_text_highlight_color);

        paint = new Paint();
        paint.setColor(color);
        // The stroke style outlines the box instead of filling it. The width comes from a
        // dimension resource that is already in pixels.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.barcode_stroke_width));
    }

    /**
     * Draws the bounding box of the barcode's corner points on the supplied canvas.
     */
    @Override
    public void draw(Canvas canvas) {

        // Read once into a local so that a concurrent assignment cannot swap the object between
        // the null check and the corner loop.
        g.i.a.b.t.e.a thisBarcode = barcode;

        if (thisBarcode == null) {
            return;
        }

        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;

        // Example: corners (10,20), (50,22), (48,60) and (12,58) give minX 10, minY 20, maxX 50
        // and maxY 60, so the rectangle is (10, 20, 50, 60).
        for (int i = 0; i < thisBarcode.e.length; i++) {
            Point corner = thisBarcode.e[i];

            minX = Math.min(minX, corner.x);
            maxX = Math.max(maxX, corner.x);
            minY = Math.min(minY, corner.y);
            maxY = Math.max(maxY, corner.y);
        }

        Rect rect = new Rect(minX, minY, maxX, maxY);

        RectF translatedRectF = new RectF(rect);
        translatedRectF.left = translateX(translatedRectF.left);
        translatedRectF.top = translateY(translatedRectF.top);
        translatedRectF.right = translateX(translatedRectF.right);
        translatedRectF.bottom = translateY(translatedRectF.bottom);

        // Renders the barcode at the given layout location.
        canvas.drawRect(translatedRectF, paint);
    }
}
