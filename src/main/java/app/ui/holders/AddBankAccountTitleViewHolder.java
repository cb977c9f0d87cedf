/*
 * Inflates the bank account title row and, on each bind, casts the item to BankAccountTitleItem
 * and writes its title into the Material library's title view.
 */
package app.ui.holders;

import android.widget.TextView;

import app.business.items.BankAccountTitleItem;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

public final class AddBankAccountTitleViewHolder extends DisposingItemHolder {

  public AddBankAccountTitleViewHolder(final HolderInflater inflater) {
    super(inflater, R.layout.item_add_bank_account_title);
  }

  @Override
  public void bindViews(final Object o1) {
    final BankAccountTitleItem item1 = (BankAccountTitleItem) o1;
    // The view is looked up again on every bind rather than cached in a field.
    final TextView view = itemView.findViewById(com.google.android.material.R.id.title);
    view.setText(item1.title);
  }
}
