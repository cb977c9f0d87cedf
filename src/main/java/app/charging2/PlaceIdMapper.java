/*
 * Maps each click to a Single that reads the current login state, switches to the presenter's ui
 * scheduler, routes according to that state, and then emits the click.
 */
package app.charging2;

import app.charging.ChargeCode;
import app.charging.ChargeSessionPresenter;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Handles a click on the vehicle selection row: a logged-in user is routed to the vehicle
 * selection, anyone else is asked to log in first (the login result comes back as an estimate
 * session request). The click itself is passed on unchanged.
 */
public final class PlaceIdMapper<T, R> implements Function<Object, Single<Object>> {
    public final LocationPresenter presenter;
    public final ChargeSessionPresenter router;

    public PlaceIdMapper(LocationPresenter presenter, ChargeSessionPresenter router) {
        this.presenter = presenter;
        this.router = router;
    }

    @Override
    public Single<Object> apply(final Object click) {
        // firstOrError reads only the current value, and a login stream that completes empty makes
        // the Single fail with NoSuchElementException. The observeOn puts the analytics and router
        // calls on ui.
        return this.presenter.isLoggedIn.stream().firstOrError().observeOn(this.presenter.ui)
                .map(new Function<Boolean, Object>() {
                    @Override
                    public Object apply(Boolean loggedIn) {
                        if (loggedIn) {
                            PlaceIdMapper.this.presenter.analytics.trackClick("estimated_prices", "select_vehicle_from_estimated_price_cell");
                            // When logged in, the click is tracked under estimated_prices before
                            // router.stopSession is called.
                            PlaceIdMapper.this.router.stopSession();
                        } else {
                            // Otherwise nothing is tracked. onCode gets the login-prompt string
                            // resource and ESTIMATE_SESSION as the code.
                            PlaceIdMapper.this.router.onCode(com.brinobex.businessapp.R.string.please_log_in_for_vehicle_selection, ChargeCode.ESTIMATE_SESSION);
                        }
                        // Both branches return the original click, so downstream operators see it
                        // unchanged.
                        return click;
                    }
                });
    }
}
