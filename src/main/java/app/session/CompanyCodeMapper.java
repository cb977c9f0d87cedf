/*
 * RxJava mapping function that takes a ProviderState and wraps it in
 * OptionalExtra.CompanyCodePresent. It holds no state, so the single shared INSTANCE serves every
 * caller.
 */
package app.session;

import app.charging.session.OptionalExtra;
import app.charging.session.ProviderState;
import io.reactivex.functions.Function;

public final class CompanyCodeMapper<T, R> implements Function {
    public static final CompanyCodeMapper INSTANCE = new CompanyCodeMapper<>();

    @Override
    public Object apply(Object obj) {
        // An input that is not a ProviderState fails here with a ClassCastException.
        ProviderState providerState = (ProviderState) obj;
        x1.m.b.i.d(providerState, "companyCodeOptional");
        return new OptionalExtra.CompanyCodePresent(providerState);
    }
}
