/*
 * Draws a ring chart of an income share against an expense share: a gray disc, a red sector whose
 * angle comes from setFirstValue, a white inner disc that hollows both into a ring, and two
 * leader-line labels with percentages. onDraw works out the center and radii from the current view
 * size on every pass. It then calls drawSector for the red part and drawLabel once per share,
 * passing each the midpoint of that share's arc. drawSector and drawLabel read the center and
 * radius fields that onDraw has just set, so they only give correct results when called from
 * onDraw. The two setters store a value and call invalidate to redraw.
 */
package com.taldedor.intelligentparty.view.developing.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.text.NumberFormat;

public class CircularStatisticsView extends View {            //收支统计图

    private Paint fillPaint; //填充颜色的画笔对象
    /**
     * Reused for both full circles; onDraw resets it after each drawPath so circles do not pile up
     * across draws.
     */
    private Path circlePath; //圆形路径
    //默认灰色
    private int grayColor = Color.parseColor("#878787");
    //突出显示的颜色
    private int highlightColor = Color.parseColor("#FF0000");

    //起始角度
    private float startAngle = -90;
    //第一个百分比的总值
    private float firstValue = 0;
    //扇形中间空白区的大小，0为实心
    private float circleWidth = 0;
    //半径
    private float radius;
    //中心点坐标
    private float centerX,
            centerY;
    //内白色半径
    private float innerRadius;
    //折线起点处的小圆点半径
    private float dotRadius = 6;
    //画笔
    private Paint labelPaint;
    //常规字体大小
    private float textSize = 23.5f;
    //支出
    private String expenseLabel = "支出";
    //收入
    private String incomeLabel = "收入";
    //折线第一条拐点的间距
    private float elbowX = 20,
            elbowY = 20;
    //水平方向长度
    private float horizontalLength = 150;
    //垂直方向长度
    private float verticalLength = 20;
    //文字和折线之间的间隙
    private float edgeGap = 10;

    public CircularStatisticsView(Context context) {
        super(context);
        initPaints(context);
    }

    public CircularStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    //画笔初始化
    private void initPaints(Context context) {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        labelPaint = new Paint();
        labelPaint.setStrokeWidth(2);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(textSize);
        circlePath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //中心点坐标
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;

        //最大半径为中心点的一半
        if (centerX < centerY) {
            // Radius is a quarter of the smaller view dimension: a 400x300 view gives centerY 150
            // and radius 75, which leaves room outside the ring for the leader lines and text.
            radius = centerX / 2.0F;
        } else {
            radius = centerY / 2.0F;
        }
        //计算内白色的半径
        if (circleWidth <= 0 || circleWidth > radius) {
            // A width of zero, a negative width or one wider than the radius falls back to a ring
            // half the radius thick; radius 75 with width 20 gives inner radius 55, and width 0
            // gives 37.5.
            innerRadius = radius / 2F;
        } else {
            innerRadius = radius - circleWidth;
        }

        //画整个灰色的圆
        fillPaint.setColor(grayColor);
        circlePath.addCircle(centerX, centerY, radius, Path.Direction.CCW);

        //闭合
        circlePath.close();

        canvas.drawPath(circlePath, fillPaint);
        circlePath.reset();

        //开始绘制收入的扇形(默认从水平方向画起，-90度是从垂直方向画起)
        drawSector(canvas, startAngle + firstValue);

        //在上一个层级画一个半径小的白色圆
        fillPaint.setColor(Color.WHITE);
        // Drawn after the sector so it also covers the sector's center, turning the disc and
        // sector into a ring.
        circlePath.addCircle(centerX, centerY, innerRadius, Path.Direction.CCW);

        //闭合
        circlePath.close();

        canvas.drawPath(circlePath, fillPaint);
        circlePath.reset();

        // 画出指示线
        // 第一条线的起点坐标，在扇形弧线的中点
        double xPoint = (centerX + radius * Math.cos((firstValue / 2f - 90) * Math.PI / 180));
        // Angle firstValue/2 - 90 is the middle of the red arc, which runs clockwise from the top;
        // firstValue 90 gives -45 degrees, the upper right.
        double yPoint = (centerY + radius * Math.sin((firstValue / 2f - 90) * Math.PI / 180));
        // 设置颜色
        labelPaint.setColor(highlightColor);
        // 画标签，显示画在什么位置，百分比多少
        drawLabel(canvas, incomeLabel + formatPercent(firstValue, 360), (float) xPoint, (float) yPoint, labelPaint);    //收入百分比

        // 第二条线的起点坐标，在剩余弧线的中点
        xPoint = (centerX + radius * Math.cos(((firstValue - 360) / 2f - 90) * Math.PI / 180));
        // (firstValue - 360)/2 - 90 is the middle of the gray remainder: for firstValue 90 it is
        // -225 degrees, the same direction as 135, the lower left.
        yPoint = (centerY + radius * Math.sin(((firstValue - 360) / 2f - 90) * Math.PI / 180));
        // 设置颜色
        labelPaint.setColor(grayColor);
        // 画标签，显示画在什么位置，百分比多少
        drawLabel(canvas, expenseLabel + formatPercent(360 - firstValue, 360), (float) xPoint, (float) yPoint, labelPaint);  //支出百分比
    }

    /**
     * sweepAngle is the end angle of the red share, not its size. The path is a triangle from the
     * center to the end and start points on the circle, plus a separate arc contour drawn backward
     * from end to start, whose closing chord fills the circular segment; for firstValue 90 (end
     * angle 0) the arc spans -90 degrees back to the top and the two pieces together cover the
     * quarter sector.
     */
    private void drawSector(Canvas canvas, float sweepAngle) {
        //第一个扇形的颜色红色
        fillPaint.setColor(highlightColor);
        //绘制扇形路径
        Path path = new Path();
        //圆心
        path.moveTo(centerX, centerY);
        /*
         *求两点之间的坐标(原点坐标x,y 半径长度Radius 夹角a)
         *坐标点X=x+Radius*Math.cos(a * Math.PI / 180)
         *坐标点Y=y+Radius*Math.sin(a * Math.PI / 180)
         */
        //起点坐标
        path.lineTo((float) (centerX + radius * Math.cos(sweepAngle * Math.PI / 180)), (float) (centerY + radius * Math.sin(sweepAngle * Math.PI / 180)));
        //终点坐标
        path.lineTo((float) (centerX + radius * Math.cos((startAngle) * Math.PI / 180)), (float) (centerY + radius * Math.sin((startAngle) * Math.PI / 180)));
        //闭合
        path.close();
        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        //画弧
        path.addArc(rectF, sweepAngle, startAngle - sweepAngle);
        //绘制扇形
        canvas.drawPath(path, fillPaint);
    }

    //百分比的转换
    private String formatPercent(float value, float totalValue) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        // Uses the default locale and at most two decimals: 90 of 360 gives "25%", and 120 of 360
        // gives "33.33%".
        return numberFormat.format(value / totalValue * 100) + "%";
    }

    //设置内白色的宽度（圆环的厚度)
    public void setCircleWidth(int circleWidth) {
        // The int is stored as a float; onDraw only uses it when it lies above 0 and not beyond
        // the radius.
        this.circleWidth = circleWidth;
        invalidate();
    }

    //设置收入所占的角度（0到360，例如90为25%）
    public void setFirstValue(float firstValue) {
        this.firstValue = firstValue;
        // Redraws the sector and both labels with the new split.
        invalidate();
    }

    /**
     * (x, y) is a point on the outer circle. Each branch tests which quadrant the point lies in
     * relative to the center, pushes it edgeGap further out, then builds a short elbow segment and
     * a longer run pointing away from the ring. Because each shift moves the point away from the
     * center, the later tests never match again and exactly one branch runs; points on a center
     * line fall to the upper-left or lower-right branch.
     */
    private void drawLabel(Canvas canvas, String text, float x, float y, Paint mPaint) {
        // endX/endY 为折线拐点，finalX/finalY 为折线终点
        float finalX = 0, finalY = 0, endX = 0, endY = 0, textX = 0, textY = 0;

        // 下为左上坐标
        if (x <= centerX && y <= centerY) {
            x -= edgeGap;
            y -= edgeGap;
            endX = x - elbowX;
            endY = y - elbowY;
            finalX = x - horizontalLength;
            finalY = y - verticalLength;
            // drawText treats y as the baseline, so upper labels sit 10 above the run and lower
            // labels use 30 to clear the line at the 23.5 text size.
            textY = finalY - 10;
            // On the left the text starts at the outer end of the run and extends back toward the
            // ring above or below the line.
            textX = finalX;
        }

        // 下为左下坐标
        if (x < centerX && y > centerY) {
            x -= edgeGap;
            y += edgeGap;
            endX = x - elbowX;
            endY = elbowY + y;
            finalX = x - horizontalLength;
            finalY = verticalLength + y;
            textY = finalY + 30;
            textX = finalX;
        }

        // 下为右上坐标
        if (x > centerX && y < centerY) {
            x += edgeGap;
            y -= edgeGap;
            endX = elbowX + x;
            endY = y - elbowY;
            finalX = horizontalLength + x;
            finalY = y - verticalLength;
            textY = finalY - 10;
            // On the right the text starts at the elbow and extends outward along the run.
            textX = endX;
        }

        // 下为右下坐标
        if (x >= centerX && y >= centerY) {
            x += edgeGap;
            y += edgeGap;
            endX = x + elbowX;
            endY = elbowY + y;
            finalX = horizontalLength + x;
            finalY = verticalLength + y;
            textX = endX;
            textY = finalY + 30;
        }

        // 画点
        canvas.drawCircle(x, y, dotRadius, mPaint);
        // 画第一条线
        canvas.drawLine(x, y, endX, endY, mPaint);
        // 画第二条线
        canvas.drawLine(endX, endY, finalX, finalY, mPaint);
        // 画出第二条线标签和百分比
        canvas.drawText(text, textX, textY, mPaint);
    }
}
