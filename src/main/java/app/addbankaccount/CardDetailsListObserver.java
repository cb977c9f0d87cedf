/*
 * Observes a new list and stores it in the RegisterView. It then rebuilds the billing country item
 * with that list and swaps the new item into the adapter.
 */
package app.addbankaccount;

import java.util.List;

import androidx.lifecycle.Observer;

import app.business.items.AddBillingCountryItem;
import app.ext.common.CommonExtensionsKt;
import app.presentation.RegisterView;
import kotlin.collections.EmptyList;

public final class CardDetailsListObserver<T> implements Observer {
  public final AddBillingFragment2 holder;

  @Override
  public void onChanged(Object value) {
    List list = (List) value;
    RegisterView view = (RegisterView) holder.getFormView();
    view.items = list;
    // A null list becomes an empty list, so the country item never holds null.
    AddBillingCountryItem newItem = AddBillingCountryItem.copy(view.billingCountry, list == null ? EmptyList.INSTANCE : list, null, 2);
    // The old instance is read before the field is overwritten, so the adapter update can find it.
    AddBillingCountryItem oldItem = view.billingCountry;
    view.billingCountry = newItem;
    CommonExtensionsKt.updateItemIfPresent(view.adapter, oldItem, newItem);
  }

  public CardDetailsListObserver(AddBillingFragment2 imperialFragment) {
    this.holder = imperialFragment;
  }
}
