/*
 * Runs a list of animators together in an AnimatorSet. It first adds a do-nothing animator whose
 * duration is the longest start delay plus duration among them, so the set lasts at least that
 * long.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public class AnimatorUtils {
    public static void playTogether(AnimatorSet animatorSet, List<Animator> animators) {
        long maxDuration = 0;
        for (int i = 0, count = animators.size(); i < count; i++) {
            Animator animator = animators.get(i);
            // For example, one animator with delay 100 and duration 300 and another with delay 0
            // and duration 350 give 400.
            maxDuration = Math.max(maxDuration, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator fakeAnimation = ValueAnimator.ofInt(0, 0);
        fakeAnimation.setDuration(maxDuration);
        // The caller's list is changed here, so it must be mutable.
        animators.add(0, fakeAnimation);
        animatorSet.playTogether(animators);
    }
}
