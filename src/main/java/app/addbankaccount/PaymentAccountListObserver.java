package app.addbankaccount;

import java.util.List;

import androidx.lifecycle.Observer;

import app.business.items.BillingCountryItem;
import app.ext.common.CommonExtensionsKt;
import app.presentation.BillingView;
import kotlin.collections.EmptyList;

public final class PaymentAccountListObserver<T> implements Observer {
  public final AddBillingFragment holder;

  @Override
  public void onChanged(Object value) {
    List list = (List) value;
    BillingView view = (BillingView) holder.getBillingView();
    view.countries = list;
    // A null list becomes an empty list inside the item; view.countries keeps the null.
    BillingCountryItem newItem = BillingCountryItem.copy$default(view.countryItem, list == null ? EmptyList.INSTANCE : list, null, 2);
    BillingCountryItem oldItem = view.countryItem;
    view.countryItem = newItem;
    // Replaced by identity, so countryItem must stay the same instance held in items.
    CommonExtensionsKt.replaceItem(view.items, oldItem, newItem);
  }

  public PaymentAccountListObserver(AddBillingFragment imperialFragment) {
    this.holder = imperialFragment;
  }
}
