/*
 * Draws one circle for each page of the pager's adapter in a centred row, filling the circle at
 * currentItem and outlining the others. setViewPager reads the pager's current page only once.
 * Nothing here listens to the pager, so the owner must call setCurrentItem whenever the page
 * changes or the filled circle stays where it was.
 */
package harry.libs.viewpager.autoscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of circles, one per page of the pager, with the current page's circle filled.
 */
public class CirclePageIndicator extends View {
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    ViewPager viewPager;
    int currentItem;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill colour for the current page; the outline paint with a 2 px stroke draws every other
        // page.
        fillPaint.setColor(0xFFFFC107);
        strokePaint.setColor(0xFF757575);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        currentItem = viewPager.getCurrentItem();
        invalidate();
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a pager that has an adapter is set.
        if (viewPager == null || viewPager.getAdapter() == null)
            return;
        int count = viewPager.getAdapter().getCount();
        // The radius is a quarter of the view's height, so each circle is half as tall as the
        // view.
        float radius = getHeight() / 4f;
        // Circles 3 radii apart, centred as a row.
        float x = (getWidth() - (count - 1) * radius * 3) / 2;
        // Centres are 3 radii apart. Example: width 200, height 40 and 3 pages give radius 10 and
        // step 30; the first centre is (200 - 60) / 2 = 70, so the centres fall at 70, 100 and
        // 130.
        for (int i = 0; i < count; i++, x += radius * 3)
            canvas.drawCircle(x, getHeight() / 2f, radius, i == currentItem ? fillPaint : strokePaint);
    }
}
