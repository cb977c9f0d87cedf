/*
 * Ignores its input and returns just the first value of the view model's current session stream,
 * ending after that value.
 */
package app.business.details;

import io.reactivex.functions.Function;

public final class StreamToObservable<T, R> implements Function {
    public final SessionViewModel viewModel;

    public StreamToObservable(SessionViewModel sessionViewModel) {
        this.viewModel = sessionViewModel;
    }

    @Override
    public Object apply(Object obj) {
        return this.viewModel.currentSession.stream().firstElement();
    }
}
