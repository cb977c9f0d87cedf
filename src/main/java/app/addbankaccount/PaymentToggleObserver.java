package app.addbankaccount;

import androidx.lifecycle.Observer;

import app.business.items.BillingHeaderItem;
import app.ext.common.CommonExtensionsKt;
import app.presentation.BillingView;

public final class PaymentToggleObserver<T> implements Observer {
  public final AddBillingFragment holder;

  @Override
  public void onChanged(Object value) {
    Boolean checked = (Boolean) value;
    BillingView view = (BillingView) holder.getBillingView();
    // Flag is stored as given, null included; only TRUE shows the optional rows.
    view.optionalFieldsVisible = checked;
    if (Boolean.TRUE.equals(checked)) {
      view.addItem(view.firstOptionalItem);
      view.addItem(view.secondOptionalItem);
    } else {
      CommonExtensionsKt.removeItem(view.items, view.firstOptionalItem);
      CommonExtensionsKt.removeItem(view.items, view.secondOptionalItem);
    }
    // Null counts as off for the header, matching the branch above.
    boolean enabled = checked != null ? checked.booleanValue() : false;
    BillingHeaderItem newItem = new BillingHeaderItem(enabled);
    BillingHeaderItem oldItem = view.headerItem;
    view.headerItem = newItem;
    // Header is swapped by identity with the old item, so view.headerItem must always point to the
    // instance in the list.
    CommonExtensionsKt.replaceItem(view.items, oldItem, newItem);
  }

  public PaymentToggleObserver(AddBillingFragment imperialFragment) {
    this.holder = imperialFragment;
  }
}
