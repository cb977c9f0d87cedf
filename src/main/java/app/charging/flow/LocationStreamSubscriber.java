package app.charging.flow;

import app.charging.ChargeSessionView;
import app.charging.items.ChargeSessionLogger;
import app.presentation.ProfileView3;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The returned Disposable is the caller's to dispose. The index is passed through with the two
 * views and the logger stream.
 */
public interface LocationStreamSubscriber {
    Disposable subscribe(ProfileView3 profileView, ChargeSessionView chargeSessionView,
                    Observable<ChargeSessionLogger> loggerStream, int index);
}
