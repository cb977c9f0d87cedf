/*
 * Animation listener that takes the view out of layout by setting it GONE once the animation ends;
 * start and repeat are ignored.
 */
package app.ui.animation;

public final class HideViewAnimationListener implements android.view.animation.Animation.AnimationListener {
    public final android.view.View view;
    
    @java.lang.Override()
    public void onAnimationStart(@org.jetbrains.annotations.Nullable()
    android.view.animation.Animation animation) {
    }
    
    @java.lang.Override()
    public void onAnimationEnd(@org.jetbrains.annotations.Nullable()
    android.view.animation.Animation animation) {
        // Hiding at the end rather than the start lets the hide animation stay visible while it
        // plays.
        view.setVisibility(android.view.View.GONE);
    }
    
    @java.lang.Override()
    public void onAnimationRepeat(@org.jetbrains.annotations.Nullable()
    android.view.animation.Animation animation) {
    }
    
    public HideViewAnimationListener(@org.jetbrains.annotations.NotNull()
    android.view.View view) {
        super();
        this.view = view;
    }
}
