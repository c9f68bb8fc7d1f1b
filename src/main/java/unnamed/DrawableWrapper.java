/*
 * Wraps another Drawable and forwards drawing, sizing, state, level, tint and hotspot calls to it,
 * so a subclass can change chosen behaviour while the rest passes through. The wrapper registers
 * itself as the inner drawable's callback. Invalidate and schedule requests from the inner
 * drawable are then re-issued on the wrapper and reach whatever hosts it. setWrapped is the one
 * place that swaps the inner drawable and keeps that callback link consistent.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Must be non-null before any forwarding method runs, because each one dereferences it
     * directly.
     */
    private Drawable wrapped;

    public DrawableWrapper(Drawable wrapped) {
        setWrapped(wrapped);
    }

    @Override
    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    /**
     * Drawable.setBounds on the wrapper triggers this; copying the rect makes the inner drawable
     * draw over exactly the wrapper's area.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        wrapped.setBounds(bounds);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        wrapped.setChangingConfigurations(configs);
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    @Override
    public void setDither(boolean dither) {
        wrapped.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        wrapped.setFilterBitmap(filter);
    }

    @Override
    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        wrapped.setColorFilter(cf);
    }

    @Override
    public boolean isStateful() {
        return wrapped.isStateful();
    }

    @Override
    public boolean setState(int[] stateSet) {
        return wrapped.setState(stateSet);
    }

    @Override
    public int[] getState() {
        return wrapped.getState();
    }

    /**
     * This call and the mirroring, tint and hotspot calls below go through DrawableCompat, so they
     * map onto whatever the running platform version supports.
     */
    @Override
    public void jumpToCurrentState() {
        DrawableCompat.jumpToCurrentState(wrapped);
    }

    @Override
    public Drawable getCurrent() {
        return wrapped.getCurrent();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The non-short-circuit | updates visibility on both the wrapper and the inner drawable.
        // It returns true if either of them changed.
        return super.setVisible(visible, restart) | wrapped.setVisible(visible, restart);
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }

    @Override
    public Region getTransparentRegion() {
        return wrapped.getTransparentRegion();
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return wrapped.getIntrinsicHeight();
    }

    @Override
    public int getMinimumWidth() {
        return wrapped.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight() {
        return wrapped.getMinimumHeight();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return wrapped.getPadding(padding);
    }

    /**
     * These three callbacks ignore who and replay the request on the wrapper itself, which passes
     * it to the wrapper's own callback.
     */
    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    protected boolean onLevelChange(int level) {
        return wrapped.setLevel(level);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(wrapped, mirrored);
    }

    @Override
    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(wrapped);
    }

    @Override
    public void setTint(int tintColor) {
        DrawableCompat.setTint(wrapped, tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        DrawableCompat.setTintList(wrapped, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(wrapped, tintMode);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(wrapped, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(wrapped, left, top, right, bottom);
    }

    public Drawable getWrapped() {
        return wrapped;
    }

    /**
     * First detaches the old drawable's callback, so that drawable no longer invalidates this
     * wrapper, then attaches the new one. Passing null leaves the wrapper empty.
     */
    public void setWrapped(Drawable wrapped) {
        if (this.wrapped != null) {
            this.wrapped.setCallback(null);
        }
        this.wrapped = wrapped;
        if (this.wrapped != null) {
            this.wrapped.setCallback(this);
        }
    }
}
