/*
 * Maps a ProviderState to OptionalExtra.CompanyCodePresent wrapping it, so every state reaching
 * this mapper is reported as present; there is no absent branch.
 */
package app.session;

import app.charging.session.OptionalExtra;
import app.charging.session.ProviderState;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class CompanyCodeMapper2<T, R> implements Function {
    public static final CompanyCodeMapper2 INSTANCE = new CompanyCodeMapper2();

    @Override
    public Object apply(Object obj) {
        ProviderState providerState = (ProviderState) obj;
        i.d(providerState, "companyCodeOptional");
        return new OptionalExtra.CompanyCodePresent(providerState);
    }
}
