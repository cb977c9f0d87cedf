/*
 * Draws a filled circular bullet in a paragraph's leading margin and reserves room for it plus a
 * gap.
 */
package app.ui.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public class BulletLeadingMarginSpan implements LeadingMarginSpan {

	public final int gap;
	public final float radius;

	public static Path circlePath;

	public BulletLeadingMarginSpan(int gap, float radius) {
		this.gap = gap;
		this.radius = radius;
	}

	@Override
	public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir,
			int top, int baseline, int bottom, CharSequence text, int start,
			int end, boolean first, Layout layout) {

		// Only the line where this span begins gets a bullet; wrapped lines keep the margin but
		// stay blank. The text must be Spanned or the cast throws.
		if (((Spanned) text).getSpanStart(this) == start) {
			// Saved here and restored after drawing so the text painted with this Paint keeps its
			// original style.
			Paint.Style style = paint.getStyle();
			paint.setStyle(Paint.Style.FILL);
			if (canvas.isHardwareAccelerated()) {
				// Built on the first hardware-accelerated draw, then reused by later draws.
				if (circlePath == null) {
					circlePath = new Path();
					circlePath.addCircle(0, 0, radius, Path.Direction.CW);
				}
				canvas.save();
				// The centre sits one radius into the margin: x + radius when dir is 1, x - radius
				// when dir is -1; vertically it is the line midpoint, e.g. top 0 and bottom 40
				// give 20.
				canvas.translate(x + dir * radius, (top + bottom) / 2f);
				canvas.drawPath(circlePath, paint);
				canvas.restore();
			} else {
				canvas.drawCircle(x + dir * radius, (top + bottom) / 2f, radius, paint);
			}
			paint.setStyle(style);
		}
	}

	@Override
	public int getLeadingMargin(boolean first) {
		// Diameter plus gap, truncated to int: radius 4.5 and gap 10 give 19.
		return (int) (2.0 * radius + gap);
	}
}
