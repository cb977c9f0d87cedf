/*
 * Resets the search query when the search view's close button is tapped.
 */
package app.charging.ui;

import android.view.View;

import kotlin.Unit;

public class ClearSearchClickListener implements View.OnClickListener {

    public final SearchViewPresenter presenter;

    public ClearSearchClickListener(final SearchViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Passing false empties the text without submitting it; the submitRelay emission that
        // follows reaches subscribers of backClicks().
        presenter.searchView.setQuery("", false);
        presenter.searchView.clearFocus();
        presenter.clearDropdowns(presenter.searchView);
        presenter.submitRelay.accept(Unit.INSTANCE);
    }
}
