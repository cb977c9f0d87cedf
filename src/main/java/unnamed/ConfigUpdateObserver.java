package unnamed;

import app.ext.common.CommonExtensionsKt;
import app.business.items.LabelInputTextItem;
import app.addbankaccount.AddBillingFragment;
import app.charging.model.StringData;
import app.presentation.BillingView;

/**
 * Each kind updates one billing field from the observed StringData: 0 street number, 1 country, 2
 * locality, 3 postal code, 4 street, 5 company name.
 */
public final class ConfigUpdateObserver<T> implements q1.q.r {
    public final Object arg$0;
    public final int kind;

    @Override
    public final void e(Object t) {
        LabelInputTextItem labelInputTextItem;
        BillingView billingView;
        StringData stringData;
        switch (this.kind) {
            case 0: {
                stringData = (StringData)t;
                billingView = (BillingView)((AddBillingFragment)this.arg$0).getViewHolder();
                // A null StringData clears both the value and the error of the item rather than
                // leaving them unchanged. The final 9 is the default mask for copy$default, so the
                // first and fourth properties keep their current values.
                labelInputTextItem = LabelInputTextItem.copy$default(billingView.billingStreetNumberItem, null, stringData != null ? stringData.value : null, stringData != null ? stringData.error : null, null, 9);
                // The old item is kept so the adapter can find and replace it; the field is
                // swapped first and the adapter updated only if the item is shown.
                LabelInputTextItem labelInputTextItem1 = billingView.billingStreetNumberItem;
                billingView.billingStreetNumberItem = labelInputTextItem;
                CommonExtensionsKt.updateItemIfPresent(billingView.adapter, labelInputTextItem1, labelInputTextItem);
                return;
            }
            case 1: {
                stringData = (StringData)t;
                billingView = (BillingView)((AddBillingFragment)this.arg$0).getViewHolder();
                labelInputTextItem = LabelInputTextItem.copy$default(billingView.billingCountryItem, null, stringData != null ? stringData.value : null, stringData != null ? stringData.error : null, null, 9);
                LabelInputTextItem labelInputTextItem2 = billingView.billingCountryItem;
                billingView.billingCountryItem = labelInputTextItem;
                CommonExtensionsKt.updateItemIfPresent(billingView.adapter, labelInputTextItem2, labelInputTextItem);
                return;
            }
            case 2: {
                stringData = (StringData)t;
                billingView = (BillingView)((AddBillingFragment)this.arg$0).getViewHolder();
                labelInputTextItem = LabelInputTextItem.copy$default(billingView.billingLocalityItem, null, stringData != null ? stringData.value : null, stringData != null ? stringData.error : null, null, 9);
                LabelInputTextItem labelInputTextItem3 = billingView.billingLocalityItem;
                billingView.billingLocalityItem = labelInputTextItem;
                CommonExtensionsKt.updateItemIfPresent(billingView.adapter, labelInputTextItem3, labelInputTextItem);
                return;
            }
            case 3: {
                stringData = (StringData)t;
                billingView = (BillingView)((AddBillingFragment)this.arg$0).getViewHolder();
                labelInputTextItem = LabelInputTextItem.copy$default(billingView.billingPostalCodeItem, null, stringData != null ? stringData.value : null, stringData != null ? stringData.error : null, null, 9);
                LabelInputTextItem labelInputTextItem4 = billingView.billingPostalCodeItem;
                billingView.billingPostalCodeItem = labelInputTextItem;
                CommonExtensionsKt.updateItemIfPresent(billingView.adapter, labelInputTextItem4, labelInputTextItem);
                return;
            }
            case 4: {
                stringData = (StringData)t;
                billingView = (BillingView)((AddBillingFragment)this.arg$0).getViewHolder();
                labelInputTextItem = LabelInputTextItem.copy$default(billingView.billingStreetItem, null, stringData != null ? stringData.value : null, stringData != null ? stringData.error : null, null, 9);
                LabelInputTextItem labelInputTextItem5 = billingView.billingStreetItem;
                billingView.billingStreetItem = labelInputTextItem;
                CommonExtensionsKt.updateItemIfPresent(billingView.adapter, labelInputTextItem5, labelInputTextItem);
                return;
            }
            case 5: {
                stringData = (StringData)t;
                billingView = (BillingView)((AddBillingFragment)this.arg$0).getViewHolder();
                labelInputTextItem = LabelInputTextItem.copy$default(billingView.billingCompanyNameItem, null, stringData != null ? stringData.value : null, stringData != null ? stringData.error : null, null, 9);
                LabelInputTextItem labelInputTextItem6 = billingView.billingCompanyNameItem;
                billingView.billingCompanyNameItem = labelInputTextItem;
                CommonExtensionsKt.updateItemIfPresent(billingView.adapter, labelInputTextItem6, labelInputTextItem);
                return;
            }
        }
        throw null;
    }

    public ConfigUpdateObserver(int n, Object object) {
        this.kind = n;
        this.arg$0 = object;
    }
}
