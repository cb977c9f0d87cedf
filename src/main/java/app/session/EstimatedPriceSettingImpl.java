/*
 * Produces the estimated-price setting as a stream of CheckState, driven by the login flag. When
 * logged in, it switches to the primary-vehicle stream; otherwise it emits a single None. A
 * present vehicle then switches to the stored enabled flag, mapped to Enabled, and an absent one
 * to Disabled. Because each stage uses switchMap, a new login or vehicle value drops the previous
 * inner subscription.
 */
package app.session;

import app.account.FlagSource;
import app.account.GetPrimaryVehicle;
import app.account.UserInfoStream;
import app.charging.session.CheckState;
import app.subscription.countries.PreferenceRepository;
import app.guard.SubscriptionGuard;
import app.optional.Optional;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;
import kotlin.NoWhenBranchMatchedException;
import x1.m.b.i;

public final class EstimatedPriceSettingImpl implements UserInfoStream {
    public final FlagSource isLoggedIn;
    public final GetPrimaryVehicle getPrimaryVehicle;
    public final PreferenceRepository repository;
    public final SubscriptionGuard checkThread;

    public EstimatedPriceSettingImpl(PreferenceRepository repository, FlagSource isLoggedIn, GetPrimaryVehicle getPrimaryVehicle, SubscriptionGuard checkThread) {
        i.d(repository, "repository");
        i.d(isLoggedIn, "isLoggedIn");
        i.d(getPrimaryVehicle, "getPrimaryVehicle");
        i.d(checkThread, "checkThread");
        this.repository = repository;
        this.isLoggedIn = isLoggedIn;
        this.getPrimaryVehicle = getPrimaryVehicle;
        this.checkThread = checkThread;
    }

    @Override
    public Observable<CheckState> stream() {
        // When the login flag changes, switchMap unsubscribes from the old vehicle stream at once,
        // so a logout replaces vehicle updates with a single None.
        Observable observable = this.isLoggedIn.stream().switchMap(new Function() {
            @Override
            public Object apply(Object obj) {
                Observable observable;
                Boolean bool = (Boolean) obj;
                i.d(bool, "it");
                if (bool.booleanValue()) {
                    observable = EstimatedPriceSettingImpl.this.getPrimaryVehicle.invoke();
                } else {
                    ObservableJust just = new ObservableJust(Optional.None.INSTANCE);
                    i.c(just, "Observable.just(Optional.None)");
                    observable = just;
                }
                return observable;
            }
        }).switchMap(new Function() {
            @Override
            public Object apply(Object obj) {
                Observable observable;
                Optional optional = (Optional) obj;
                i.d(optional, "it");
                if (optional instanceof Optional.Some) {
                    // BooleanToOptionalMapper turns each stored true or false into Enabled with
                    // that value; only a missing vehicle yields Disabled.
                    observable = EstimatedPriceSettingImpl.this.repository.observeEnabled().switchMap(BooleanToOptionalMapper.INSTANCE);
                } else {
                    if (optional instanceof Optional.None) {
                        observable = new ObservableJust<>(CheckState.Disabled.INSTANCE);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return observable;
            }
        }).distinctUntilChanged();
        return g.d.a.a.a.I(this.checkThread, "GetEstimatedPriceSettingImpl", observable, "isLoggedIn.observable().\u2026imatedPriceSettingImpl\"))");
    }
}
