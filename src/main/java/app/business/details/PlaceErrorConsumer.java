/*
 * Error handler for the place lookup: when the owning search view model's debug flag is set, the
 * error is logged with its tag under "getPlace"; otherwise it is dropped with no output.
 */
package app.business.details;

import io.reactivex.functions.Consumer;

public final class PlaceErrorConsumer<T> implements Consumer<Throwable> {
    public final /* synthetic */ SearchViewModel.SearchPlaceHandler handler;

    public PlaceErrorConsumer(SearchViewModel.SearchPlaceHandler searchPlaceHandler) {
        this.handler = searchPlaceHandler;
    }

    @Override
    public void accept(Throwable error) {
        SearchViewModel searchViewModel = this.handler.owner;
        if (searchViewModel.debug) {
            searchViewModel.logger.errorWithThrowable(searchViewModel.tag, "getPlace", error);
        }
    }
}
