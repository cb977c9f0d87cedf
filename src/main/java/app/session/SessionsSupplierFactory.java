/*
 * Creates a new SessionsSupplier on each get call, handing it the LanleViaSource and the
 * session-result Observable read from their injected sources. The supplier therefore uses whatever
 * stream the source yields at that moment.
 */
package app.session;

import app.chargecard.LanleViaSource;
import io.reactivex.Observable;

public final class SessionsSupplierFactory implements w1.a.a {

    public final w1.a.a<LanleViaSource> lanleViaSourceProvider;

    public final w1.a.a<Observable<SessionResult>> sessionStreamProvider;

    public SessionsSupplierFactory(w1.a.a<LanleViaSource> lanleViaSourceProvider, w1.a.a<Observable<SessionResult>> sessionStreamProvider) {
        this.lanleViaSourceProvider = lanleViaSourceProvider;
        this.sessionStreamProvider = sessionStreamProvider;
    }

    @Override // w1.a.a
    public Object get() {
        return new SessionsSupplier(this.lanleViaSourceProvider.get(), this.sessionStreamProvider.get());
    }
}
