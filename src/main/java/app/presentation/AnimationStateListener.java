/*
 * Mirrors an animator's running state into a shared BooleanRef: start sets it true, end and cancel
 * set it false, and repeat leaves it unchanged. The creator keeps the same BooleanRef and reads it
 * elsewhere.
 */
package app.presentation;

import android.animation.Animator;

public final class AnimationStateListener implements Animator.AnimatorListener {
    /**
     * The creator holds this same object, so writes to element here are seen by any code reading
     * that reference.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef animating;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        this.animating.element = false;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.animating.element = false;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.animating.element = true;
    }

    public AnimationStateListener(kotlin.jvm.internal.Ref.BooleanRef animating) {
        this.animating = animating;
    }
}
