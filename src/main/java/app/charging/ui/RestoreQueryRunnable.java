/*
 * Reapplies a saved search query, if there is one, to the search view. It does nothing when
 * savedState is null or lacks "state.query", the key that restoreState writes.
 */
package app.charging.ui;

import android.os.Bundle;

public class RestoreQueryRunnable implements Runnable {

    public final SearchViewPresenter presenter;
    public final Bundle savedState;

    public RestoreQueryRunnable(final SearchViewPresenter presenter, final Bundle savedState) {
        this.presenter = presenter;
        this.savedState = savedState;
    }

    @Override
    public void run() {

        if (savedState != null && savedState.containsKey("state.query")) {
            String query = savedState.getString("state.query");
            // false restores the text without submitting it.
            presenter.searchView.setQuery(query, false);
        }
    }
}
