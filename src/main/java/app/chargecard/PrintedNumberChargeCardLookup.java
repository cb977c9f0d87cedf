/*
 * Looks up a charge card by its printed number and refines the repository's answer using the
 * ItemsOptional card list. The repository lookup and the first value of LanleViaSource.stream()
 * are zipped into one pair, so at most one LookupResult is emitted and nothing comes until both
 * sides have produced a value. A successful lookup is reclassified by its backend provider, and an
 * Unavailable one can become Timeout after checking the card list.
 */
package app.chargecard;

import app.charging.session.BackendProvider;
import app.charging.session.ChargeMarker;
import app.charging.session.ItemsOptional;
import app.charging.session.LookupResult;
import app.charging.session.PaymentMarker;
import app.subscription.countries.ChargeCardRepository;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PrintedNumberChargeCardLookup implements ChargeCardLookup {
    public final LanleViaSource lanleVia;
    public final ChargeCardRepository repository;

    public PrintedNumberChargeCardLookup(ChargeCardRepository repository, LanleViaSource getLanleVia) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(getLanleVia, "getLanleVia");
        this.repository = repository;
        this.lanleVia = getLanleVia;
    }

    @Override
    public Observable<LookupResult> lookupByPrintedNumber(final String str) {
        Intrinsics.checkNotNullParameter(str, "printedNumber");
        // zip pairs items by position and the Single side has one item, so later emissions of
        // stream() are ignored; an error from either side ends the result with that error.
        Observable zipped = Observable.zip(this.repository.lookupPrintedNumber(str).toObservable(), this.lanleVia.stream(), new BiFunction() {
            @Override
            public Object apply(Object obj, Object obj2) {
                LookupResult lookupResult2;
                LookupResult lookupResult3 = (LookupResult) obj;
                ItemsOptional itemsOptional2 = (ItemsOptional) obj2;
                Intrinsics.checkNotNullParameter(lookupResult3, "lookupPrintedNumberResult");
                Intrinsics.checkNotNullParameter(itemsOptional2, "lanleVia");
                if (lookupResult3 instanceof LookupResult.Success) {
                    LookupResult.Success success = (LookupResult.Success) lookupResult3;
                    // PaymentMarker is tested before ChargeMarker, so a provider matching both
                    // takes the payment branch.
                    BackendProvider fromProviderId = BackendProvider.fromProviderId(success.getLookupPrintedNumber().provider);
                    if (fromProviderId instanceof PaymentMarker) {
                        String reference = success.getLookupPrintedNumber().providerName;
                        // Example: a brinoBex or shell provider gives ShellNm carrying the
                        // lookup's providerName; any other payment provider gives Others with the
                        // same name.
                        if ((fromProviderId instanceof BackendProvider.brinoBex) || (fromProviderId instanceof BackendProvider.shell)) {
                            lookupResult2 = new LookupResult.ProviderSource.ShellNm(reference);
                        } else {
                            lookupResult2 = new LookupResult.ProviderSource.Others(reference);
                        }
                    } else if (fromProviderId instanceof ChargeMarker) {
                        // A charge-marked provider turns the success into Cancelled; providers
                        // with neither marker pass the original Success through.
                        lookupResult2 = LookupResult.Cancelled.INSTANCE;
                    } else {
                        lookupResult2 = lookupResult3;
                    }
                } else if (lookupResult3 instanceof LookupResult.Unavailable) {
                    PrintedNumberChargeCardLookup printedNumberChargeCardLookup = PrintedNumberChargeCardLookup.this;
                    String str2 = str;
                    Objects.requireNonNull(printedNumberChargeCardLookup);
                    if (itemsOptional2 instanceof ItemsOptional.Present) {
                        // The printed number already belongs to one of the user's supported cards
                        if (!((ItemsOptional.Present) itemsOptional2).filter(ChargeCardTokenFilter.INSTANCE).filter(new NameMatchPredicate(str2)).items.isEmpty()) {
                            // Only cards whose provider is supported by the app are tested with
                            // NameMatchPredicate, so a match on an unsupported card leaves the
                            // result Unavailable.
                            lookupResult2 = LookupResult.Timeout.INSTANCE;
                        } else {
                            lookupResult2 = lookupResult3;
                        }
                    } else if (itemsOptional2 instanceof ItemsOptional.Absent) {
                        // With no card list there is nothing to compare, so Unavailable stays as
                        // is.
                        lookupResult2 = lookupResult3;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    // Results that are neither Success nor Unavailable pass through untouched.
                    lookupResult2 = lookupResult3;
                }
                return lookupResult2;
            }
        });
        Intrinsics.checkNotNullExpressionValue(zipped, "Observable.zip(\n        \u2026}\n            }\n        )");
        return zipped;
    }
}
