/*
 * Runs a group of ViewPropertyAnimatorCompat animations and reports them to one listener as if
 * they were a single animation. Builder methods collect animators and shared settings, and most of
 * them take effect only while the set is idle. start applies the shared duration and interpolator,
 * attaches one shared adapter to every animator and starts them all. The adapter forwards only the
 * first start, counts ends, and after the last end notifies the listener and clears the started
 * flag so the set can run again.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import java.util.ArrayList;

public class AnimatorSet2 {
    /**
     * -1 means no shared duration, so each animator keeps its own.
     */
    private long duration = -1;
    private boolean started;
    private Interpolator interpolator;
    ViewPropertyAnimatorListener listener;

    private final ViewPropertyAnimatorListenerAdapter listenerAdapter = new ViewPropertyAnimatorListenerAdapter() {
        // Ends seen in the current run. It is compared with animators.size() to find the last one.
        private int endedCount = 0;
        private boolean started = false;

        @Override
        public void onAnimationStart(View view) {
            // Every animator reports a start, but only the first reaches the outer listener, and
            // it passes null instead of any one view.
            if (started){
                return;
            }
            started = true;
            if (listener != null) {
                listener.onAnimationStart(null);
            }
        }

        @Override
        public void onAnimationEnd(View view) {
            endedCount++;
            // Example: with three animators, the third end fires onAnimationEnd and resets both
            // the counters and the outer started flag.
            if (endedCount == animators.size()) {
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
                reset();
            }
        }

        void reset(){
            endedCount = 0;
            started = false;
            resetStarted();
        }
    };


    final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList<>();


    public AnimatorSet2 add(ViewPropertyAnimatorCompat animator) {
        if (!started) {
            animators.add(animator);
        }
        return this;
    }

    public AnimatorSet2 playSequentially(ViewPropertyAnimatorCompat first, ViewPropertyAnimatorCompat next) {
        animators.add(first);
        // Sets next's delay to first's duration as read at call time, e.g. 300 ms, so next begins
        // as first ends. Unlike add, this does not check started.
        next.setStartDelay(first.getDuration());
        animators.add(next);
        return this;
    }

    public void start() {
        if (started) {
            return;
        }
        for (ViewPropertyAnimatorCompat animator : animators) {
            // Shared settings override an animator's own only if they were set.
            if (duration >= 0) {
                animator.setDuration(duration);
            }
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            // Every animation gets the adapter, so the set can start again once all have ended.
            animator.setListener(listenerAdapter);
            animator.start();
        }
        started = true;
    }

    void resetStarted(){
        started = false;
    }

    public void cancel() {
        if (!started) {
            return;
        }
        for (ViewPropertyAnimatorCompat animator : animators) {
            animator.cancel();
        }
        // Clearing the flag here lets start run the set again without waiting for every end.
        started = false;
    }

    public AnimatorSet2 setDuration(long time) {
        // Once started, calls to setDuration, setInterpolator and setListener are ignored until
        // the run ends or is cancelled.
        if (!started) {
            duration = time;
        }
        return this;
    }

    public AnimatorSet2 setInterpolator(Interpolator inter) {
        if (!started) {
            interpolator = inter;
        }
        return this;
    }

    public AnimatorSet2 setListener(ViewPropertyAnimatorListener listener) {
        if (!started) {
            this.listener = listener;
        }
        return this;
    }

}
