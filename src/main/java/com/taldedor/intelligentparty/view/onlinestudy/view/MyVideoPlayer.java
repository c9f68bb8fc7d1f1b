/*
 * Video player view that extends the library's standard player and reports playback state changes
 * to one optional listener: entering the playing state calls onStart, and entering the paused
 * state calls onStop, each after the superclass has handled the state.
 */
package com.taldedor.intelligentparty.view.onlinestudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

public class MyVideoPlayer extends JzvdStd implements SeekBar.OnSeekBarChangeListener {
    public VideoStateListener videoListener;
    private int savedPosition = 0;

    public MyVideoPlayer(Context context) {
        this(context, null);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The listener may be unset, so the callback is skipped while it is null.
        if (videoListener != null) {
            videoListener.onStart();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (videoListener != null) {
            videoListener.onStop();
        }
    }

    public void setVideoListener(VideoStateListener listener) {
        this.videoListener = listener;
    }

    public interface VideoStateListener {
        void onStart();
        void onStop();
    }
}
