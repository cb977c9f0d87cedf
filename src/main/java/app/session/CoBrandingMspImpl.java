package app.session;

import app.chargecard.LanleViaSource;
import app.charging.session.BackendProvider;
import app.charging.session.ChargerState;
import app.charging.session.OptionalExtra;
import app.charging.session.ProviderLookup;
import app.charging.session.ProviderState;
import app.subscription.countries.PreferenceRepository;
import app.domain.subscription.MyActivityRepository;
import app.account.PaymentDetailsStream;
import app.ext.common.CommonExtensionsKt;
import app.guard.SubscriptionGuard;
import app.tools.outline.support.Outlines;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Objects;

/**
 * Resolves the backend provider for co-branding. It uses the selected charge card when one is
 * Present and otherwise the customer's company code. The result is Present with that provider or
 * EmptyLookup.
 */
public final class CoBrandingMspImpl implements PaymentDetailsStream {

    public final PreferenceRepository preferenceRepository;
    public final MyActivityRepository myActivityRepository;
    public final LanleViaSource lanleViaUseCase;
    public final CompanyCodeProvider companyCodeProvider;
    public final SubscriptionGuard checkThread;

    /**
     * Kappa, Rho and Xi count as excluded, and excluded providers always end up Present, whether
     * or not isAllowedProvider accepts them.
     */
    public static final boolean isExcludedProvider(CoBrandingMspImpl owner, BackendProvider provider) {
        Objects.requireNonNull(owner);
        return provider instanceof BackendProvider.Kappa || provider instanceof BackendProvider.Rho
                || provider instanceof BackendProvider.Xi;
    }

    @Override
    public Observable<ProviderLookup> stream() {
        // Card state is settled first: ChargerStateSwitch resolves Loading. Only after that does a
        // missing card fall back to the company code.
        Observable observable = CommonExtensionsKt.chargeCard(preferenceRepository.observeText(), lanleViaUseCase.stream())
                .switchMap(new ChargerStateSwitch(this))
                .switchMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        ChargerState it = (ChargerState) o;
                        x1.m.b.i.d(it, "chargeCardOptional");
                        Observable result;
                        if (!(it instanceof ChargerState.Present)) {
                            // Every state other than Present, including None and Loading, falls
                            // back to the company code stream.
                            result = companyCodeProvider.get().map(CompanyCodeMapper2.INSTANCE);
                        } else {
                            OptionalExtra.ChargeCardPresent found = new OptionalExtra.ChargeCardPresent(it);
                            result = new io.reactivex.internal.operators.observable.ObservableJust<>(found);
                        }
                        return result;
                    }
                })
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        OptionalExtra it = (OptionalExtra) o;
                        x1.m.b.i.d(it, "providerOptional");
                        ProviderLookup lookup;
                        if (it instanceof OptionalExtra.ChargeCardPresent) {
                            OptionalExtra.ChargeCardPresent found = (OptionalExtra.ChargeCardPresent) it;
                            ChargerState card = found.getChargeCardOptional();
                            if (card instanceof ChargerState.Present) {
                                // A provider is Present when it is excluded or allowed. Only a
                                // provider in neither list gives EmptyLookup. Example: Rho is
                                // Present, while a provider outside both lists is empty.
                                lookup = !isExcludedProvider(CoBrandingMspImpl.this, ((ChargerState.Present) card).provider)
                                        && !isAllowedProvider(((ChargerState.Present) card).provider)
                                        ? ProviderLookup.EmptyLookup.INSTANCE
                                        : new ProviderLookup.Present(((ChargerState.Present) card).provider);
                            } else {
                                // A wrapped card that is not Present gives EmptyLookup.
                                lookup = ProviderLookup.EmptyLookup.INSTANCE;
                            }
                        } else {
                            if (!(it instanceof OptionalExtra.CompanyCodePresent)) {
                                // Reached only for an OptionalExtra subtype other than
                                // ChargeCardPresent and CompanyCodePresent.
                                throw new kotlin.NoWhenBranchMatchedException();
                            }

                            OptionalExtra.CompanyCodePresent found = (OptionalExtra.CompanyCodePresent) it;
                            ProviderState companyCode = found.getCompanyCodeOptional();
                            if (companyCode instanceof ProviderState.Present) {
                                // Same rule as for card providers: an excluded or allowed provider
                                // is Present, any other gives EmptyLookup.
                                lookup = !isExcludedProvider(CoBrandingMspImpl.this, ((ProviderState.Present) companyCode).getProviderForApp())
                                        && !isAllowedProvider(((ProviderState.Present) companyCode).getProviderForApp())
                                        ? ProviderLookup.EmptyLookup.INSTANCE
                                        : new ProviderLookup.Present(((ProviderState.Present) companyCode).getProviderForApp());
                            } else {
                                lookup = ProviderLookup.EmptyLookup.INSTANCE;
                            }
                        }

                        return lookup;
                    }
                });
        // The guard covers the whole combined stream under the CoBrandingMspImpl tag.
        return Outlines.threadChecked(checkThread, "CoBrandingMspImpl", observable,
                "chargeCard(\n            …ead(\"CoBrandingMspImpl\"))");
    }

    /**
     * Providers accepted for the app. Xi is also in the excluded set, so either check makes it
     * Present.
     */
    public boolean isAllowedProvider(BackendProvider providerForApp) {
        x1.m.b.i.d(providerForApp, "providerForApp");
        return providerForApp instanceof BackendProvider.Upsilon || providerForApp instanceof BackendProvider.Iota
                || providerForApp instanceof BackendProvider.Alpha || providerForApp instanceof BackendProvider.Xi
                || providerForApp instanceof BackendProvider.Lambda || providerForApp instanceof BackendProvider.Sigma
                || providerForApp instanceof BackendProvider.Eta || providerForApp instanceof BackendProvider.Beta;
    }

    public CoBrandingMspImpl(PreferenceRepository preferenceRepository, MyActivityRepository myActivityRepository, LanleViaSource getLanleVia, CompanyCodeProvider getCompanyCodeProvider, SubscriptionGuard checkThread) {
        x1.m.b.i.d(preferenceRepository, "preferenceRepository");
        x1.m.b.i.d(myActivityRepository, "myActivityRepository");
        x1.m.b.i.d(getLanleVia, "getLanleVia");
        x1.m.b.i.d(getCompanyCodeProvider, "getCompanyCodeProvider");
        x1.m.b.i.d(checkThread, "checkThread");

        this.preferenceRepository = preferenceRepository;
        this.myActivityRepository = myActivityRepository;
        this.lanleViaUseCase = getLanleVia;
        this.companyCodeProvider = getCompanyCodeProvider;
        this.checkThread = checkThread;
    }

    // While the card state is Loading, re-reads the card based on recent activity.
    public static final class ChargerStateSwitch implements Function {
        public final CoBrandingMspImpl parent;

        @Override
        public Object apply(Object o) {
            ChargerState it = (ChargerState) o;
            x1.m.b.i.d(it, "it");
            // Non-Loading states pass straight through. Loading is replaced by a card derived from
            // observeRfIds. LanleViaFlatMapper resolves that card again when it is still
            // Loading.
            return it instanceof ChargerState.Loading
                    ? CommonExtensionsKt.chargeCard(parent.myActivityRepository.observeRfIds(), parent.lanleViaUseCase.stream())
                    .switchMap(new LanleViaFlatMapper<>(this))
                    : new io.reactivex.internal.operators.observable.ObservableJust<>(it);
        }

        public ChargerStateSwitch(CoBrandingMspImpl parent) {
            this.parent = parent;
        }
    }
}
