/*
 * Each value received is ignored and logged as a "ratings_dialog_dismissed" event in category
 * "ratings" through the presenter's analytics.
 */
package app.charging.ui;

import io.reactivex.functions.Consumer;

public final class DismissLogConsumer<T> implements Consumer<Object> {

    public final AskFeedbackPresenter presenter;

    @Override
    public final void accept(Object value) {
        presenter.analytics.trackEvent("ratings", "ratings_dialog_dismissed");
    }

    public DismissLogConsumer(AskFeedbackPresenter presenter) {
        this.presenter = presenter;
    }
}
