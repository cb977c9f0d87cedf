/*
 * Draws a check box's button drawable placed by the view's gravity instead of at the default start
 * edge. The drawable is read by reflection from a superclass field, bounded in onDraw from its
 * intrinsic size and the view size, and drawn with any scroll offset undone. When reflection
 * fails, onDraw draws nothing.
 */
package com.brinobex.presentation.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import java.lang.reflect.Field;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CenteredCheckBox extends AppCompatCheckBox {

    public CenteredCheckBox(Context context) {
        super(context);
    }

    public CenteredCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteredCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("SameParameterValue")
    private Field getField(Class<?> aClass, String fieldName) throws NoSuchFieldException {
        Class<?> klass = aClass;
        while (true) {
            try {
                Field field = klass.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                klass = klass.getSuperclass();
                if (klass == null) {
                    throw new NoSuchFieldException();
                }
            }
        }
    }

    /**
     * Returns the button drawable held in the "mButtonDrawable" field of an ancestor, or null
     * after printing the stack trace if the field is missing or unreadable.
     */
    private Drawable getSupportButtonDrawable() {
        try {
            Field fld = getField(CenteredCheckBox.class, "mButtonDrawable");
            return (Drawable) fld.get(this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true if the current layout direction is right-to-left
     *
     * @return true if the layout direction is right-to-left
     */
    public boolean isLayoutRtl() {
        return (getLayoutDirection() == LAYOUT_DIRECTION_RTL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable buttonDrawable = getSupportButtonDrawable();
        if (buttonDrawable != null) {
            // Only the vertical and horizontal gravity bits are kept, so each axis is matched on
            // its own against CENTER or BOTTOM.
            final int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            final int horizontalGravity = getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
            final int height = buttonDrawable.getIntrinsicHeight();
            final int width = buttonDrawable.getIntrinsicWidth();

            int top = 0;
            // Any vertical gravity other than center or bottom keeps the drawable at the top. For
            // example, with a view height of 48 and a drawable height of 32, center gives top 8
            // and bottom 40, and bottom gives top 16.
            if (verticalGravity != Gravity.CENTER_VERTICAL) {
                if (verticalGravity == Gravity.BOTTOM) {
                    top = this.getHeight() - height;
                }
            } else {
                top = (this.getHeight() - height) / 2;
            }

            final int bottom = top + height;
            int left = 0;
            int right = width;

            // Without horizontal centering the drawable sits at the left edge, or at the right
            // edge in right-to-left layouts. Centered, a view 100 wide with a 32-wide drawable
            // gives left 34 and right 66.
            if (horizontalGravity != Gravity.CENTER_HORIZONTAL) {
                if (isLayoutRtl()) {
                    left = this.getWidth() - width;
                }
                if (isLayoutRtl()) {
                    right = this.getWidth();
                }

            } else {
                left = (this.getWidth() - width) / 2;
                right = left + width;
            }

            buttonDrawable.setBounds(left, top, right, bottom);

            Drawable background = this.getBackground();
            if (background != null) {
                // The background ripple's hotspot is bounded to the same rectangle, so touch
                // feedback follows the moved drawable.
                background.setHotspotBounds(left, top, right, bottom);
            }
        }

        if (buttonDrawable != null) {
            final int scrollX = this.getScrollX();
            final int scrollY = this.getScrollY();
            // The canvas is shifted by the scroll offset and then shifted back, so the drawable
            // stays fixed in the view while its content scrolls and later drawing is unaffected.
            if (scrollX == 0 && scrollY == 0) {
                buttonDrawable.draw(canvas);
            } else {
                canvas.translate(scrollX, scrollY);
                buttonDrawable.draw(canvas);
                canvas.translate(-scrollX, -scrollY);
            }
        }
    }
}
