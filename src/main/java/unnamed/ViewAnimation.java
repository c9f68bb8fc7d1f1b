package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * One animation of one view (an {@link Animator} on that view), with a listener that is told the
 * view. {@link AnimatorSet2} runs several of these together.
 */
public class ViewAnimation {
    private final View view;
    private final Animator animator;
    private ViewAnimationListener listener;

    public ViewAnimation(View view, Animator animator) {
        this.view = view;
        this.animator = animator;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart(ViewAnimation.this.view);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(ViewAnimation.this.view);
                }
            }
        });
    }


    public ViewAnimation setStartDelay(long delay) {
        animator.setStartDelay(delay);
        return this;
    }

    public long getDuration() {
        return animator.getDuration();
    }

    public ViewAnimation setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public ViewAnimation setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    public ViewAnimation setListener(ViewAnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }
}
