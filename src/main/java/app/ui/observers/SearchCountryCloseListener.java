/*
 * Finishes the country search screen on click without setting a result, so the caller gets the
 * default canceled result unless one was set earlier.
 */
package app.ui.observers;

import android.view.View;

import com.brinobex.presentation.mobile.activity.SearchCountryActivity;

public final class SearchCountryCloseListener implements View.OnClickListener {
    public final SearchCountryActivity activity;

    public SearchCountryCloseListener(SearchCountryActivity searchCountryActivity) {
        this.activity = searchCountryActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
