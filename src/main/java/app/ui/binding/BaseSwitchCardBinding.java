/*
 * Abstract base for a card binding that keeps the card, its Switch and its title and value texts,
 * all passed in by a subclass. Subclasses must implement setItem, which takes a
 * WeeklyScheduleItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.charging.items.WeeklyScheduleItem;

public abstract class BaseSwitchCardBinding extends ViewDataBinding {

    public final CardView cardView;
    public final Switch switchCard;
    public final TextView titleCard;
    public final TextView valueCard;

    public BaseSwitchCardBinding(Object component, View view, int layoutRes,
        CardView cardView,
        Switch switchCard,
        TextView titleCard,
        TextView valueCard) {
        super(component, view, layoutRes);
        this.cardView = cardView;
        this.switchCard = switchCard;
        this.titleCard = titleCard;
        this.valueCard = valueCard;
    }

    public abstract void setItem(WeeklyScheduleItem item);

}
