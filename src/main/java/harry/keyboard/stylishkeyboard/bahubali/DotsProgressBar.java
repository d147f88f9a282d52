/*
 * Draws a centred horizontal row of dotsCount circles, the one at index activeDot in white and the
 * rest in translucent black. Every constructor and each attach to a window call startAnimation,
 * which posts animationTask, a DotsAnimator holding this view, on handler; detaching removes it.
 * activeDot, dotsCount and animationStep are package-visible, open to that animator.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DotsProgressBar extends View {
    private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dotRadius;
    private int viewWidth;
    private int viewHeight;
    /**
     * With no Looper given, it posts to the thread that creates the view.
     */
    Handler handler = new Handler();
    int activeDot = 0;
    private int dotSpacing = 4;
    int dotsCount = 5;
    int animationStep = 1;

    Runnable animationTask = new DotsAnimator(this);

    public DotsProgressBar(Context context) {
        super(context);
        initPaints(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    private void initPaints(Context context) {
        this.dotRadius = 10.0F;
        this.activePaint.setStyle(Paint.Style.FILL);
        this.activePaint.setColor(Color.WHITE);
        this.inactivePaint.setStyle(Paint.Style.FILL);
        this.inactivePaint.setColor(0x99000000);
        startAnimation();
    }

    public void startAnimation() {
        // -1 matches no index in onDraw, so every dot is drawn inactive until activeDot changes.
        this.activeDot = -1;
        // Removing first keeps only one pending copy when startAnimation runs twice, as it does
        // from the constructor and again on attach.
        this.handler.removeCallbacks(this.animationTask);
        this.handler.post(this.animationTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-posting animation, so a view that is gone is not kept alive by it.
        this.handler.removeCallbacks(this.animationTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centers the row horizontally. With width 200, 5 dots, radius 10 and spacing 4, the row
        // starts at (200 - 100 - 16) / 2 = 42, so the first center is 42 + 10 = 52.
        float dotCenterX = (this.viewWidth - this.dotsCount * this.dotRadius * 2.0F - (this.dotsCount - 1) * this.dotSpacing) / 2.0F + this.dotRadius;
        float dotCenterY = this.viewHeight / 2;
        for (int i = 0; i < this.dotsCount; i++) {
            if (i == this.activeDot)
                canvas.drawCircle(dotCenterX, dotCenterY, this.dotRadius, this.activePaint);
            else
                canvas.drawCircle(dotCenterX, dotCenterY, this.dotRadius, this.inactivePaint);
            // Each step is one diameter plus spacing, 24 here, giving centres 52, 76, 100, 124 and
            // 148 in the width-200 example; the last dot ends at 158, leaving 42 on each side.
            dotCenterX += this.dotRadius * 2.0F + this.dotSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // Height ignores heightMeasureSpec: it is one diameter plus vertical padding, so padding
        // of 5 top and bottom gives 20 + 10 = 30.
        this.viewHeight = (int) this.dotRadius * 2 + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    public void setDotsCount(int dotsCount) {
        this.dotsCount = dotsCount;
    }
}
