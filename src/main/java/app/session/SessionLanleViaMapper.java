/*
 * Maps a resolved Required charge-card value to a UsedChargeCard that also carries the id of the
 * SessionResult captured at construction, so the card stays tied to its session.
 */
package app.session;

import app.optional.Required;
import io.reactivex.functions.Function;

public final class SessionLanleViaMapper<T, R> implements Function {
    public final SessionResult session;

    public SessionLanleViaMapper(SessionResult session) {
        this.session = session;
    }

    @Override
    public Object apply(Object obj) {
        Required required = (Required) obj;
        x1.m.b.i.d(required, "it");
        return new UsedChargeCard(this.session.getId(), required);
    }
}
