/*
 * Maps a company code state to true only when it is ProviderState.Present. Every other
 * ProviderState gives false.
 */
package app.session;

import app.charging.session.ProviderState;
import io.reactivex.functions.Function;

public final class IsCompanyCodePresent<T, R> implements Function {
    public static final IsCompanyCodePresent INSTANCE = new IsCompanyCodePresent<>();

    @Override
    public Object apply(Object o) {
        ProviderState companyCodeOptional = (ProviderState) o;
        x1.m.b.i.d(companyCodeOptional, "companyCodeOptional");
        return companyCodeOptional instanceof ProviderState.Present;
    }
}
