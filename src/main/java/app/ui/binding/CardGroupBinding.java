/*
 * Abstract binding for a layout that includes five child bindings: four ImageTextBinding7 rows and
 * one AppBarBinding in the third slot. Each included binding is exposed as a final field, so
 * callers can reach its views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardGroupBinding extends ViewDataBinding {

    public final ImageTextBinding7 firstView;
    public final ImageTextBinding7 secondView;
    public final AppBarBinding thirdView;
    public final ImageTextBinding7 fourthView;
    public final ImageTextBinding7 fifthView;

    public CardGroupBinding(Object component, View root, int fieldCount, ImageTextBinding7 first, ImageTextBinding7 second, AppBarBinding third, ImageTextBinding7 fourth, ImageTextBinding7 fifth) {
        super(component, root, fieldCount);

        this.firstView = first;
        this.secondView = second;
        this.thirdView = third;
        this.fourthView = fourth;
        this.fifthView = fifth;
    }
}
