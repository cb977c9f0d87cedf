/*
 * Clickable text span that runs a callback on click and draws its link underlined in a fixed
 * colour.
 */
package app.ui.animation;

import kotlin.jvm.functions.Function0;

/**
 * Class that is used for showing of links and they color
 */
public final class ColoredLinkSpan extends android.text.style.ClickableSpan {
    public final int linkColor;
    public final Function0 action;
    
    @java.lang.Override()
    public void onClick(@org.jetbrains.annotations.Nullable()
    android.view.View view) {
        action.invoke();
        // Invalidating redraws the view after the action has run.
        if (view != null) {
            view.invalidate();
        }
    }
    
    @java.lang.Override()
    public void updateDrawState(@org.jetbrains.annotations.NotNull()
    android.text.TextPaint ds) {
        ds.setUnderlineText(true);
        // linkColor is set before calling super, because ClickableSpan.updateDrawState paints the
        // text in ds.linkColor.
        ds.linkColor = linkColor;
        super.updateDrawState(ds);
    }
    
    public ColoredLinkSpan(int linkColor, @org.jetbrains.annotations.NotNull()
    Function0 action) {
        super();
        this.linkColor = linkColor;
        this.action = action;
    }
}
