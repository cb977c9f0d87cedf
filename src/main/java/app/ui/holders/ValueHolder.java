/*
 * A generic two-line row holder with an optional logo. bindViews casts the item to FirstLineItem
 * and always sets the first line. It shows the second line and the logo only when their fields are
 * non-null, and hides them with GONE otherwise.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.business.items.FirstLineItem;
import app.ui.decoration.BottomDividerDecoration.DividerHolder;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

public class ValueHolder<T> extends DisposingItemHolder implements DividerHolder {
    public final TextView firstLineView;
    public final TextView secondLineView;
    public final ImageView logoView;

    public ValueHolder(HolderInflater inflater, int itemId) {
        super(inflater, itemId);

        firstLineView = (TextView) itemView.findViewById(R.id.value_first_line);
        secondLineView = (TextView) itemView.findViewById(R.id.value_second_line);
        logoView = (ImageView) itemView.findViewById(R.id.image_logo);
    }

    @Override
    public void bindViews(Object item) {
        FirstLineItem firstLineItem = (FirstLineItem) item;

        String str = firstLineItem.firstLine;
        firstLineView.setText(str);
        String str1 = firstLineItem.secondLine;


        // GONE lets the row collapse. Text is set only when it is non-null, so a recycled row may
        // keep old text, but that view is then hidden.
        secondLineView.setVisibility(str1 != null ? View.VISIBLE : View.GONE);
        String str2 = firstLineItem.secondLine;


        if (str2 != null) {
            secondLineView.setText(str2);
        }

        Number number = firstLineItem.icon;
        logoView.setVisibility(number == null ? View.GONE : View.VISIBLE);
        if (number != null) {
            number.intValue();
            // The icon is used as a drawable resource id, so any non-null value must name an
            // existing drawable.
            logoView.setImageResource(firstLineItem.icon);
        }
    }
}
