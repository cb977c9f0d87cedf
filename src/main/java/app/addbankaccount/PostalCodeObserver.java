package app.addbankaccount;

import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;

import app.business.details.CountryItem;
import app.business.items.BillingCountryItem;
import app.business.items.LabelInputTextItem;
import app.ext.common.CommonExtensionsKt;
import app.presentation.RegisterView;

public final class PostalCodeObserver<T> implements Observer {
  public final AddBillingFragment2 holder;

  @Override
  public void onChanged(Object value) {
    CountryItem country = (CountryItem) value;
    RegisterView view = (RegisterView) holder.getRegisterView();
    // Only the selected country changes; the country list in the item is kept.
    BillingCountryItem newCountryItem = BillingCountryItem.copy$default(view.countryItem, null, country, 1);
    BillingCountryItem oldCountryItem = view.countryItem;
    view.countryItem = newCountryItem;
    // The country item is swapped first, then the postal code label follows; both replace by
    // identity of the current instance.
    CommonExtensionsKt.replaceItem(view.items, oldCountryItem, newCountryItem);
    LabelInputTextItem postalCodeItem = view.postalCodeItem;
    String label;
    // Countries without their own postal code label fall back to the generic one
    if (country == null || (label = country.postalCodeLabel) == null) {
      label = view.context.getString(R.string.bi_postal_code);
    }
    // Only the label changes; the entered text and other fields of the item are kept.
    LabelInputTextItem newPostalCodeItem = LabelInputTextItem.copy$default(postalCodeItem, label, null, null, null, 14);
    LabelInputTextItem oldPostalCodeItem = view.postalCodeItem;
    view.postalCodeItem = newPostalCodeItem;
    CommonExtensionsKt.replaceItem(view.items, oldPostalCodeItem, newPostalCodeItem);
  }

  public PostalCodeObserver(AddBillingFragment2 imperialFragment) {
    this.holder = imperialFragment;
  }
}
