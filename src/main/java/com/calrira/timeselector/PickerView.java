/*
 * Draws a vertical list of strings as a wheel, with the selected item in the middle, largest and
 * most opaque, and neighbours that shrink and fade with distance. Dragging changes a pixel offset;
 * past half an item spacing the selection steps one item, by rotating the list in loop mode or by
 * moving selectedIndex otherwise, unless a non-loop end is reached. On release a ScrollTask on a
 * Timer posts messages every 10 ms to a Handler that eases the offset back to zero and then
 * reports the centred string to the OnSelectListener. onMeasure derives text sizes from the
 * height, and drawing waits until it has run.
 */
package com.calrira.timeselector;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calrira.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {
    public interface OnSelectListener {
        void onSelect(String text);
    }

    private OnSelectListener listener;
    /**
     * Read from the isLoop XML attribute with true as default; when on, the list itself rotates,
     * and when off, selectedIndex moves instead.
     */
    private boolean isLoop=true;


    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private void notifySelectListener() {
        if (listener != null)
            listener.onSelect(items.get(selectedIndex));
    }

    private float maxTextSize = 80;
    private float minTextSize = 40;
    private float maxAlpha = 255;
    private float minAlpha = 120;
    private int normalColor = 0x333333;
    private int highlightColor = 0x666666;
    /**
     * Vertical pixel shift of all items from their rest position; a positive value means dragged
     * downward.
     */
    private float offset = 0;
    private List<String> items;
    private int selectedIndex = 0;
    private Paint textPaint;
    private Paint normalPaint;
    private int viewWidth;
    private int viewHeight;
    private Timer timer;
    private ScrollTask scrollTask;
    private float lastY;


    private boolean measured = false;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PickerView);
        isLoop = a.getBoolean(R.styleable.PickerView_isLoop, isLoop);
        a.recycle();
        init();
    }

    public PickerView(Context context) {
        super(context);
        init();
    }

    /**
     * The list is kept, not copied, so loop rotations reorder the caller's list; the start index
     * is a quarter of the size, so 12 items give index 3.
     */
    public void setData(List<String> list) {
        this.items = list;
        selectedIndex = items.size() / 4;
        invalidate();
    }


    /**
     * Built without a Looper, so it runs on the thread that creates the view; each ScrollTask
     * message moves offset 10 px toward zero (25, 15, 5, then 0), after which the task is
     * cancelled and the listener is told the centred item.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(offset) < 10) {
                offset = 0;
                // The null check means the listener fires once per settle, and only for settles
                // started by handleActionUp.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelectListener();
                }
            } else
                offset -= offset / Math.abs(offset) * 10;

            invalidate();
        }
    };

    public Object getSelectItem() {
        return items.get(selectedIndex);
    }

    /**
     * In loop mode the list rotates until the chosen item sits at size/2: with 10 items and index
     * 8, p is -3, so three items move from front to back and selectedIndex becomes 5, which still
     * points at the same string.
     */
    public void setSelected(int index){
        selectedIndex = index;
        if (isLoop) {
            int p = items.size() / 2 - selectedIndex;
            if (p < 0) {
                for (int i = 0; i < -p; i++) {
                    rotateFirstToEnd();
                    selectedIndex--;
                }
            } else if (p > 0) {
                for (int i = 0; i < p; i++) {
                    rotateLastToStart();
                    selectedIndex++;
                }
            }
        }

        invalidate();
    }

    /**
     * The first equal entry wins; with no match the selection stays unchanged.
     */
    public void setSelected(String seletedItem) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(seletedItem)) {
                setSelected(i);
                break;
            }
        }
    }

    private void rotateFirstToEnd(){
        if (isLoop) {
            String firstItem = items.get(0);
            items.remove(0);
            items.add(firstItem);
        }
    }

    private void rotateLastToStart(){
        if (isLoop) {
            String lastItem = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, lastItem);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Sizes follow the height: at 700 px, maxTextSize is 100 and minTextSize about 45.5, which
        // gives an item spacing (minTextSize * 2.8) of about 127 px.
        maxTextSize = viewHeight / 7.0f;

        minTextSize = maxTextSize / 2.2f;
        measured = true;

        invalidate();
    }

    private void init() {
        timer = new Timer();
        items = new ArrayList<>();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);//实心
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.colorPrimary));

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(normalColor);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured)
            drawItems(canvas);

    }

    private void drawItems(Canvas canvas) {
        float scale = computeScale(viewHeight / 4f, offset);
        textPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        textPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        double x = viewWidth / 2d;
        double y = (float) (viewHeight / 2d + offset);
        Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
        //vertical center
        y -= (fmi.bottom / 2d + fmi.top / 2d);
        canvas.drawText(items.get(selectedIndex), (float) x, (float) y, textPaint);

        // Items before the selected index are drawn above it (direction -1) and the rest below it
        // (+1), each at a multiple of the spacing.
        for (int i = 1; selectedIndex - i >= 0; i++)
            drawItem(canvas, i, -1);

        for (int i = 1; selectedIndex + i < items.size(); i++)
            drawItem(canvas, i, 1);

    }

    private void drawItem(Canvas canvas, int i, int oddNumber) {
        // Distance from the centre: for an item above, this is spacing*i - offset, so dragging
        // down brings it closer and makes it larger; x below holds the vertical coordinate.
        float tempOffset = minTextSize * 2.8f * i + offset * oddNumber;
        float scale = computeScale(viewHeight / 4f, tempOffset);
        normalPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        normalPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        double x = (float) (viewHeight / 2d + oddNumber * tempOffset);
        Paint.FontMetricsInt fmi = normalPaint.getFontMetricsInt();
        x -= fmi.bottom / 2d + fmi.top / 2d;
        canvas.drawText(items.get(selectedIndex + oddNumber * i), viewWidth / 2f, (float) x, normalPaint);
    }

    private float computeScale(float radius, float pointOfRight) {
        // Scale is 1 - (d/r)^2, clamped at 0: with r = 175, d = 0 gives 1, d = 87.5 gives 0.75 and
        // d >= 175 gives 0, and this value moves both size and alpha between their limits.
        float temp = (float) (1 - Math.pow(pointOfRight / radius, 2));
        if (temp < 0)
            temp = 0;
        return temp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += (event.getY() - lastY);
                // Passing half a spacing steps the selection up one item and subtracts a full
                // spacing so the text does not jump: with spacing 127, offset 70 becomes -57.
                if (offset > minTextSize * 2.8f / 2) {
                    // Without looping, at the first item the offset keeps growing while the
                    // selection stays put; the branch below mirrors this at the last item.
                    if (!isLoop && selectedIndex == 0) {
                        lastY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!isLoop)
                        selectedIndex--;
                    rotateLastToStart();
                    offset -= minTextSize * 2.8f;
                } else if (offset < -minTextSize * 2.8f / 2) {
                    if (!isLoop && selectedIndex == items.size() - 1) {
                        lastY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!isLoop)
                        selectedIndex++;
                    rotateFirstToEnd();
                    offset += minTextSize * 2.8f;
                }
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                handleActionUp(event);
                break;
        }
        return true;
    }

    private void handleActionDown(MotionEvent event) {
        // A new touch stops any settling so the drag continues from the current offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastY = event.getY();
    }

    private void handleActionUp(MotionEvent event) {
        // An offset near zero needs no settling, so no task starts and the listener is not called.
        if (Math.abs(offset) < 0.0001) {
            offset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(handler);
        timer.schedule(scrollTask, 0, 10);
    }

    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Only posts a message, so offset and redraws change on the handler's thread, not on
            // the Timer thread.
            handler.sendMessage(handler.obtainMessage());
        }
    }

    private boolean canScroll = true;

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With scrolling disabled the event neither reaches onTouchEvent nor is consumed.
        if (canScroll)
            return super.dispatchTouchEvent(event);
        else
            return false;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled Timer cannot schedule again, so a new one is made when the view is attached
        // again after detaching.
        if (timer == null)
            timer = new Timer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
