/*
 * Forwards each search-text change into the presenter's queryRelay. SearchViewPresenter registers
 * this observer in its CompositeDisposable, so clearing that container stops the forwarding.
 */
package app.charging.ui;

import app.retry.lifecycle.LoggingResourceObserver;

public class QueryTextObserver extends LoggingResourceObserver<CharSequence> {
    public final SearchViewPresenter presenter;

    public QueryTextObserver(final SearchViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(final CharSequence text) {
        presenter.queryRelay.accept(text);
    }
}
