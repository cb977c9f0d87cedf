/*
 * Passes an event only while the captured RadioButton is unchecked; the event itself is ignored,
 * so the result depends solely on the button's state at test time.
 */
package app.ui.holders;

import android.widget.RadioButton;
import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class NotCheckedPredicate<T> implements Predicate<Object> {
    public final RadioButton radioButton;

    public NotCheckedPredicate(RadioButton radioButton) {
        this.radioButton = radioButton;
    }

    @Override
    public final boolean test(@NotNull Object it) {
        RadioButton radioButton = this.radioButton;
        return !radioButton.isChecked();
    }
}
