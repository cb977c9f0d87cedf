/*
 * Header row for the payment account list; fills a title and a subtitle text view from a
 * PaymentAccountsTitleItem.
 */
package app.ui.holders;

import android.widget.TextView;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.business.items.PaymentAccountsTitleItem;

public final class PaymentAccountsTitleHolder extends DisposingItemHolder {

    public PaymentAccountsTitleHolder(HolderInflater inflater) {
        super(inflater, R.layout.item_payment_accounts_title);
    }

    @Override
    public void bindViews(Object item) {
        final PaymentAccountsTitleItem titleIt = (PaymentAccountsTitleItem) item;

        // The title view's id comes from the Material library's R class, not the app's, so the
        // layout must use that id.
        TextView accountTitle = itemView.findViewById(com.google.android.material.R.id.title);

        accountTitle.setText(titleIt.title);

        TextView accountSubtitle = itemView.findViewById(R.id.subtitle);

        accountSubtitle.setText(titleIt.subtitle);
    }
}
