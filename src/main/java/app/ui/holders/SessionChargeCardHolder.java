package app.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.business.items.FirstLineItem;
import app.business.items.ChargeCardSessionItem;
import app.ui.decoration.BottomDividerDecoration;

/**
 * Displays a charge card in a session: a first line, plus a second line and a logo that are each
 * shown only when the item has them. All work is done in bindViews, because the raw
 * DisposingItemHolder type makes the item an Object that is cast on each bind.
 */
public class SessionChargeCardHolder extends DisposingItemHolder
        implements BottomDividerDecoration.DividerHolder {

    public final TextView firstLineView = (TextView) itemView.findViewById(R.id.value_first_line);
    public final TextView secondLineView = (TextView) itemView.findViewById(R.id.value_second_line);
    public final ImageView logoView = (ImageView) itemView.findViewById(R.id.image_logo);

    public SessionChargeCardHolder(HolderInflater inflater) {
        super(inflater, R.layout.item_session_charge_card);
    }

    @Override
    public void bindViews(Object o) {
        // Any item that is not a ChargeCardSessionItem throws ClassCastException here.
        FirstLineItem item = (ChargeCardSessionItem) o;
        firstLineView.setText(item.firstLine);

        if (item.secondLine != null) {
            // Visibility is set in both branches because a recycled row may still be GONE from an
            // earlier item that had no second line.
            secondLineView.setVisibility(View.VISIBLE);
            secondLineView.setText(item.secondLine);
        } else {
            // GONE rather than INVISIBLE, so the row collapses instead of leaving a blank line.
            secondLineView.setVisibility(View.GONE);
        }

        if (item.icon != null) {
            logoView.setVisibility(View.VISIBLE);
            // icon is a drawable resource id; the null check covers items without a logo.
            logoView.setImageResource(item.icon);
        } else {
            logoView.setVisibility(View.GONE);
        }
    }
}
