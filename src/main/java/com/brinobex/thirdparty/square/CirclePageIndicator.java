/*
 * The view registers itself as the pager's page-change listener. onPageSelected stores the new
 * index and redraws, while onMeasure and onDraw read the page count from the pager's adapter each
 * time. The circle size is fixed at construction from the screen density; only the two colours can
 * change later, and each colour setter redraws at once. setViewPager must be called with a pager
 * before setCurrentItem, which otherwise throws.
 */
package com.brinobex.thirdparty.square;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of circles under a ViewPager, one per page. The circles of the other pages are drawn in
 * the page colour and the circle of the current page in the fill colour.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    /**
     * Anti-aliased solid fill for the circles of every page except the current one.
     */
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius in pixels is fixed at construction as 4 dp, which is 8 px at density 2 and 12 px
     * at density 3.
     */
    private final float radius;
    private ViewPager viewPager;
    /**
     * Not checked against the page count, so an index outside it leaves every circle in the page
     * colour.
     */
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * context.getResources().getDisplayMetrics().density;
        // Both paints start with fixed colours, which the colour setters replace.
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(0x80FFFFFF);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFFFFF);
    }

    public int getPageColor() {
        return pagePaint.getColor();
    }

    public void setPageColor(int pageColor) {
        pagePaint.setColor(pageColor);
        invalidate();
    }

    public int getFillColor() {
        return fillPaint.getColor();
    }

    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Follows the pages of the given pager; the pager must have its adapter set. */
    public void setViewPager(ViewPager pager) {
        // Binding the same pager again returns early, so its current item is not read again.
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            // Removing the listener stops the old pager from calling this view after a switch.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        // A null pager only unbinds: currentPage keeps its last value, and getCount then returns
        // 0, so nothing is drawn.
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            // Starts from the pager's current page, since onPageSelected reports only later
            // changes.
            currentPage = pager.getCurrentItem();
        }
        // The page count may have changed, which changes the measured width, so a layout pass is
        // requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        // Set directly so that the redraw below already shows the requested item.
        currentPage = item;
        invalidate();
    }

    /**
     * Read fresh on every measure and draw: it is 0 without a pager or without an adapter.
     */
    private int getCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // The width is count circles of 2r plus count - 1 gaps of r, plus padding. With r = 8 and
        // 3 pages that is 48 + 16 + 1 = 65 px before padding; with 0 pages, Math.max keeps the gap
        // term at 0. The int cast truncates, and the added 1 keeps the result from falling below
        // the float sum.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius
                + Math.max(0, count - 1) * radius + 1);
        // The height is one diameter plus padding, whatever the count: 17 px when r = 8.
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        // resolveSize uses this size when the spec is UNSPECIFIED, caps it when AT_MOST, and takes
        // the parent's size when EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Circles are 2 * radius wide with a gap of one radius, centred in the view.
        float distance = 3 * radius;
        // The distance from the first centre to the last, for example 48 px for 3 pages at r = 8.
        float rowWidth = (count - 1) * distance;
        // The first centre sits half the row to the left of the padded middle. With a 200 px
        // content area and no padding, 100 - 24 = 76, giving centres at 76, 100 and 124.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f - rowWidth / 2f;
        // Circles are centred vertically in the padded area, so extra height from an EXACTLY spec
        // only adds space above and below them.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * distance, centerY, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }

    /**
     * Scroll progress is ignored, so the fill jumps to a page when it is selected instead of
     * sliding with the drag.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only a redraw is needed here, since the circle count and size are unchanged.
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
