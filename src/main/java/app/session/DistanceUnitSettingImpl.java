/*
 * Implements DistanceUnitSetting on top of PreferenceRepository. Reads come from the repository's
 * PlainState stream and writes go straight to the repository. This class keeps no copy of the
 * unit, so observers see a new value only through that stream.
 */
package app.session;

import app.charging.session.PlainState;
import app.subscription.countries.PreferenceRepository;
import app.guard.SubscriptionGuard;
import io.reactivex.Observable;
import outline.OutlineSupport;

public final class DistanceUnitSettingImpl implements DistanceUnitSetting {
    public final PreferenceRepository repository;
    public final SubscriptionGuard checkThread;

    public DistanceUnitSettingImpl(PreferenceRepository repository, SubscriptionGuard checkThread) {
        x1.m.b.i.d(repository, "repository");
        x1.m.b.i.d(checkThread, "checkThread");
        this.repository = repository;
        this.checkThread = checkThread;
    }

    @Override // app.session.DistanceUnitSetting
    public Observable<PlainState> observeDistanceUnit() {
        // The repository stream is handed to OutlineSupport.guardObservable together with
        // checkThread and a tag, and callers subscribe to the wrapped Observable.
        Observable<PlainState> observable = this.repository.observePlainState();
        return OutlineSupport.guardObservable(this.checkThread, "GetEstimatedPriceSettingImpl", observable, "repository.getDistanceUn…imatedPriceSettingImpl\"))");
    }

    @Override // app.session.DistanceUnitSetting
    public void setDistanceUnit(PlainState distanceUnit) {
        x1.m.b.i.d(distanceUnit, "distanceUnit");
        // The write path applies no guard; the value is stored as given.
        this.repository.setPlainState(distanceUnit);
    }
}
