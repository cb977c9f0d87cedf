/*
 * Runs on a country change in the RegisterView form. It rebuilds the country item and then
 * relabels the postal code input, swapping each new item into the adapter in turn.
 */
package app.addbankaccount;

import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;

import app.business.details.CountryItem;
import app.business.items.AddBillingCountryItem;
import app.business.items.LabelInputTextItem;
import app.ext.common.CommonExtensionsKt;
import app.presentation.RegisterView;

public final class PostalCodeObserver<T> implements Observer {
  public final AddBillingFragment2 holder;

  @Override
  public void onChanged(Object value) {
    CountryItem country = (CountryItem) value;
    RegisterView view = (RegisterView) holder.getFormView();
    // A null list argument with flag 1 keeps the item's existing list.
    AddBillingCountryItem newCountryItem = AddBillingCountryItem.copy(view.billingCountry, null, country, 1);
    AddBillingCountryItem oldCountryItem = view.billingCountry;
    view.billingCountry = newCountryItem;
    CommonExtensionsKt.updateItemIfPresent(view.adapter, oldCountryItem, newCountryItem);
    LabelInputTextItem postalCodeItem = view.postalCodeItem;
    String label;
    // Countries without their own postal code label fall back to the generic one
    if (country == null || (label = country.postalCodeHint) == null) {
      label = view.context.getString(R.string.bi_postal_code);
    }
    // Only the label argument is given; the other arguments are null with flag 14.
    LabelInputTextItem newPostalCodeItem = LabelInputTextItem.copy(postalCodeItem, label, null, null, null, 14);
    LabelInputTextItem oldPostalCodeItem = view.postalCodeItem;
    view.postalCodeItem = newPostalCodeItem;
    CommonExtensionsKt.updateItemIfPresent(view.adapter, oldPostalCodeItem, newPostalCodeItem);
  }

  public PostalCodeObserver(AddBillingFragment2 imperialFragment) {
    this.holder = imperialFragment;
  }
}
