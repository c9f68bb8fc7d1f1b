/*
 * Image view that turns every image it is given, whether a resource id, a drawable or a bitmap,
 * into a RoundBitmapDrawable. Every route ends in setRoundBitmap, which builds it with the current
 * border colour, border width and circle flag. Those three values come from the round_imageview
 * attributes in XML and from the setters. Changing them later affects only the next image set, not
 * the one already shown.
 */
package com.taldedor.intelligentparty.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.taldedor.intelligentparty.R;

import unnamed.RoundBitmapDrawable;

public class RoundImage extends AppCompatImageView {

    private int borderColor;
    private int borderWidth;
    private boolean circle = false;


    public RoundImage(Context context) {
        super(context);
    }

    public RoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(context, attrs);
    }

    public RoundImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initAttributes(context, attrs);
    }

    //初始化样式的值
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.round_imageview);
            borderColor = typedArray.getColor(R.styleable.round_imageview_round_border_color, 0);
            borderWidth = (int) typedArray.getDimension(R.styleable.round_imageview_round_border_width, 0);
            circle = typedArray.getBoolean(R.styleable.round_imageview_round_circle, false);
            typedArray.recycle();

            // The superclass constructor has already applied android:src before these attributes
            // were read, so the resource is loaded again here with the values just obtained.
            int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", -1);
            if (resId != -1) {
                this.setRoundImageResource(resId, borderColor, borderWidth, circle);
            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    //获取边框的颜色值
    public int getBorderColor() {
        return this.borderColor;
    }

    //设置边框的颜色值
    public void setBorderColor(String borderColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        this.borderColor = Color.parseColor(borderColor);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    //获取边框的宽度
    public int getBorderWidth() {
        return this.borderWidth;
    }

    //设置边框的宽度
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    //设置是否为圆形
    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    @Override
    public void setImageResource(int resId) {
        this.setRoundImageResource(resId, this.borderColor, this.borderWidth, this.circle);
    }

    public void setRoundImageResource(int resId, int borderColor, int borderWidth, boolean circle) {
        // The resource must resolve to a BitmapDrawable, because toBitmap below casts to that
        // type.
        Drawable drawable = getResources().getDrawable(resId);
        this.setRoundDrawable(drawable, borderColor, borderWidth, circle);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        this.setRoundDrawable(drawable, this.borderColor, this.borderWidth, this.circle);
    }

    public void setRoundDrawable(Drawable drawable, int borderColor, int borderWidth, boolean circle) {
        Bitmap bitmap = toBitmap(drawable);
        this.setRoundBitmap(bitmap, borderColor, borderWidth, circle);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.setRoundBitmap(bitmap, this.borderColor, this.borderWidth, this.circle);
    }

    public void setRoundBitmap(Bitmap bitmap, int borderColor, int borderWidth, boolean circle) {
        RoundBitmapDrawable drawable = new RoundBitmapDrawable(bitmap, borderColor, borderWidth, circle);
        // Calls the superclass method directly, since this class's own setImageDrawable would turn
        // the drawable back into a bitmap and wrap it again.
        super.setImageDrawable(drawable);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // A null drawable yields a null bitmap; any drawable that is not a BitmapDrawable, such as
        // a vector or shape drawable, throws ClassCastException.
        return drawable == null ? null : ((BitmapDrawable) drawable).getBitmap();
    }
}
