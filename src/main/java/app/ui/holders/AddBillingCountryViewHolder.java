/*
 * Inflates the billing country row and shows the selected country's display name in its edit text,
 * or clears the text when no country is selected.
 */
package app.ui.holders;

import android.view.View;
import android.widget.TextView;

import app.business.details.CountryItem;
import app.business.items.AddBillingCountryItem;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

public final class AddBillingCountryViewHolder
    extends DisposingItemHolder {

  public AddBillingCountryViewHolder(final HolderInflater inflater) {
    super(inflater, R.layout.item_add_billing_country);
  }

  @Override
  public void bindViews(final Object o1) {
    final AddBillingCountryItem item1 = (AddBillingCountryItem) o1;
    final View view = itemView.findViewById(R.id.text_input_edittext);
    final TextView textView = (TextView) view;
    CountryItem country;
    String displayName;
    // With no selected country the text is set to null, which a TextView shows as empty, so a
    // recycled row drops the country it showed before.
    if ((country = item1.selectedCountry) != null) {
      displayName = country.displayName;
    } else {
      displayName = null;
    }

    textView.setText(displayName);
  }
}
