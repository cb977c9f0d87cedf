/*
 * Returns the chosen country to the caller. The ISO code, display name and postal code example are
 * written into the activity's own launch intent, which then becomes the RESULT_OK data before
 * finishing. A null selection does nothing.
 */
package app.ui.observers;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.mobile.activity.SearchCountryActivity;

import app.business.details.CountryItem;

public final class CountrySelectedObserver implements Observer<CountryItem> {
    public final SearchCountryActivity activity;

    public CountrySelectedObserver(SearchCountryActivity searchCountryActivity) {
        this.activity = searchCountryActivity;
    }

    @Override
    public void onChanged(CountryItem countryItem) {
        if (countryItem != null) {
            SearchCountryActivity searchCountryActivity = this.activity;
            Intent intent = searchCountryActivity.getIntent();
            intent.putExtra("country.iso_code", countryItem.countryCode.value);
            intent.putExtra("country.display_name", countryItem.displayName);
            intent.putExtra("country.postal_code_example", countryItem.postalCodeHint);
            // getIntent returns the same object that was just filled, so the three extras travel
            // back with the result.
            searchCountryActivity.setResult(-1, searchCountryActivity.getIntent());
            searchCountryActivity.finish();
        }
    }
}
