/*
 * Billing-form counterpart for AddBillingFragment's BillingView. It stores the observed list,
 * rebuilds the country item around it and swaps that item into the adapter.
 */
package app.addbankaccount;

import java.util.List;

import androidx.lifecycle.Observer;

import app.business.items.AddBillingCountryItem;
import app.ext.common.CommonExtensionsKt;
import app.presentation.BillingView;
import kotlin.collections.EmptyList;

public final class PaymentAccountListObserver<T> implements Observer {
  public final AddBillingFragment holder;

  @Override
  public void onChanged(Object value) {
    List list = (List) value;
    BillingView view = (BillingView) holder.getViewHolder();
    view.items = list;
    // A null list is replaced with an empty one. A null country argument goes with the flag 2.
    AddBillingCountryItem newItem = AddBillingCountryItem.copy(view.billingCountry, list == null ? EmptyList.INSTANCE : list, null, 2);
    // The old reference is captured first, so the adapter can match it before the swap.
    AddBillingCountryItem oldItem = view.billingCountry;
    view.billingCountry = newItem;
    CommonExtensionsKt.updateItemIfPresent(view.adapter, oldItem, newItem);
  }

  public PaymentAccountListObserver(AddBillingFragment imperialFragment) {
    this.holder = imperialFragment;
  }
}
