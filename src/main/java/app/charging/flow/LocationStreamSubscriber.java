package app.charging.flow;

import app.charging.ChargeSessionView;
import app.presentation.ProfileView3;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The returned Disposable is the caller's to dispose. The index is passed through with the two
 * views and the location state stream.
 */
public interface LocationStreamSubscriber {
    Disposable subscribe(ProfileView3 profileView, ChargeSessionView chargeSessionView,
                    Observable<LocationState> loggerStream, int index);
}
