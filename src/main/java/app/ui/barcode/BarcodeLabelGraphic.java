/*
 * Paints a recognised block on the overlay: a rectangle over its bounds, then each line's value
 * with its baseline at that line's translated bottom-left corner. The block is fixed at
 * construction. Its per-line list is built lazily on the block itself and reused by later draws.
 */
package app.ui.barcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.brinobex.presentation.mobile.widget.GraphicOverlay;

import g.i.a.b.j.n.f;

import java.util.ArrayList;
import java.util.List;

/** Graphic instance for rendering a detected text block's position and lines in an overlay view. */
public class BarcodeLabelGraphic extends GraphicOverlay.Graphic {

    public final g.i.a.b.t.g.c barcode;

    /**
     * These paints are static and shared by every instance. The first constructor call creates
     * them and later calls reuse them, so changing a colour here affects all labels.
     */
    public static Paint rectPaint;
    public static Paint textPaint;

    public BarcodeLabelGraphic(GraphicOverlay overlay, g.i.a.b.t.g.c barcode) {
        super(overlay);
        this.barcode = barcode;
        if (rectPaint == null) {
            rectPaint = new Paint();
            rectPaint.setColor(Color.WHITE);
        }
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(84.0f);
        }

        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (barcode == null) {
            return;
        }

        RectF rectF = new RectF(barcode.a());
        // Draws the bounding box around the text block.
        RectF rect = translateRect(rectF);

        canvas.drawRect(rect, rectPaint);

        // Collects the block's lines, creating the line list only once.
        g.i.a.b.t.g.c textBlock = barcode;
        List<g.i.a.b.t.g.a> labels;
        // An empty line array yields an empty list without touching the cached field.
        if (textBlock.a.length == 0) {
            labels = new ArrayList<>(0);
        } else {
            if (textBlock.c == null) {
                // The list is sized to the line count and each line is wrapped once. The cached
                // list is written back to the block object, so any other holder of that block sees
                // the same list.
                textBlock.c = new ArrayList<>(textBlock.a.length);
                for (f line : textBlock.a) {
                    textBlock.c.add(new g.i.a.b.t.g.a(line));
                }
            }
            labels = textBlock.c;
        }
        for (g.i.a.b.t.g.b label : labels) {
            float left = translateX(label.a().left);
            float bottom = translateY(label.a().bottom);

            canvas.drawText(label.getValue(), left, bottom, textPaint);
        }
    }
}
