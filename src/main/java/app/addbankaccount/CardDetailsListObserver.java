package app.addbankaccount;

import java.util.List;

import androidx.lifecycle.Observer;

import app.business.items.BillingCountryItem;
import app.ext.common.CommonExtensionsKt;
import app.presentation.RegisterView;
import kotlin.collections.EmptyList;

public final class CardDetailsListObserver<T> implements Observer {
  public final AddBillingFragment2 holder;

  @Override
  public void onChanged(Object value) {
    List list = (List) value;
    RegisterView view = (RegisterView) holder.getRegisterView();
    view.countries = list;
    // A null list becomes an empty list inside the item, while view.countries keeps the null as
    // given.
    BillingCountryItem newItem = BillingCountryItem.copy$default(view.countryItem, list == null ? EmptyList.INSTANCE : list, null, 2);
    BillingCountryItem oldItem = view.countryItem;
    view.countryItem = newItem;
    // Replaced by matching the old instance, so countryItem must be the object actually in items.
    CommonExtensionsKt.replaceItem(view.items, oldItem, newItem);
  }

  public CardDetailsListObserver(AddBillingFragment2 imperialFragment) {
    this.holder = imperialFragment;
  }
}
