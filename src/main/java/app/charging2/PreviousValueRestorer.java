/*
 * Error handler for a favourite toggle. On any Throwable it sets the toggle's view model back to
 * the favourite-displayed value captured at construction, restoring what was shown before. A null
 * captured value is passed through unchanged.
 */
package app.charging2;

import io.reactivex.functions.Consumer;

public final class PreviousValueRestorer<T> implements Consumer {
    public final FavouriteToggleFunction toggle;
    public final Boolean previousDisplayedValue;

    public PreviousValueRestorer(FavouriteToggleFunction favouriteToggleFunction, Boolean bool) {

        this.toggle = favouriteToggleFunction;
        this.previousDisplayedValue = bool;
    }

    @Override
    public void accept(Object t) {

        Throwable it = (Throwable) t;
        FavouriteToggleFunction toggle = this.toggle;
        toggle.viewModel.setFavouriteDisplayed(this.previousDisplayedValue);
    }
}
