/*
 * Observer that writes each observed StringData into one input item of an AddBillingFragment's
 * BillingView, and the six kinds differ only in which item field they replace. Each change copies
 * the current item with the new value and error, stores the copy in the view's field, then passes
 * old and new items to updateItemIfPresent on the view's adapter. The view holder is fetched from
 * the fragment on every change, never cached. Any kind outside 0 to 5 throws a
 * NullPointerException when a change arrives.
 */
package unnamed;

import androidx.lifecycle.Observer;
import app.ext.common.CommonExtensionsKt;
import app.business.items.LabelInputTextItem;
import app.addbankaccount.AddBillingFragment;
import app.charging.model.StringData;
import app.presentation.BillingView;

/**
 * Each kind updates one billing field from the observed StringData: 0 address, 1 postal code, 2
 * city, 3 email, 4 company name, 5 for the attention of.
 */
public final class ConfigUpdateObserver<T> implements Observer {
    /**
     * The AddBillingFragment, cast anew on each change; its view holder must be a BillingView or
     * the cast throws.
     */
    public final Object arg$0;
    /**
     * Fixed at construction, so one instance always updates the same billing item.
     */
    public final int kind;

    @Override
    public final void onChanged(Object t) {
        LabelInputTextItem labelInputTextItem;
        BillingView billingView;
        StringData stringData;
        switch (this.kind) {
            case 0: {
                // A value of another type throws ClassCastException here; null passes the cast and
                // is handled by the copy below.
                stringData = (StringData)t;
                billingView = (BillingView)((AddBillingFragment)this.arg$0).getViewHolder();
                // A null StringData clears both the value and the error of the item rather than
                // leaving them unchanged. The final 9 is the default mask for copy, so the
                // first and fourth properties keep their current values.
                labelInputTextItem = LabelInputTextItem.copy(billingView.addressItem, null, stringData != null ? stringData.value : null, stringData != null ? stringData.error : null, null, 9);
                // The previous item is kept because the adapter call needs both the old item and
                // its replacement.
                LabelInputTextItem labelInputTextItem1 = billingView.addressItem;
                // The field is replaced before the adapter call, so it holds the new item whatever
                // updateItemIfPresent does. Example: addressItem holding "Main St" and a change
                // with value "Elm St" and no error leave the field holding "Elm St" with a null
                // error.
                billingView.addressItem = labelInputTextItem;
                // Passing the old instance ties the update to the item now in the adapter rather
                // than to the field, which already holds the copy.
                CommonExtensionsKt.updateItemIfPresent(billingView.adapter, labelInputTextItem1, labelInputTextItem);
                return;
            }
            case 1: {
                stringData = (StringData)t;
                billingView = (BillingView)((AddBillingFragment)this.arg$0).getViewHolder();
                // Same steps as kind 0, but the copy starts from the current postalCodeItem, so
                // each change builds on the latest stored item.
                labelInputTextItem = LabelInputTextItem.copy(billingView.postalCodeItem, null, stringData != null ? stringData.value : null, stringData != null ? stringData.error : null, null, 9);
                LabelInputTextItem labelInputTextItem2 = billingView.postalCodeItem;
                billingView.postalCodeItem = labelInputTextItem;
                CommonExtensionsKt.updateItemIfPresent(billingView.adapter, labelInputTextItem2, labelInputTextItem);
                return;
            }
            case 2: {
                stringData = (StringData)t;
                billingView = (BillingView)((AddBillingFragment)this.arg$0).getViewHolder();
                // Same steps as kind 0, applied to cityItem.
                labelInputTextItem = LabelInputTextItem.copy(billingView.cityItem, null, stringData != null ? stringData.value : null, stringData != null ? stringData.error : null, null, 9);
                LabelInputTextItem labelInputTextItem3 = billingView.cityItem;
                billingView.cityItem = labelInputTextItem;
                CommonExtensionsKt.updateItemIfPresent(billingView.adapter, labelInputTextItem3, labelInputTextItem);
                return;
            }
            case 3: {
                stringData = (StringData)t;
                billingView = (BillingView)((AddBillingFragment)this.arg$0).getViewHolder();
                // Same steps as kind 0, applied to emailItem.
                labelInputTextItem = LabelInputTextItem.copy(billingView.emailItem, null, stringData != null ? stringData.value : null, stringData != null ? stringData.error : null, null, 9);
                LabelInputTextItem labelInputTextItem4 = billingView.emailItem;
                billingView.emailItem = labelInputTextItem;
                CommonExtensionsKt.updateItemIfPresent(billingView.adapter, labelInputTextItem4, labelInputTextItem);
                return;
            }
            case 4: {
                stringData = (StringData)t;
                billingView = (BillingView)((AddBillingFragment)this.arg$0).getViewHolder();
                // Same steps as kind 0, applied to companyNameItem.
                labelInputTextItem = LabelInputTextItem.copy(billingView.companyNameItem, null, stringData != null ? stringData.value : null, stringData != null ? stringData.error : null, null, 9);
                LabelInputTextItem labelInputTextItem5 = billingView.companyNameItem;
                billingView.companyNameItem = labelInputTextItem;
                CommonExtensionsKt.updateItemIfPresent(billingView.adapter, labelInputTextItem5, labelInputTextItem);
                return;
            }
            case 5: {
                stringData = (StringData)t;
                billingView = (BillingView)((AddBillingFragment)this.arg$0).getViewHolder();
                // Same steps as kind 0, applied to attentionItem.
                labelInputTextItem = LabelInputTextItem.copy(billingView.attentionItem, null, stringData != null ? stringData.value : null, stringData != null ? stringData.error : null, null, 9);
                LabelInputTextItem labelInputTextItem6 = billingView.attentionItem;
                billingView.attentionItem = labelInputTextItem;
                CommonExtensionsKt.updateItemIfPresent(billingView.adapter, labelInputTextItem6, labelInputTextItem);
                return;
            }
        }
        // Reached only for kinds outside 0 to 5; throw null raises a NullPointerException.
        throw null;
    }

    public ConfigUpdateObserver(int n, Object object) {
        this.kind = n;
        this.arg$0 = object;
    }
}
