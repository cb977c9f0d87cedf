package app.business.details;

/**
 * Error side of the place lookup; it never rethrows, so a failed lookup leaves the current
 * selection unchanged.
 */
public final class PlaceErrorConsumer<T> implements v1.c.h0.e<Throwable> {
    public final /* synthetic */ SearchViewModel.SearchPlaceHandler handler;

    public PlaceErrorConsumer(SearchViewModel.SearchPlaceHandler searchPlaceHandler) {
        this.handler = searchPlaceHandler;
    }

    @Override
    public void accept(Throwable error) {
        SearchViewModel searchViewModel = this.handler.owner;
        // Errors are logged only in debug builds and are otherwise dropped silently.
        if (searchViewModel.debug) {
            searchViewModel.logger.errorWithThrowable(searchViewModel.tag, "getPlace", error);
        }
    }
}
