/*
 * Computes a permission state stream from login, company-code availability and charge-card data.
 * Logged-out users get PermissionGranted. For logged-in users, each availability value is turned
 * into a state by HasPromoCodeMapper, which in turn may read getLanleVia through
 * LanleViaResultMapper.
 */
package app.account;

import app.session.AvailabilitySource;
import app.chargecard.LanleViaSource;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class GetAppState implements PermissionStream {
    public final LanleViaSource getLanleVia;
    public final FlagSource isLoggedIn;
    public final AvailabilitySource isCompanyCodeUser;

    @Override
    public Observable<PermissionStream.PermissionState> invoke() {
        // distinctUntilChanged stops repeated equal login values from restarting the inner stream.
        // switchMap drops the previous inner stream when the login state really changes, for
        // example false to true.
        Observable result = this.isLoggedIn.stream().distinctUntilChanged().switchMap(new Function() {
            @Override
            public Object apply(Object obj) {
                Boolean bool = (Boolean) obj;
                x1.m.b.i.d(bool, "isLoggedIn");
                if (bool.booleanValue()) {
                    // flatMap, not switchMap, is used here, so each new availability value adds a
                    // further inner stream while earlier ones keep emitting. Errors are not
                    // delayed, and concurrency is unbounded.
                    return isCompanyCodeUser.observeAvailable().flatMap(new HasPromoCodeMapper(GetAppState.this), false, Integer.MAX_VALUE);
                }
                // When logged out, one PermissionGranted is emitted and the inner stream
                // completes.
                return new io.reactivex.internal.operators.observable.ObservableJust<>(PermissionStream.PermissionState.PermissionGranted.INSTANCE);
            }
        });
        x1.m.b.i.c(result, "isLoggedIn.observable()\n…          }\n            }");
        return result;
    }

    public GetAppState(FlagSource isLoggedIn, LanleViaSource getLanleVia, AvailabilitySource isCompanyCodeUser) {
        x1.m.b.i.d(isLoggedIn, "isLoggedIn");
        x1.m.b.i.d(getLanleVia, "getLanleVia");
        x1.m.b.i.d(isCompanyCodeUser, "isCompanyCodeUser");
        this.isLoggedIn = isLoggedIn;
        this.getLanleVia = getLanleVia;
        this.isCompanyCodeUser = isCompanyCodeUser;
    }
}
