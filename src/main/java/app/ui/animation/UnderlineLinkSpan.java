/*
 * Clickable text span that runs a callback on click, then redraws the view, and paints its text in
 * a given colour with underlining switched on or off.
 */
package app.ui.animation;

import kotlin.jvm.functions.Function0;

/**
 * Class that is used for showing of links and they color
 */
public final class UnderlineLinkSpan extends android.text.style.ClickableSpan {
    public final int linkColor;
    public final boolean underlined;
    public final Function0 action;
    
    @java.lang.Override()
    public void onClick(@org.jetbrains.annotations.Nullable()
    android.view.View view) {
        action.invoke();
        if (view != null) {
            view.invalidate();
        }
    }
    
    @java.lang.Override()
    public void updateDrawState(@org.jetbrains.annotations.NotNull()
    android.text.TextPaint ds) {
        // super runs first, so the colour and underline flag set after it override ClickableSpan's
        // defaults of link colour and always-underlined.
        super.updateDrawState(ds);
        ds.setColor(linkColor);
        ds.setUnderlineText(underlined);
    }
    
    public UnderlineLinkSpan(int linkColor, boolean underlined, @org.jetbrains.annotations.NotNull()
    Function0 action) {
        super();
        this.linkColor = linkColor;
        this.underlined = underlined;
        this.action = action;
    }
}
