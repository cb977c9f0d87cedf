/*
 * Renders a run of text with one extra space after it, and reports a width that includes that
 * space so the layout reserves room for it.
 */
package app.main.ui.common.formatting;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * A span that draws its text followed by a space.
 */
public class TrailingSpaceSpan extends ReplacementSpan {

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
            int top, int y, int bottom, Paint paint) {
        // Only the start to end slice is drawn, at x on baseline y, with the space appended.
        canvas.drawText(text.subSequence(start, end) + " ", x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fontMetricsInt) {
        // The width is the space plus the slice, truncated to int; it must match what draw()
        // renders or the text after the span would overlap or leave a gap.
        float totalPadding = paint.measureText(" ", 0, 1);
        return (int) (totalPadding + paint.measureText(text, start, end));
    }
}
