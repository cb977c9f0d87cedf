/*
 * Margins are converted from dp to pixels once, in the constructor. They are public, so a new
 * value takes effect at the next draw. onDraw rebuilds its path from scanArea on every draw, so
 * the clear band always follows the view's current size and margins.
 */
package com.brinobex.presentation.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the camera preview except for the scan area, a band across the middle of the view that is
 * left clear and framed by a white border. The band has the geometry of the barcode processor's
 * scan rectangle: from margin * 2 above the centre line to margin below it, and horizontalMargin
 * in from each side.
 */
public class TransparentAreaBannerBorderWhiteOverlayView extends View {

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    private final RectF area = new RectF();

    public int margin;
    public int horizontalMargin;

    public TransparentAreaBannerBorderWhiteOverlayView(Context context) {
        this(context, null);
    }

    public TransparentAreaBannerBorderWhiteOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Example: at density 2.75, margin is round(110) = 110 pixels and horizontalMargin is
        // round(66) = 66 pixels.
        margin = Math.round(40 * density);
        horizontalMargin = Math.round(24 * density);
        dimPaint.setColor(Color.argb(0x99, 0, 0, 0));
        dimPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    /** The clear area in view coordinates. */
    public RectF scanArea() {
        // Example: a 1080x1920 view with those margins gives left 66, top 960 - 220 = 740, right
        // 1014 and bottom 1070. The same RectF instance is returned on every call, so a caller who
        // keeps it sees it change on the next call.
        area.set(horizontalMargin, getHeight() / 2 - margin * 2,
                getWidth() - horizontalMargin, getHeight() / 2 + margin);
        return area;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF clear = scanArea();
        dimPath.reset();
        // Under even-odd filling, the inner rectangle inside the outer one becomes a hole, so only
        // the area around the band is dimmed.
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dimPath.addRect(clear, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        // The border is drawn after the dimming, so it stays on top along the band's edges.
        canvas.drawRect(clear, borderPaint);
    }
}
