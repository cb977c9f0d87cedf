/*
 * Click listener that animates a target view in or out depending on its current visibility and
 * reports the new state through onToggle. It acts on the view given to the constructor, not on the
 * clicked view passed to onClick.
 */
package app.ui.animation;

public final class ToggleViewClickListener implements android.view.View.OnClickListener {
    public final android.view.View view;
    public final android.view.animation.Animation showAnimation;
    public final kotlin.jvm.functions.Function1<? super app.ui.animation.ChargingState, kotlin.Unit> onToggle;
    public final android.view.animation.Animation hideAnimation;
    
    @java.lang.Override()
    public final void onClick(@org.jetbrains.annotations.Nullable()
    android.view.View it) {
        // Only GONE counts as hidden, so a VISIBLE or INVISIBLE view gets the hide animation and
        // reports Trailing. Visibility itself is not changed here; it stays as it was unless
        // something attached to the animation changes it.
        if (view.getVisibility() == android.view.View.GONE) {
            view.startAnimation(showAnimation);
            // The state is reported when the animation starts, not when it ends: Leading for
            // shown, Trailing for hidden.
            onToggle.invoke(app.ui.animation.ChargingState.Leading.INSTANCE);
        } else {
            view.startAnimation(hideAnimation);
            onToggle.invoke(app.ui.animation.ChargingState.Trailing.INSTANCE);
        }
    }
    
    public ToggleViewClickListener(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.NotNull()
    android.view.animation.Animation showAnimation, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super app.ui.animation.ChargingState, kotlin.Unit> onToggle, @org.jetbrains.annotations.NotNull()
    android.view.animation.Animation hideAnimation) {
        super();
        this.view = view;
        this.showAnimation = showAnimation;
        this.onToggle = onToggle;
        this.hideAnimation = hideAnimation;
    }
}
