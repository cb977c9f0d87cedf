/*
 * Observes the billing toggle. When it is TRUE, the company name and attention rows are added;
 * otherwise they are removed. The header is then rebuilt with the same flag.
 */
package app.addbankaccount;

import androidx.lifecycle.Observer;

import app.business.items.AddBillingHeaderItem;
import app.ext.common.CommonExtensionsKt;
import app.presentation.BillingView;

public final class PaymentToggleObserver<T> implements Observer {
  public final AddBillingFragment holder;

  @Override
  public void onChanged(Object value) {
    Boolean checked = (Boolean) value;
    BillingView view = (BillingView) holder.getViewHolder();
    view.sameAsBilling = checked;
    // A null value fails this check, so it removes the rows just as false does.
    if (Boolean.TRUE.equals(checked)) {
      view.addElement(view.companyNameItem);
      view.addElement(view.attentionItem);
    } else {
      CommonExtensionsKt.removeItem(view.adapter, view.companyNameItem);
      CommonExtensionsKt.removeItem(view.adapter, view.attentionItem);
    }
    // A null value is treated as false for the header, so this stays consistent with the removal
    // branch above.
    boolean enabled = checked != null ? checked.booleanValue() : false;
    AddBillingHeaderItem newItem = new AddBillingHeaderItem(enabled);
    AddBillingHeaderItem oldItem = view.billingHeader;
    view.billingHeader = newItem;
    // Header is swapped by identity with the old item, so view.billingHeader must always point to the
    // instance in the list.
    CommonExtensionsKt.updateItemIfPresent(view.adapter, oldItem, newItem);
  }

  public PaymentToggleObserver(AddBillingFragment imperialFragment) {
    this.holder = imperialFragment;
  }
}
