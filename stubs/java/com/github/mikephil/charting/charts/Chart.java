// Stand-in for MPAndroidChart 3.0.x's Chart (the library is not served here): a plain View that keeps the data
// it is given and draws it on a Canvas - the data itself by the subclass, then the legend and the description.
// A tap is handed to the subclass to find the entry under it, which goes to the OnChartValueSelectedListener;
// a second tap on the selected entry takes the selection away.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * onDraw lays out the content area inside the padding, less the legend's band, then clears mHits
 * before calling drawData, so hitAt only searches areas recorded at the latest draw; the legend
 * and description are drawn after the data. A touch counts as a tap until it moves past the touch
 * slop; after that, each move reports its x distance to onDrag. On release, a tap looks up the Hit
 * under the finger. animateX, animateY and animateXY set the phases to 0 and raise them to 1 with
 * a ValueAnimator, redrawing at each step.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private String noDataText = "No chart data available.";
    private Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    /** How far the animation has come (0 to 1) along x and y; the drawing scales by it. */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat defaultValueFormat = new DecimalFormat("#.#");
    private float downX;
    private float downY;
    private boolean tapping;
    /** The value shown as selected; a second tap on it takes the selection away, as in the library. */
    private Highlight highlighted;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data; the chart shows its no-data text again. */
    public void clear() {
        mData = null;
        invalidate();
    }

    /** Called when the data changed; the range is worked out again at the next draw. */
    public void notifyDataSetChanged() {
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, 0);
    }

    public void animateY(int durationMillis) {
        animate(0, durationMillis);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(durationMillisX, durationMillisY);
    }

    private void animate(int durationX, int durationY) {
        if (durationX > 0) mPhaseX = 0f;
        if (durationY > 0) mPhaseY = 0f;
        final boolean alongX = durationX > 0;
        final boolean alongY = durationY > 0;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Both phases run on one animator that lasts the longer duration, so animateXY(1000, 2000)
        // brings x and y to 1 together after 2000 ms; the library runs one animator per axis, each
        // with its own duration.
        animator.setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(a -> {
            float phase = (float) a.getAnimatedValue();
            if (alongX) mPhaseX = phase;
            if (alongY) mPhaseY = phase;
            invalidate();
        });
        animator.start();
    }

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (mData == null) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12));
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float legendHeight = legend.isEnabled() ? dp(legend.getTextSize()) * 2f : 0f;
        RectF area = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            area.top += legendHeight;
        } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            area.bottom -= legendHeight;
        }
        mViewPortHandler.getContentRect().set(area);
        mHits.clear();
        drawData(canvas, area);
        if (legend.isEnabled()) drawLegend(canvas, legendHeight);
        if (description.isEnabled() && description.getText() != null) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setColor(description.getTextColor());
            mTextPaint.setTextSize(dp(description.getTextSize()));
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(5),
                    getHeight() - getPaddingBottom() - dp(5), mTextPaint);
        }
    }

    /** Draws the data into the given area. */
    protected abstract void drawData(Canvas canvas, RectF area);

    /** The labels and colours the legend lists. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<? extends Entry> set = dataSet(i);
            if (set == null || set.getLabel() == null || set.getLabel().isEmpty()) continue;
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    private void drawLegend(Canvas canvas, float legendHeight) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) return;
        float textSize = dp(legend.getTextSize());
        float box = textSize * 0.8f;
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float widest = 0f;
        float total = 0f;
        for (String label : labels) {
            float w = box + dp(4) + mTextPaint.measureText(label) + dp(8);
            widest = Math.max(widest, w);
            total += w;
        }
        float width = vertical ? widest : total;
        float height = vertical ? labels.size() * textSize * 1.4f : legendHeight;
        float x;
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = getWidth() - getPaddingRight() - width;
        } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            x = (getWidth() - width) / 2f;
        } else {
            x = getPaddingLeft();
        }
        float y;
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            y = getPaddingTop();
        } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER) {
            y = (getHeight() - height) / 2f;
        } else {
            y = getHeight() - getPaddingBottom() - height;
        }
        float lineX = x;
        float lineY = y + textSize;
        for (int i = 0; i < labels.size(); i++) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(colors.get(i));
            canvas.drawRect(lineX, lineY - box, lineX + box, lineY, mPaint);
            mTextPaint.setColor(legend.getTextColor());
            canvas.drawText(labels.get(i), lineX + box + dp(4), lineY, mTextPaint);
            if (vertical) {
                lineY += textSize * 1.4f;
            } else {
                lineX += box + dp(4) + mTextPaint.measureText(labels.get(i)) + dp(8);
            }
        }
    }

    protected DataSet<? extends Entry> dataSet(int index) {
        return asDataSet((ChartData<?>) mData, index);
    }

    private static <S> DataSet<? extends Entry> asDataSet(ChartData<S> data, int index) {
        return data.asDataSet(data.getDataSetByIndex(index));
    }

    /** The text drawn beside an entry: its data set's formatter's, or the value itself. */
    protected String valueText(DataSet<? extends Entry> set, float value, Entry entry, int dataSetIndex) {
        if (set.getValueFormatter() != null) {
            return set.getValueFormatter().getFormattedValue(value, entry, dataSetIndex, mViewPortHandler);
        }
        return defaultValueFormat.format(value);
    }

    /** Where an entry was drawn at the last draw, for taps to find it. */
    protected static final class Hit {
        final RectF area;
        final Entry entry;
        final Highlight highlight;

        Hit(RectF area, Entry entry) {
            this.area = area;
            this.entry = entry;
            this.highlight = new Highlight(entry.getX(), entry.getY());
        }
    }

    protected final List<Hit> mHits = new ArrayList<>();

    /** The entry drawn at the given point, or null. */
    protected Hit hitAt(float x, float y) {
        // A tap has to land inside an area recorded at the last draw, and the first match in
        // drawing order wins; the library's bar and line highlighters pick the nearest entry
        // instead.
        for (Hit hit : mHits) {
            if (hit.area.contains(x, y)) return hit;
        }
        return null;
    }

    /** Sets the values shown as selected; null or none takes the selection away. */
    public void highlightValues(Highlight[] highs) {
        // Only the first highlight is kept, for the second-tap check in onTouchEvent; the library
        // keeps the whole array.
        highlighted = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /** A drag by the given distance in pixels; charts that scroll move their view. */
    protected void onDrag(float dx) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapping = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    tapping = false;
                    onDrag(event.getX() - downX);
                    downX = event.getX();
                    downY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (tapping && hasData()) {
                    Hit hit = hitAt(event.getX(), event.getY());
                    if (hit != null && highlighted != null && highlighted.getX() == hit.highlight.getX()
                            && highlighted.getY() == hit.highlight.getY()) {
                        hit = null;
                    }
                    if (selectionListener != null) {
                        if (hit != null) {
                            selectionListener.onValueSelected(hit.entry, hit.highlight);
                        } else {
                            selectionListener.onNothingSelected();
                        }
                    }
                    // Kept after the listener returns, as the library's touch listener does, so a
                    // highlightValues(null) inside the listener does not forget it.
                    highlighted = hit == null ? null : hit.highlight;
                    performClick();
                }
                tapping = false;
                return true;
            default:
                tapping = false;
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
