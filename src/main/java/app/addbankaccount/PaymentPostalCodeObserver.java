/*
 * Runs when the selected country changes. It rebuilds the BillingView's country item with the new
 * country, keeps its list, and swaps the new item into the adapter.
 */
package app.addbankaccount;

import androidx.lifecycle.Observer;

import app.business.details.CountryItem;
import app.business.items.AddBillingCountryItem;
import app.ext.common.CommonExtensionsKt;
import app.presentation.BillingView;

public final class PaymentPostalCodeObserver<T> implements Observer {
  public final AddBillingFragment holder;

  @Override
  public void onChanged(Object value) {
    CountryItem country = (CountryItem) value;
    BillingView view = (BillingView) holder.getViewHolder();
    // A null list goes with the flag 1, so the new item takes only the country argument.
    AddBillingCountryItem newItem = AddBillingCountryItem.copy(view.billingCountry, null, country, 1);
    AddBillingCountryItem oldItem = view.billingCountry;
    view.billingCountry = newItem;
    CommonExtensionsKt.updateItemIfPresent(view.adapter, oldItem, newItem);
  }

  public PaymentPostalCodeObserver(AddBillingFragment imperialFragment) {
    this.holder = imperialFragment;
  }
}
