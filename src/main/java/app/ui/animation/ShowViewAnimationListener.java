/*
 * Animation listener that makes the view VISIBLE as soon as its animation starts; end and repeat
 * are ignored.
 */
package app.ui.animation;

public final class ShowViewAnimationListener implements android.view.animation.Animation.AnimationListener {
    public final android.view.View view;
    
    @java.lang.Override()
    public void onAnimationStart(@org.jetbrains.annotations.Nullable()
    android.view.animation.Animation animation) {
        // Showing at the start lets the show animation be seen from its first frame, since a GONE
        // view is not drawn.
        view.setVisibility(android.view.View.VISIBLE);
    }
    
    @java.lang.Override()
    public void onAnimationEnd(@org.jetbrains.annotations.Nullable()
    android.view.animation.Animation animation) {
    }
    
    @java.lang.Override()
    public void onAnimationRepeat(@org.jetbrains.annotations.Nullable()
    android.view.animation.Animation animation) {
    }
    
    public ShowViewAnimationListener(@org.jetbrains.annotations.NotNull()
    android.view.View view) {
        super();
        this.view = view;
    }
}
