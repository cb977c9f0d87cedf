package app.presentation;

import android.animation.Animator;

/**
 * Keeps the shared "animating" flag true only between the start and the cancel or end of the
 * animation.
 */
public final class AnimationStateListener implements Animator.AnimatorListener {
    public final x1.m.b.n animating;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        this.animating.a = false;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.animating.a = false;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.animating.a = true;
    }

    public AnimationStateListener(x1.m.b.n animating) {
        this.animating = animating;
    }
}
