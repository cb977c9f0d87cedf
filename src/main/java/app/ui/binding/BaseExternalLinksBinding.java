/*
 * Abstract binding that keeps five included-layout bindings, set once by the constructor: one app
 * bar and four link rows of the same binding type.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the external links screen: the included app bar (firstView) and four included
 * link rows.
 */
public abstract class BaseExternalLinksBinding extends ViewDataBinding {
    public final ImageTextBinding7 fourthView;
    public final ImageTextBinding7 fifthView;
    public final AppBarBinding firstView;
    public final ImageTextBinding7 secondView;
    public final ImageTextBinding7 thirdView;

    /**
     * Arguments run fourth, fifth, first, second, third. The four rows share one type, so a
     * swapped order still compiles but mixes up the rows.
     */
    public BaseExternalLinksBinding(Object bindingComponent, View root, int localFieldCount,
            ImageTextBinding7 fourthView, ImageTextBinding7 fifthView, AppBarBinding firstView,
            ImageTextBinding7 secondView, ImageTextBinding7 thirdView) {
        super(bindingComponent, root, localFieldCount);
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
