/*
 * Produces the stream of backend providers to use, derived from a stored text preference combined
 * with the LanleViaSource stream. Each combined value is switch-mapped either to a single card
 * item or to the company-code stream, both wrapped as OptionalExtra. ProviderToMsp then reduces
 * each wrapped value to a BackendProvider. The result is passed through g.d.a.a.a.I with the guard
 * and the label SelectedMspImpl.
 */
package app.session;

import app.account.VehicleStream;
import app.charging.session.BackendProvider;
import app.charging.session.ChargerState;
import app.charging.session.OptionalExtra;
import app.charging.session.ProviderState;
import app.chargecard.LanleViaSource;
import app.ext.common.CommonExtensionsKt;
import app.guard.SubscriptionGuard;
import app.subscription.countries.PreferenceRepository;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class SelectedMspImpl implements VehicleStream {

    public final PreferenceRepository preferences;

    public final LanleViaSource getLanleVia;

    public final CompanyCodeProvider getCompanyCodeProvider;

    public final SubscriptionGuard checkThread;

    public SelectedMspImpl(PreferenceRepository preferenceRepository, LanleViaSource getLanleVia, CompanyCodeProvider getCompanyCodeProvider, SubscriptionGuard checkThread) {
        x1.m.b.i.d(preferenceRepository, "preferenceRepository");
        x1.m.b.i.d(getLanleVia, "getLanleVia");
        x1.m.b.i.d(getCompanyCodeProvider, "getCompanyCodeProvider");
        x1.m.b.i.d(checkThread, "checkThread");
        this.preferences = preferenceRepository;
        this.getLanleVia = getLanleVia;
        this.getCompanyCodeProvider = getCompanyCodeProvider;
        this.checkThread = checkThread;
    }

    @Override
    // app.account.VehicleStream
    public Observable<BackendProvider> observe() {
        // Every combined rfId/charge-card value is switch-mapped, so the inner stream from the
        // previous value is cancelled when a new value arrives.
        Observable<BackendProvider> msp = CommonExtensionsKt.combineRfIdAndLanleVia(this.preferences.observeText(), this.getLanleVia.stream())
        .switchMap(new Function() {
            @Override // io.reactivex.functions.Function
            public Object apply(Object obj) {
                ChargerState chargerState = (ChargerState)obj;
                x1.m.b.i.d(chargerState, "chargeCardOptional");
                Observable optional;
                // Without a charge card the provider comes from the company code
                if (!(chargerState instanceof ChargerState.Present)) {
                    // The company-code stream is wrapped as a CompanyCodePresent value so
                    // ProviderToMsp can tell the two sources apart.
                    optional = SelectedMspImpl.this.getCompanyCodeProvider.get()
                            .map(CompanyCodeMapper.INSTANCE);
                } else {
                    // The whole ChargerState is stored in the wrapper, and ProviderToMsp later
                    // reads the provider out of it.
                    OptionalExtra.ChargeCardPresent chargeCardFound = new OptionalExtra.ChargeCardPresent(chargerState);
                    // A present card becomes a single-item stream, so both branches hand the outer
                    // switch-map the same kind of result.
                    optional = new io.reactivex.internal.operators.observable.ObservableJust<>(chargeCardFound);
                }
                return optional;
            }
        }).map(ProviderToMsp.INSTANCE);
        return g.d.a.a.a.I(this.checkThread, "SelectedMspImpl", msp, "chargeCard(\n            \u2026hread(\"SelectedMspImpl\"))");
    }

    /**
     * Maps the wrapped value to a provider: a present card or company code yields its own
     * provider, and a wrapper holding a non-present state yields a newly built provider of a fixed
     * nested BackendProvider type. In observe, card wrappers are built only for Present states, so
     * that fallback is reached there only through the company-code path.
     */
    public static final class ProviderToMsp<T, R> implements Function {
        public static final ProviderToMsp INSTANCE = new ProviderToMsp();

        public ProviderToMsp() {
        }

        @Override // io.reactivex.functions.Function
        public Object apply(Object obj) {
            OptionalExtra optionalExtra = (OptionalExtra)obj;
            x1.m.b.i.d(optionalExtra, "providerOptional");
            if (optionalExtra instanceof OptionalExtra.ChargeCardPresent) {
                ChargerState chargerState = ((OptionalExtra.ChargeCardPresent)optionalExtra).getChargeCardOptional();
                if (!(chargerState instanceof ChargerState.Present)) {
                    return new BackendProvider.brinoBex();
                }
                return ((ChargerState.Present)chargerState).provider;
            } else if (optionalExtra instanceof OptionalExtra.CompanyCodePresent) {
                ProviderState providerState = ((OptionalExtra.CompanyCodePresent)optionalExtra).getCompanyCodeOptional();
                if (!(providerState instanceof ProviderState.Present)) {
                    return new BackendProvider.brinoBex();
                }
                return ((ProviderState.Present)providerState).getProviderForApp();
            } else {
                // An OptionalExtra subtype outside these two throws, which turns into an error on
                // the provider stream.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
    }
}
