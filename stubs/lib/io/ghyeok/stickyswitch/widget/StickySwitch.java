// Stand-in for the StickySwitch library (not served by any registry): a two-sided switch showing
// app:leftText and app:rightText, the selected side filled; a tap flips it and tells the listener.
package io.ghyeok.stickyswitch.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvatra.vision.R;

import org.jetbrains.annotations.NotNull;

public class StickySwitch extends View {

    public enum Direction { LEFT, RIGHT }

    public interface OnSelectedChangeListener {
        void onSelectedChange(@NotNull Direction direction, @NotNull String text);
    }

    private final String leftText;
    private final String rightText;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Direction direction = Direction.LEFT;
    private OnSelectedChangeListener listener;

    public StickySwitch(Context context) {
        this(context, null);
    }

    public StickySwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickySwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub reads only leftText and rightText; the StickySwitch library also takes icons,
        // colours, text sizes and an animation duration from the layout's attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickySwitch, defStyleAttr, 0);
        String left = a.getString(R.styleable.StickySwitch_leftText);
        String right = a.getString(R.styleable.StickySwitch_rightText);
        a.recycle();
        leftText = left == null ? "Left" : left;
        rightText = right == null ? "Right" : right;
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        fill.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        setClickable(true);
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the switch; the listener hears only when the side changes. */
    public void setDirection(Direction direction) {
        if (direction == this.direction) {
            return;
        }
        // The side changes at once with no animation, where the library slides the switch across
        // before settling.
        this.direction = direction;
        invalidate();
        if (listener != null) {
            listener.onSelectedChange(direction, direction == Direction.LEFT ? leftText : rightText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return isEnabled();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        setDirection(direction == Direction.LEFT ? Direction.RIGHT : Direction.LEFT);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float pad = textPaint.getTextSize();
        int w = (int) (2 * (Math.max(textPaint.measureText(leftText), textPaint.measureText(rightText)) + 2 * pad));
        int h = (int) (textPaint.getTextSize() + 2 * pad);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getWidth() / 2f;
        float left = direction == Direction.LEFT ? 0 : half;
        canvas.drawRect(left, 0, left + half, getHeight(), fill);
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        textPaint.setColor(direction == Direction.LEFT ? Color.WHITE : Color.BLACK);
        canvas.drawText(leftText, half / 2, y, textPaint);
        textPaint.setColor(direction == Direction.RIGHT ? Color.WHITE : Color.BLACK);
        canvas.drawText(rightText, half * 1.5f, y, textPaint);
    }
}
