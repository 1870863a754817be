/*
 * Draws all adapter items in one column shifted by scrollOffset, and colours the row between two
 * dividers and the rows next to it differently. Dragging adds finger movement straight to
 * scrollOffset. On release, startFling either snaps or animates a scroll based on velocity through
 * the ScrollableView base, then posts a snap after 250 ms. scrollOffset is 0 when the first item
 * is centred, falls as later items move up, and is kept between -maxScroll and itemGap. Metrics
 * depend on the measured height, so onMeasure recomputes them.
 */
package com.j1j2.utils.widget.timepicker.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.j1j2.priverix.AppStyleables;
import com.j1j2.utils.widget.timepicker.scroll.ScrollStep;
import com.j1j2.utils.widget.timepicker.scroll.ScrollableView;
import com.j1j2.utils.widget.timepicker.util.ScreenAdapter;

import java.util.LinkedList;

public class WheelView extends ScrollableView implements View.OnClickListener {

    /**
     * A value of 0 centres each item's text. Any other value, including the -1 default,
     * right-aligns every item to the edge of the centred box of the widest item.
     */
    private int alignment;

    private WheelAdapter adapter;

    /**
     * The three text paints share one size. onDraw draws the whole list with textPaint, then
     * redraws the rows near the dividers with edgeTextPaint and the divider row with
     * selectedPaint.
     */
    private Paint textPaint;

    private Paint edgeTextPaint;

    private Paint selectedPaint;

    private Paint dividerPaint;

    /**
     * 字体大小，px
     */
    private float textSize;

    /**
     * "选中"分隔线Y坐标
     */
    private float topDividerY;

    /**
     * "选中"分隔线Y坐标
     */
    private float bottomDividerY;

    /**
     * Baseline of the first item when scrollOffset is 0. It is set in updateMetrics so that the
     * item's top lines up with topDividerY.
     */
    private float textBaseline;

    /**
     * 上边界
     */
    private float upperBound;

    /**
     * 下边界
     */
    private float lowerBound;

    /**
     * 每个Item项高度
     */
    private float itemHeight;

    /**
     * item项间隙
     */
    private float itemGap;

    /**
     * 最大滚动距离
     */
    private float maxScroll;

    /**
     * Updated after every event, so each ACTION_MOVE adds only the movement since the previous
     * event.
     */
    private float lastTouchY;

    /**
     * 滚动的偏移量，滚动时刻在改变
     */
    private float scrollOffset;

    /**
     * 手指触摸速度跟踪器
     */
    private VelocityTracker velocityTracker;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * Alignment 0 centres the text: width 200 and text 40 give x = 80 before padding. Otherwise
     * the right edge is placed at width/2 + maxTextWidth/2: with max 60, 100 - 30 + 60 - 40 = 90.
     */
    private float computeTextX(float maxTextWidth, int viewWidth, float textWidth) {
        float x = 0.0f;
        if (alignment == 0) {
            x = viewWidth / 2 - textWidth / 2.0f + getPaddingLeft() - getPaddingRight();
        } else {
            x = viewWidth / 2 - maxTextWidth / 2.0f + maxTextWidth - textWidth + getPaddingLeft() - getPaddingRight();
        }
        return x;
    }

    private void drawDividers(Canvas canvas) {
        canvas.drawLine(0.0f, topDividerY, getMeasuredWidth(), topDividerY, dividerPaint);
        canvas.drawLine(0.0f, bottomDividerY, getMeasuredWidth(), bottomDividerY, dividerPaint);
    }

    /**
     * The canvas moves down one itemHeight per item, and that translation accumulates, so callers
     * must wrap each call in save and restore.
     */
    private void drawItems(Canvas canvas, Paint textPaint) {
        float maxWidth = adapter.getMaxItemWidth(textPaint);
        int itemCnt = adapter.getItemCount();
        int width = getMeasuredWidth();
        for (int i = 0; i < itemCnt; ++i) {
            String item = adapter.getItem(i);
            float textWidth = textPaint.measureText(item);
            float x = computeTextX(maxWidth, width, textWidth);
            // Adding scrollOffset to every row scrolls the whole column. With itemHeight 50 and an
            // offset of -100, the third item sits at the first row's position.
            canvas.drawText(item, x, textBaseline + scrollOffset, textPaint);
            canvas.translate(0.0f, itemHeight);
        }
    }

    /**
     * Missing size or gap attributes default to -1 before ScreenAdapter.scalePx is applied.
     * itemHeight is their sum, for example 30 + 20 = 50.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, AppStyleables.wheel);
        int textColor = a.getColor(1, Color.WHITE);
        int edgeTextColor = a.getColor(2, Color.WHITE);
        int selectedTextColor = a.getColor(3, Color.WHITE);
        textSize = a.getDimension(5, -1.0f);
        textSize = ScreenAdapter.scalePx(textSize);
        int dividerColor = a.getColor(4, Color.WHITE);
        itemGap = a.getDimension(0, -1.0f);
        itemGap = ScreenAdapter.scalePx(itemGap);
        itemHeight = textSize + itemGap;
        alignment = a.getInt(6, -1);
        a.recycle();
        textPaint = new TextPaint(1);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // The copies inherit textPaint's size, then take their own colours.
        edgeTextPaint = new TextPaint(textPaint);
        selectedPaint = new TextPaint(textPaint);
        edgeTextPaint.setColor(edgeTextColor);
        selectedPaint.setColor(selectedTextColor);
        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
    }

    private void postSnapDelayed(int dura) {
        postDelayed(new SnapRunnable(this), dura);
    }

    private float itemOffset(int index) {
        return itemHeight * index;
    }

    /**
     * With height 400, textSize 30 and itemGap 20, the dividers sit at 185 and 225 and the edge
     * band runs from 135 to 275, one itemHeight wider on each side.
     */
    private void updateBounds() {
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        topDividerY = getMeasuredHeight() / 2 - textSize / 2.0f;
        bottomDividerY = topDividerY + textSize + itemGap / 2.0f;
        upperBound = topDividerY - itemHeight;
        lowerBound = bottomDividerY + itemHeight;
    }

    private int getCurrentY() {
        return (int) (-scrollOffset);
    }

    /**
     * dis is the distance travelled in 250 ms, for example 2000 px/s gives 500. It is given the
     * sign opposite to the velocity and capped by the room left: |scrollOffset| for a downward
     * fling, or maxScroll - |scrollOffset| for an upward one. Slow releases snap at once.
     */
    private void startFling() {
        velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.getMaximumFlingVelocity());
        float velocityY = velocityTracker.getYVelocity();
        int startY = getCurrentY();
        int dis = (int) (velocityY / 1000.0f * 250);
        int sign = velocityY > 0 ? -1 : 1;
        dis = sign * Math.min(Math.abs(dis), (int) (velocityY > 0 ? Math.abs(scrollOffset) : maxScroll - Math.abs(scrollOffset)));
        if (Math.abs(velocityY) < ViewConfiguration.getMinimumFlingVelocity())
            snapToNearestItem();
        else {
            startScrollBy(0, startY, 0, dis, 250);
            // The snap is posted with the same 250 ms as the scroll, so it starts as the scroll
            // ends.
            postSnapDelayed(250);
        }
    }

    /**
     * Package-private so that SnapRunnable can call it. It animates from the current Y to the
     * rounded item's offset over 250 ms.
     */
    final void snapToNearestItem() {
        int index = getCurrentItemIndex();
        int dest = (int) itemOffset(index);
        startScrollTo(0, -(int) scrollOffset, 0, dest, 250);
    }

    /**
     * The first item can be pulled down by at most itemGap, and the list can scroll up by at most
     * maxScroll.
     */
    private void clampScrollOffset() {
        if (scrollOffset > itemGap) {
            scrollOffset = itemGap;
        } else if (scrollOffset < -maxScroll) {
            scrollOffset = -maxScroll;
        }
    }

    @Override
    protected void initScroller() {
        super.initScroller();
        setInterpolator(new DecelerateInterpolator());
        setOnClickListener(this);
        velocityTracker = VelocityTracker.obtain();
    }

    /**
     * Jumps without animation. For example, index 2 with itemHeight 50 sets the offset to -100.
     */
    public void scrollToItem(int index) {
        scrollOffset = -itemOffset(index);
        redraw();
    }

    @Override
    public void onScrollTo(int x, int y) {
        scrollOffset = y;
        clampScrollOffset();
    }

    /**
     * maxScroll covers all text heights plus the gaps between them: 5 items with textSize 30 and
     * gap 20 give 150 + 80 = 230.
     */
    public void updateMetrics() {
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        int itemCnt = adapter.getItemCount();
        float itemTextHeight = itemCnt * textSize;
        float gapHeight = (itemCnt - 1) * itemGap;
        maxScroll = itemTextHeight + gapHeight;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        textBaseline = -metrics.top + getMeasuredHeight() / 2 - textSize / 2.0f;
    }

    /**
     * Rounds to the nearest item. An |offset| of 130 with itemHeight 50 gives 2 remainder 30,
     * which is above 25, so the index is 3. The result is clamped to the last index, and any
     * positive offset gives 0.
     */
    public int getCurrentItemIndex() {
        int index;
        if (scrollOffset > 0.0f) {
            index = 0;
        } else {
            index = (int) (Math.abs(scrollOffset) / itemHeight);
            int remainder = (int) (Math.abs(scrollOffset) % itemHeight);
            if (remainder > itemHeight / 2.0f) {
                index += 1;
            }
            if (index > adapter.getItemCount() - 1) {
                index = adapter.getItemCount() - 1;
            }
        }
        return index;
    }

    public String getCurrentItemString() {
        return adapter.getItem(getCurrentItemIndex());
    }

    public int getCurrentValue() {
        return adapter.getValue(getCurrentItemIndex());
    }

    /**
     * Every click runs the same four ScrollStep moves through runScrollSteps.
     */
    @Override
    public void onClick(View v) {
        LinkedList<ScrollStep> scrollSteps = new LinkedList<ScrollStep>();
        ScrollStep step1 = ScrollStep.createFromDistances(200, 200, 2000);
        ScrollStep step2 = ScrollStep.create(-200, -200);
        ScrollStep step3 = ScrollStep.create(200, -200);
        ScrollStep step4 = ScrollStep.create(0, 0);
        scrollSteps.add(step1);
        scrollSteps.add(step2);
        scrollSteps.add(step3);
        scrollSteps.add(step4);
        runScrollSteps(scrollSteps);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        // Each pass draws over the one before within its clip: first the normal list, then the
        // edge band, then the divider row. save and restore undo the translation from drawItems.
        drawDividers(canvas);
        canvas.save();
        drawItems(canvas, textPaint);
        canvas.restore();
        canvas.save();
        canvas.clipRect(new Rect(0, (int) upperBound, getMeasuredWidth(), (int) lowerBound));
        drawItems(canvas, edgeTextPaint);
        canvas.restore();
        canvas.save();
        canvas.clipRect(new Rect(0, (int) topDividerY, getMeasuredWidth(), (int) bottomDividerY));
        drawItems(canvas, selectedPaint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateMetrics();
        updateBounds();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so the view receives the rest of the gesture.
        super.onTouchEvent(event);
        int action = event.getAction();
        velocityTracker.addMovement(event);
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            stopScroll();
            break;
        case MotionEvent.ACTION_MOVE:
            // The delta is truncated to whole pixels before it is added.
            float yOffset = (int) (event.getY() - lastTouchY);
            scrollOffset += yOffset;
            clampScrollOffset();
            redraw();
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_OUTSIDE:
            startFling();
            break;
        }
        // This also runs on ACTION_DOWN, so the first move is measured from the down point.
        lastTouchY = event.getY();
        return true;
    }

    /**
     * Metrics are not recomputed here. They come from the next onMeasure or notifyDataChanged.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        redraw();
        this.adapter.setWheelView(this);
    }

    public void setCurrentValue(int value) {
        int index = adapter.getIndexOf(value);
        scrollToItem(index);
    }

    /**
     * scrollOffset stays the same, so the same row now shows a shifted value.
     */
    public void setStartValue(int value) {
        adapter.setStartValue(value);
        adapter.notifyDataChanged();
    }
}
