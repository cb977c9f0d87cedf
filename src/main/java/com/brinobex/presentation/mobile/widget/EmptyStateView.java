/*
 * Each constructor switches the scale type to MATRIX. setFrame then rebuilds the image matrix
 * every time the view's frame is set.
 */
package com.brinobex.presentation.mobile.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that centers its drawable horizontally and aligns it to the bottom of the view.
 */

public final class EmptyStateView extends AppCompatImageView {

    public EmptyStateView(Context context) {
        super(context);
        this.postInit();
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.postInit();
    }

    public EmptyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.postInit();
    }

    /**
     * With MATRIX scale type, the matrix passed to setImageMatrix is applied as given.
     */
    private void postInit() {
        ImageView.ScaleType scale_type = ImageView.ScaleType.MATRIX;
        this.setScaleType(scale_type);
    }

    @Override
    public boolean setFrame(int left, int top, int right, int bottom) {
        // Horizontal padding is subtracted from the width, but the height is the full frame
        // height.
        int availableWidth = right - left - this.getPaddingLeft() - this.getPaddingRight();
        int availableHeight = bottom - top;
        if (this.getDrawable() != null) {
            Drawable drawable = this.getDrawable();
            int contentWidth = drawable.getIntrinsicWidth();
            Drawable heightDrawable = this.getDrawable();
            int contentHeight = heightDrawable.getIntrinsicHeight();
            Matrix matrix = new Matrix();
            // For example, with a frame of 300 by 400, padding of 16 on each side and a drawable
            // of 100 by 150, the translation is round(268 - 100) * 0.5 = 84 across and 400 - 150 =
            // 250 down. A drawable taller than the frame is not moved down.
            int translateY = contentHeight < availableHeight ? availableHeight - contentHeight : 0;
            matrix.setTranslate(Math.round((float) (availableWidth - contentWidth) * 0.5F), translateY);
            this.setImageMatrix(matrix);
        }

        // The matrix is built before the superclass stores the new frame. With no drawable, the
        // previous matrix is left in place.
        return super.setFrame(left, top, right, bottom);
    }

}
