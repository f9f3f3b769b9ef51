// Stand-in for the StepIndicator library (not served by any registry): one circle per page of a
// ViewPager, joined by a line, the current page's circle filled; follows page changes and, while
// clickable, a tap on a circle moves the pager there.
package com.layer_net.stepindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class StepIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int current;

    public StepIndicator(Context context) {
        this(context, null);
    }

    public StepIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub fixes the colour and stroke width and reads none of the XML attributes, where
        // the StepIndicator library takes its colours and sizes from the layout's attributes.
        paint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    private int stepCount() {
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = stepCount();
        if (!isClickable() || !isEnabled() || count == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int step = (int) (event.getX() * count / getWidth());
            pager.setCurrentItem(Math.max(0, Math.min(count - 1, step)));
            performClick();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(Math.max(1, stepCount()) * 2 * h, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = stepCount();
        if (count == 0) {
            return;
        }
        float cell = getWidth() / (float) count;
        float cy = getHeight() / 2f;
        float r = Math.min(cell / 4, cy - paint.getStrokeWidth());
        for (int i = 0; i < count; i++) {
            float cx = cell * i + cell / 2;
            if (i + 1 < count) {
                canvas.drawLine(cx + r, cy, cx + cell - r, cy, paint);
            }
            paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
            // The circles are drawn empty or filled with no step number inside.
            canvas.drawCircle(cx, cy, r, paint);
        }
    }
}
