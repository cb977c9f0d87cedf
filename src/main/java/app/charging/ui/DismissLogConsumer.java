package app.charging.ui;

/**
 * Records a dismissal event for the ratings dialog; the value received is ignored.
 */
public final class DismissLogConsumer<T> implements v1.c.h0.e<Object> {

    public final AskFeedbackPresenter presenter;

    @Override
    public final void accept(Object value) {
        presenter.analytics.trackEvent("ratings", "ratings_dialog_dismissed");
    }

    public DismissLogConsumer(AskFeedbackPresenter presenter) {
        this.presenter = presenter;
    }
}
